/*
 * Sends each launch straight to the system chooser for apps that set wallpapers, then finishes so
 * no screen of its own stays behind.
 */
package org.renlalio.litelivewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class RedirectionActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), "Select Wallpaper"));
        finish();
    }
}
