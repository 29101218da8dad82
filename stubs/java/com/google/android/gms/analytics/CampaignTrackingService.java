/*
 * Stand-in for Google Analytics' CampaignTrackingService (play-services-analytics, not served
 * here): it keeps the install referrer that it is handed, where the app can read it back.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.Intent;

/**
 * A plain class here; the library's is an Android Service.
 */
public class CampaignTrackingService {
	private static String referrer = null;

	/** Takes the install referrer from the referrer broadcast's intent. */
	public static synchronized void a(Context context, Intent intent) {
		referrer = intent.getStringExtra("referrer");
	}

	/** The referrer last handed over; null when its intent had none. */
	public static synchronized String getReferrer() {
		return referrer;
	}
}
