/*
 * Drives the settings activity, the launcher activity and the boot broadcast under Robolectric and
 * checks what each leaves behind: toasts, preference state, started intents and log lines. The
 * settings check runs twice in one test, with the static LiveWallpaperService.start flag off and
 * then on. It expects the hint, the disabled options and the store page only in the first run.
 */
package org.renlalio.litelivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, the launcher and the boot receiver, started as Android starts them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	final Application mApplication = RuntimeEnvironment.getApplication();

	/** Opens and leaves the settings screen; true when it showed the hint, disabled its options and opened the store. */
	boolean settingsActAsIdle() {
		// setup() runs create, start and resume, so whatever the screen shows or starts on the way
		// is recorded before the checks below.
		final ActivityController<LiveWallpaperSettings> controller = Robolectric.buildActivity(LiveWallpaperSettings.class).setup();
		assertEquals("earth", mApplication.getSharedPreferences("livewallpapersettings", Context.MODE_PRIVATE).getString("livewallpaper_setgravity", null));
		final boolean hint = "Set Smiley Live Wallpaper LITE as wallpaper to view changes.".equals(ShadowToast.getTextOfLatestToast());
		// A category always reports itself disabled, so the general one is seen through its gravity list.
		int disabled = 0;
		for(final String key : new String[] {"livewallpaper_setgravity", "livewallpaper_upgrade"}) {
			final Preference preference = controller.get().findPreference(key);
			disabled += preference.isEnabled() ? 0 : 1;
		}
		controller.pause();
		final Intent store = shadowOf(mApplication).getNextStartedActivity();
		// The effects must agree: with the hint, both options are disabled and the next started
		// activity is the store page; without it, neither is disabled and the next started
		// activity is not that page.
		assertEquals(hint ? 2 : 0, disabled);
		assertEquals(hint, store != null && "https://play.google.com/store/apps/details?id=org.renlalio.livewallpaper".equals(store.getDataString()));
		return hint;
	}

	@Test
	public void settingsScreenHintsAndDisablesOnlyWhileTheWallpaperIsNotRunning() {
		LiveWallpaperService.start = false;
		assertTrue(settingsActAsIdle());
		LiveWallpaperService.start = true;
		// Without this reset the first run's hint would still be the latest toast and would count
		// as shown again.
		ShadowToast.reset();
		assertFalse(settingsActAsIdle());
	}

	@Test
	public void launcherOpensTheWallpaperChooserAndFinishes() {
		final RedirectionActivity activity = Robolectric.buildActivity(RedirectionActivity.class).setup().get();
		final Intent chooser = shadowOf(mApplication).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("android.intent.action.SET_WALLPAPER", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bootCompletedLoadsTheAdNotification() {
		mApplication.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The broadcast is delivered through the main looper, so the looper must be idled before
		// the receiver has run.
		shadowOf(Looper.getMainLooper()).idle();
		// AdController logs its section id when loading, so its first log line shows which id the
		// receiver passed.
		assertTrue(ShadowLog.getLogsForTag("AdController").get(0).msg.contains("YOUR_LEADBOLT_SECTION_ID"));
	}
}
