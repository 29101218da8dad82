// Stand-in for the ad network's SDK (TordeTec AppSponsor): reports a shown ad to the network's win
// url. The stand-in fetches no URL: the report is only logged.
package com.tordetec.appsponsorsdk;

import android.app.Activity;
import android.util.Log;

public class WinUrlTask {
	public WinUrlTask(Activity activity) {
	}

	public void execute(String winUrl) {
		Log.i("WinUrlTask", "win url not fetched: " + winUrl);
	}
}
