package com.Leadbolt;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Leadbolt ad SDK, which no registry serves: it keeps what it is given and shows
 * no ad.
 */
public class AdController {
	private final Context mContext;
	private final String mSectionId;

	public AdController(final Context pContext, final String pSectionId) {
		this.mContext = pContext;
		this.mSectionId = pSectionId;
	}

	public void loadNotification() {
		// Logs the section id and package name in place of loading a notification ad.
		Log.i("AdController", "no ad for section " + this.mSectionId + " of " + this.mContext.getPackageName());
	}
}
