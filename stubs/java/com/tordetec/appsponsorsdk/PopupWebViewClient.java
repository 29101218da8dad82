// Stand-in for the ad network's SDK (TordeTec AppSponsor): the ad page's web client, which keeps
// the page's links inside the popup's WebView.
package com.tordetec.appsponsorsdk;

import android.app.Activity;
import android.webkit.WebViewClient;

public class PopupWebViewClient extends WebViewClient {
	public PopupWebViewClient(Activity activity) {
	}
}
