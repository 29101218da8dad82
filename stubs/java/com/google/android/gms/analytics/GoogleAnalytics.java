/*
 * Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics, not served here).
 * It sends nothing anywhere: it keeps the hits that its trackers are sent, for the app to read back.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;

	private final Map<String, Tracker> trackers = new HashMap<String, Tracker>();
	final List<Map<String, String>> sentHits = new ArrayList<Map<String, String>>();

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public synchronized Tracker newTracker(String trackingId) {
		Tracker tracker = trackers.get(trackingId);
		if (tracker == null) {
			tracker = new Tracker(this, trackingId);
			trackers.put(trackingId, tracker);
		}
		return tracker;
	}

	/** The hits sent so far, oldest first, each with its tracking id under "&tid". */
	public synchronized List<Map<String, String>> getSentHits() {
		return new ArrayList<Map<String, String>>(sentHits);
	}
}
