// Stand-in for the ad network's SDK (TordeTec AppSponsor): what an ad tells its app.
package com.tordetec.appsponsorsdk;

public interface AdListener {
	void adLoaded();

	void adFailed();

	/** The ad on screen was tapped: its reward is earned. */
	void adClicked(int reward);

	void adClosed();
}
