// Stand-in for the ad network's SDK (TordeTec AppSponsor): the popup's images, plain placeholders
// in stubs/res/drawable (appsponsor_<name>.png).
package com.tordetec.appsponsorsdk.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Locale;

public enum AdImage {
	FRAME_LANDSCAPE, FRAME_PORTRAIT, FRAME_SMALL_LANDSCAPE, FRAME_SMALL_PORTRAIT, CLOSE_BUTTON, CLOSE_BUTTON_SMALL;

	public Drawable get(Context context) {
		int id = context.getResources().getIdentifier("appsponsor_" + name().toLowerCase(Locale.ROOT),
				"drawable", context.getPackageName());
		return context.getDrawable(id);
	}
}
