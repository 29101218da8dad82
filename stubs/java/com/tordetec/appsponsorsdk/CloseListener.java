// Stand-in for the ad network's SDK (TordeTec AppSponsor): the popup's close button.
package com.tordetec.appsponsorsdk;

import android.view.View;

public class CloseListener implements View.OnClickListener {
	private final PopupAdActivity activity;

	public CloseListener(PopupAdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (AdController.listener != null) {
			AdController.listener.adClosed();
		}
		activity.finishAd();
	}
}
