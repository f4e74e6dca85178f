package org.anddev.andengine.extension.ui.livewallpaper;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;

/**
 * Stand-in for AndEngine GLES1's live-wallpaper extension, with no renderer. Created, it loads the
 * engine, resources and scene through the hooks; its wallpaper engine runs frames while shown and
 * hands touches to the scene.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService {
	/** Hides WallpaperService.Engine, so that subclasses' Engine is AndEngine's. */
	public static class Engine extends org.anddev.andengine.engine.Engine {
		public Engine(final EngineOptions pEngineOptions) {
			super(pEngineOptions);
		}
	}

	protected org.anddev.andengine.engine.Engine mEngine;

	public abstract org.anddev.andengine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	public abstract void onGamePaused();

	public abstract void onGameResumed();

	public abstract void onUnloadResources();

	@Override
	public void onCreate() {
		super.onCreate();
		this.mEngine = this.onLoadEngine();
		this.onLoadResources();
		this.mEngine.setScene(this.onLoadScene());
		this.onLoadComplete();
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}

	public void enableAccelerometerSensor(final IAccelerometerListener pAccelerometerListener) {
		final SensorManager sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
		sensorManager.registerListener(new SensorEventListener() {
			@Override
			public void onSensorChanged(final SensorEvent pEvent) {
				// Only the raw x and y reach the listener; AndEngine's accelerometer data also
				// carries z.
				pAccelerometerListener.onAccelerometerChanged(new AccelerometerData(pEvent.values[0], pEvent.values[1]));
			}

			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
			}
		}, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new WallpaperService.Engine() {
			@Override
			public void onCreate(final SurfaceHolder pSurfaceHolder) {
				super.onCreate(pSurfaceHolder);
				this.setTouchEventsEnabled(true);
			}

			@Override
			public void onVisibilityChanged(final boolean pVisible) {
				if(pVisible) {
					BaseLiveWallpaperService.this.mEngine.start();
					BaseLiveWallpaperService.this.onGameResumed();
				} else {
					BaseLiveWallpaperService.this.mEngine.stop();
					BaseLiveWallpaperService.this.onGamePaused();
				}
			}

			@Override
			public void onTouchEvent(final MotionEvent pEvent) {
				BaseLiveWallpaperService.this.mEngine.onTouchEvent(pEvent);
			}

			@Override
			public void onDestroy() {
				BaseLiveWallpaperService.this.mEngine.stop();
				BaseLiveWallpaperService.this.onUnloadResources();
			}
		};
	}
}
