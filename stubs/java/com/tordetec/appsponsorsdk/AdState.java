// Stand-in for the ad network's SDK (TordeTec AppSponsor): the states of its popup ad.
package com.tordetec.appsponsorsdk;

public enum AdState {
	/** no ad on screen */
	MNGAdStateCreated,
	/** the popup shows an ad */
	MNGAdStateShowing,
	/** the ad on screen was tapped */
	MNGAdStateClicked
}
