/*
 * Whenever this receiver gets a broadcast, it builds an ad controller for the given context and
 * asks it to load a notification.
 */
package org.renlalio.litelivewallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Leadbolt.AdController;

public class BootReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent){
		final AdController mycontroller=new AdController(context,"YOUR_LEADBOLT_SECTION_ID");
		mycontroller.loadNotification();
	}
}
