// Stand-in for the ad network's SDK (TordeTec AppSponsor): loads ads and shows them in
// PopupAdActivity. It serves one plain placeholder page, made here; nothing goes over the network,
// but like the network's ads it loads only while the device is online.
package com.tordetec.appsponsorsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdController {
	/** reward of a tap on the placeholder ad */
	public static final int PLACEHOLDER_REWARD = 100;

	/** listener of the ad on screen */
	public static AdListener listener;
	public static boolean showing = false;
	public static AdState state = AdState.MNGAdStateCreated;

	private final String zone;
	private String page = null;

	public AdController(String zone) {
		this.zone = zone;
	}

	/** Loads the zone's ad: tells listener loaded, or failed when offline. */
	public void load(Context context, AdListener adListener) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			page = null;
			adListener.adFailed();
			return;
		}
		page = "<html><body style=\"background:#3060c0;color:#fff;text-align:center\">"
				+ "<h2>Placeholder ad</h2><p>" + zone + "</p><p>%s</p><p>Tap to earn " + PLACEHOLDER_REWARD
				+ "</p></body></html>";
		adListener.adLoaded();
	}

	public boolean isLoaded() {
		return page != null;
	}

	public void cancel() {
		page = null;
	}

	/** Shows the loaded ad once, for placement; false when none is loaded. */
	public boolean show(Activity activity, String placement, AdListener adListener) {
		if (page == null) {
			return false;
		}
		Intent intent = new Intent(activity, PopupAdActivity.class);
		intent.putExtra(PopupAdActivity.HTML_EXTRA, String.format(page, placement));
		intent.putExtra(PopupAdActivity.ORIENTATION_EXTRA, activity.getResources().getConfiguration().orientation);
		intent.putExtra(PopupAdActivity.ROTATION_EXTRA, activity.getWindowManager().getDefaultDisplay().getRotation());
		page = null;
		listener = adListener;
		showing = true;
		state = AdState.MNGAdStateShowing;
		activity.startActivity(intent);
		return true;
	}

	/** The first tap on the ad on screen earns its reward. */
	static void clicked() {
		if (state == AdState.MNGAdStateShowing) {
			state = AdState.MNGAdStateClicked;
			listener.adClicked(PLACEHOLDER_REWARD);
		}
	}
}
