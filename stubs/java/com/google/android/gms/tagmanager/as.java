/*
 * Stand-in for Tag Manager's install-referrer hand-off (play-services-tagmanager, not served
 * here): it keeps the referrer that it is handed, where the app can read it back.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;

public class as {
	private static String referrer = null;

	public static synchronized void a(Context context, String installReferrer) {
		referrer = installReferrer;
	}

	/** The referrer last handed over; null when the intent had none. */
	public static synchronized String getReferrer() {
		return referrer;
	}
}
