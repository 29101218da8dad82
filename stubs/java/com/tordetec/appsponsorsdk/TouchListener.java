// Stand-in for the ad network's SDK (TordeTec AppSponsor): a tap on the ad page is the ad's click.
package com.tordetec.appsponsorsdk;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements View.OnTouchListener {
	public TouchListener(Activity activity) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			AdController.clicked();
		}
		return false;
	}
}
