/*
 * Stand-in for Google Analytics' Tracker (play-services-analytics, not served here):
 * a sent hit is kept by its GoogleAnalytics instead of going out.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
	private final GoogleAnalytics analytics;
	private final String trackingId;

	Tracker(GoogleAnalytics analytics, String trackingId) {
		this.analytics = analytics;
		this.trackingId = trackingId;
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(params);
		// Adds only &tid; the library's Tracker also adds &cid and more.
		hit.put("&tid", trackingId);
		synchronized (analytics) {
			analytics.sentHits.add(hit);
		}
	}
}
