// Stand-in for the ad network's SDK (TordeTec AppSponsor): loads a popup's page from its "url"
// extra. The stand-in fetches no URL, so no page comes: the popup closes, as with blank html.
package com.tordetec.appsponsorsdk;

import android.app.Activity;

public class LoadDataTask {
	private final Activity activity;

	public LoadDataTask(Activity activity) {
		this.activity = activity;
	}

	public void execute() {
		activity.finish();
	}
}
