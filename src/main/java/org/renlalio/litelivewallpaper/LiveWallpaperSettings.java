/*
 * Shows the wallpaper's preference screen, backed by the same named preferences the service
 * listens to, so edits made here reach the service through its own change listener. The service's
 * static start flag picks the mode. When it is false, the general and fourth sections and the
 * upgrade checkbox are disabled on resume, and leaving the screen opens a view activity for a
 * fixed store address.
 */
package org.renlalio.litelivewallpaper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.view.MotionEvent;
import android.widget.Toast;

public class LiveWallpaperSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener{

	void LOG(String printme){
		Toast.makeText(this, printme, Toast.LENGTH_LONG).show();
	}
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Set before loading the layout, so the values are stored where the service reads them.
		getPreferenceManager().setSharedPreferencesName(LiveWallpaperService.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.livewallpaper_settings);
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if(LiveWallpaperService.start == false){
			LOG("Set Smiley Live Wallpaper LITE as wallpaper to view changes.");
			// These keys must match the settings XML; a key that is not found gives null, and the
			// setEnabled call on it would throw.
			CheckBoxPreference mCheckBoxPref = (CheckBoxPreference) findPreference("livewallpaper_upgrade");
			PreferenceCategory mCategory = (PreferenceCategory) findPreference("livewallpaper_general");
			PreferenceCategory mCategory2 = (PreferenceCategory) findPreference("fourth_preferencescreen");
			mCategory.setEnabled(false);
			mCategory2.setEnabled(false);
			mCheckBoxPref.setEnabled(false);
		}
		
		
	}

	protected void onPause() {
		if(LiveWallpaperService.start == false){
			// This runs on every pause while start is false, including a rotation or a move to
			// another screen; NEW_TASK lets the view open as its own task.
			String url = "https://play.google.com/store/apps/details?id=org.renlalio.livewallpaper";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
	
		}
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		
	}

}
