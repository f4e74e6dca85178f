/*
 * Runs frames in fixed amounts between steps: the first frame, then two seconds, then each touch
 * with 0.1 s after it, then the tilt and two more seconds before the second print. All of it goes
 * through WallpaperTest's static helpers, so it needs no instance of that test.
 */
package org.renlalio.litelivewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * README's run command, left out of the plain test run: starts the wallpaper as the wallpaper
 * system would, runs its frames, touches it at -Dtouches=x,y:x,y…, tilts it by -Dtilt=x,y and
 * prints what the scene holds before and after.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStart {
	@Test
	public void run() throws Exception {
		final LiveWallpaperService service = WallpaperTest.createWallpaper();
		final WallpaperService.Engine engine = WallpaperTest.show(service);
		print("first frame", service);
		WallpaperTest.frames(2);
		// Without the property the split gives one empty string, which is skipped;
		// -Dtouches=100,200:300,50 gives two down events.
		for(final String touch : System.getProperty("touches", "").split(":")) {
			if(!touch.isEmpty()) {
				final String[] xy = touch.split(",");
				engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0));
				WallpaperTest.frames(0.1f);
			}
		}
		if(System.getProperty("tilt") != null) {
			final String[] xy = System.getProperty("tilt").split(",");
			WallpaperTest.tilt(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
		}
		WallpaperTest.frames(2);
		print("after touches and tilt", service);
	}

	static void print(final String pWhen, final LiveWallpaperService pService) throws Exception {
		System.out.println(pWhen + ": gravity " + WallpaperTest.world(pService).getGravity());
		for(final Sprite face : WallpaperTest.smileys(pService)) {
			// %.0f rounds each top-left coordinate to whole pixels.
			System.out.printf("  smiley at (%.0f, %.0f)%n", face.getX(), face.getY());
		}
	}
}
