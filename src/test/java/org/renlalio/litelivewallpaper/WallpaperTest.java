/*
 * Builds the wallpaper service under Robolectric and drives it by advancing the main looper, whose
 * clock paces the engine's frames. The static helpers also serve the manual run command:
 * createWallpaper, show, frames and tilt make the system's calls, and world and smileys read the
 * physics world and the sprites back out. Most tests first let three seconds pass so the smileys
 * settle.
 */
package org.renlalio.litelivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The wallpaper as the wallpaper system runs it on a 480x800 display: created, shown, touched, tilted. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	static final float G = 9.80665f;
	LiveWallpaperService mService;
	WallpaperService.Engine mEngine;

	/** Creates the service as the wallpaper system does, with an accelerometer present. */
	static LiveWallpaperService createWallpaper() {
		// Added before the service is built, so a default accelerometer exists when the service
		// registers its tilt listener.
		shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		return Robolectric.buildService(LiveWallpaperService.class).create().get();
	}

	/** Shows the service's Engine and runs its first frame. */
	static WallpaperService.Engine show(final LiveWallpaperService pService) {
		// Only visibility is signalled; becoming visible starts the frame loop, and 0.02 s of
		// looper time lets the first 16 ms frame run.
		final WallpaperService.Engine engine = pService.onCreateEngine();
		engine.onVisibilityChanged(true);
		frames(0.02f);
		return engine;
	}

	static SensorManager sensorManager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	static void tilt(final float pX, final float pY) {
		shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[] {pX, pY, 0}).build());
	}

	static void frames(final float pSeconds) {
		// The cast truncates to whole milliseconds: 0.02 s gives 20 ms, one 16 ms frame; 3 s gives
		// about 187 frames, each stepping by the looper time since the last.
		ShadowLooper.idleMainLooper((long) (pSeconds * 1000), TimeUnit.MILLISECONDS);
	}

	static PhysicsWorld world(final LiveWallpaperService pService) throws Exception {
		final Field field = LiveWallpaperService.class.getDeclaredField("mPhysicsWorld");
		field.setAccessible(true);
		return (PhysicsWorld) field.get(pService);
	}

	static List<Sprite> smileys(final LiveWallpaperService pService) {
		final List<Sprite> smileys = new ArrayList<Sprite>();
		// Every touch area is taken as a smiley in registration order, so index 10 is the first
		// one added by touch.
		for(final ITouchArea area : pService.scene.getTopLayer().getTouchAreas()) {
			smileys.add((Sprite) area);
		}
		return smileys;
	}

	void touch(final int pAction, final float pX, final float pY) {
		// The 0.02 s of frames after the event let a touch queued for the update thread reach the
		// scene.
		mEngine.onTouchEvent(MotionEvent.obtain(0, 0, pAction, pX, pY, 0));
		frames(0.02f);
	}

	Vector2 velocity(final Sprite pFace) throws Exception {
		return world(mService).getPhysicsConnectorManager().findPhysicsConnectorByShape(pFace).getBody().getLinearVelocity();
	}

	@Before
	public void start() {
		// The flag is static, so each test clears it rather than inherit it from an earlier one.
		LiveWallpaperService.start = false;
		mService = createWallpaper();
		// A fixed seed makes the service's later random choices repeat from run to run.
		mService.generator = new Random(1);
		mEngine = show(mService);
	}

	@Test
	public void startsWithTenSmileysThatFallAndStayOnScreen() {
		assertEquals("TOUCH to add/remove smiley.", ShadowToast.getTextOfLatestToast());
		final List<Sprite> smileys = smileys(mService);
		assertEquals(10, smileys.size());
		float before = 0, after = 0;
		for(final Sprite face : smileys) before += face.getY();
		frames(3);
		for(final Sprite face : smileys) {
			after += face.getY();
			assertTrue(face.getX() >= 0 && face.getX() + 64 <= 480 && face.getY() >= 0 && face.getY() + 64 <= 800);
		}
		// Over ten smileys, more than 1000 pixels means an average fall above 100 pixels each in
		// three seconds.
		assertTrue(after > before + 10 * 100);
	}

	@Test
	public void touchOnFreeSpaceAddsASmileyOnDownOnly() {
		frames(3);
		// Move and up on free space add nothing; only the down adds an eleventh smiley, its top
		// left within a pixel of the touch.
		touch(MotionEvent.ACTION_MOVE, 200, 100);
		touch(MotionEvent.ACTION_UP, 200, 100);
		assertEquals(10, smileys(mService).size());
		touch(MotionEvent.ACTION_DOWN, 200, 100);
		final Sprite added = smileys(mService).get(10);
		assertEquals(200, added.getX(), 1);
		assertEquals(100, added.getY(), 1);
	}

	@Test
	public void touchOnSmileyRemovesItAboveTheLimitAndFlingsItBelow() throws Exception {
		frames(3);
		touch(MotionEvent.ACTION_DOWN, 200, 100);
		final Sprite high = smileys(mService).get(10);
		// Adding 32, half the sprite size, hits the new smiley's centre near y 132, high enough
		// that it is removed from touch areas, layer and physics.
		touch(MotionEvent.ACTION_DOWN, high.getX() + 32, high.getY() + 32);
		assertFalse(smileys(mService).contains(high));
		assertEquals(10 + 4, mService.scene.getTopLayer().getEntityCount());
		assertNull(world(mService).getPhysicsConnectorManager().findPhysicsConnectorByShape(high));

		final Sprite low = smileys(mService).get(9);
		// A smiley settled below y 400 is flung instead, so ten smileys remain and it moves faster
		// than 20.
		assertTrue(low.getY() > 400);
		touch(MotionEvent.ACTION_DOWN, low.getX() + 32, low.getY() + 32);
		assertEquals(10, smileys(mService).size());
		assertTrue(velocity(low).len() > 20);
	}

	@Test
	public void tiltSetsTheWorldsGravity() throws Exception {
		tilt(4, -2);
		// tilt(4, -2) must give (-2G, -G), about (-19.61, -9.81): x is halved, scaled by G and
		// negated, and y is halved and scaled.
		assertEquals(new Vector2(4 / 2f * G * -1, -2 / 2f * G), world(mService).getGravity());
	}

	@Test
	public void settingsReachTheRunningWallpaper() throws Exception {
		final SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences(LiveWallpaperService.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		final String[] names = {"zero", "moon", "earth", "jupiter", "unknown"};
		// An unknown name falls back to jupiter's 23.12; each commit must change gravity_ and the
		// world's gravity, whose x stays 0.
		final float[] gravities = {0, 1.60f, G, 23.12f, 23.12f};
		for(int i = 0; i < names.length; i++) {
			preferences.edit().putString("livewallpaper_setgravity", names[i]).commit();
			assertEquals(gravities[i], mService.gravity_, 0);
			assertEquals(new Vector2(0, gravities[i]), world(mService).getGravity());
		}
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// Only turning the upgrade option on opens the store page, and a later gravity change
		// opens nothing more.
		preferences.edit().putBoolean("livewallpaper_upgrade", true).commit();
		final Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=org.renlalio.livewallpaper", store.getDataString());
		preferences.edit().putString("livewallpaper_setgravity", "moon").commit();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void runsFramesOnlyWhileShown() {
		assertTrue(LiveWallpaperService.start);
		final Sprite face = smileys(mService).get(0);
		mEngine.onVisibilityChanged(false);
		final float y = face.getY();
		frames(1);
		assertFalse(LiveWallpaperService.start);
		assertEquals(y, face.getY(), 0);
		mEngine.onVisibilityChanged(true);
		frames(0.5f);
		assertTrue(LiveWallpaperService.start);
		assertTrue(face.getY() > y);
	}

	@Test
	public void touchLimitFollowsTouchChoiceAndFlingFollowsShootSpeed() throws Exception {
		final Sprite face = smileys(mService).get(0);
		final String[] choices = {"1", "2", "3", "4", "other"};
		// Expected limits in y per touch choice; a down exactly at the limit returns false and
		// removes nothing. onAreaTouched is called directly, so the face's position does not
		// matter.
		final int[] limits = {400, 200, 800, 0, 0};
		for(int i = 0; i < choices.length; i++) {
			mService.touchChoice = choices[i];
			assertFalse(mService.onAreaTouched(new TouchEvent(MotionEvent.ACTION_DOWN, 0, limits[i]), face, 0, 0));
		}
		assertFalse(mService.onAreaTouched(new TouchEvent(MotionEvent.ACTION_UP, 0, 100), face, 0, 0));
		assertEquals(10, smileys(mService).size());
		// With the choice left at other, limit 0, a down at y 1 returns true; under earth gravity
		// the fling sets each axis to -(30·9.80665 + 30), about -324.2.
		assertTrue(mService.onAreaTouched(new TouchEvent(MotionEvent.ACTION_DOWN, 0, 1), face, 0, 0));
		assertEquals(new Vector2(-(30 * G + 30), -(30 * G + 30)), velocity(face));
	}

	@Test
	public void everyLoadedRegionIsDrawn() {
		mService.generator = new Random(7);
		final Set<Object> regions = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
		for(int i = 0; i < 100; i++) {
			// Counted by identity, 100 draws with seed 7 must return all nine distinct region
			// objects.
			regions.add(mService.getColoredSphereTexture());
		}
		assertEquals(9, regions.size());
	}
}
