/*
 * Launches PopupAdActivity under Robolectric with extras on its intent and checks the result:
 * finishing on blank HTML, the requested orientation, the sizes and images of views found by id
 * (257 an ImageView, 258 the WebView, 259 an ImageButton), and the page over a pause and resume.
 */
package com.tordetec.appsponsorsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Surface;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** PopupAdActivity's own rules. */
@RunWith(RobolectricTestRunner.class)
public class PopupAdActivityTest {
	/**
	 * setup() takes the activity through create, start and resume, so each check sees it fully
	 * shown.
	 */
	private static PopupAdActivity popup(Intent intent) {
		return Robolectric.buildActivity(PopupAdActivity.class, intent).setup().get();
	}

	/**
	 * putExtra returns the intent, so callers chain further extras onto this one.
	 */
	private static Intent ad(String html) {
		return new Intent(RuntimeEnvironment.getApplication(), PopupAdActivity.class)
				.putExtra(PopupAdActivity.HTML_EXTRA, html);
	}

	@Test
	public void blankHtmlClosesThePopup() {
		// Spaces and a newline count as blank: the popup finishes, and no view 258, its WebView,
		// exists.
		PopupAdActivity popup = popup(ad(" \n "));

		assertTrue(popup.isFinishing());
		assertNull(popup.findViewById(258));
	}

	@Test
	public void theOrientationFollowsModeAndRotation() {
		// Each row is orientation mode, rotation, force flag (1 for true) and expected
		// orientation; for example, mode 1 at ROTATION_180 asks for reverse portrait but stays
		// portrait when forced, and SENSOR passes through unchanged.
		int[][] modeRotationForceExpected = {
				{1, Surface.ROTATION_0, 0, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT},
				{1, Surface.ROTATION_270, 0, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT},
				{1, Surface.ROTATION_180, 0, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT},
				{2, Surface.ROTATION_90, 0, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE},
				{2, Surface.ROTATION_270, 0, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE},
				{ActivityInfo.SCREEN_ORIENTATION_SENSOR, Surface.ROTATION_0, 0, ActivityInfo.SCREEN_ORIENTATION_SENSOR},
				{1, Surface.ROTATION_180, 1, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT},
		};
		for (int[] c : modeRotationForceExpected) {
			PopupAdActivity popup = popup(ad("<p>ad</p>").putExtra(PopupAdActivity.ORIENTATION_EXTRA, c[0])
					.putExtra(PopupAdActivity.ROTATION_EXTRA, c[1]).putExtra(PopupAdActivity.FORCE_ROTATE_EXTRA, c[2] == 1));
			assertEquals("mode " + c[0] + " rotation " + c[1] + " force " + c[2], c[3], popup.getRequestedOrientation());
		}
	}

	@Test
	public void theFrameIsTheAdWithABorderAndLargeAdsGetTheLargeImages() {
		PopupAdActivity small = popup(ad("<p>ad</p>").putExtra(PopupAdActivity.WIDTH_EXTRA, 300)
				.putExtra(PopupAdActivity.HEIGHT_EXTRA, 200));
		ImageView frame = small.findViewById(257);
		// The frame is 36 larger than the ad in each dimension, so 300 by 200 gives 336 by 236.
		assertEquals(300 + 36, frame.getLayoutParams().width);
		assertEquals(200 + 36, frame.getLayoutParams().height);
		// placeholder widths: frames landscape 48, portrait 32, small landscape 24; close buttons 72, small 48
		assertEquals(24, frame.getDrawable().getIntrinsicWidth());
		assertEquals(48, small.<ImageButton>findViewById(259).getDrawable().getIntrinsicWidth());

		PopupAdActivity large = popup(ad("<p>ad</p>").putExtra(PopupAdActivity.WIDTH_EXTRA, 300)
				.putExtra(PopupAdActivity.HEIGHT_EXTRA, 400));
		frame = large.findViewById(257);
		// 400 + 36 = 436; this taller ad gets the portrait frame (32) and the large close button
		// (72).
		assertEquals(436, frame.getLayoutParams().height);
		assertEquals(32, frame.getDrawable().getIntrinsicWidth());
		assertEquals(72, large.<ImageButton>findViewById(259).getDrawable().getIntrinsicWidth());
	}

	@Test
	public void aPopupBackFromThePauseReportsItsWinOnceAndRunsItsPageAgain() {
		ActivityController<PopupAdActivity> controller = Robolectric.buildActivity(PopupAdActivity.class,
				ad("<p>ad</p>").putExtra(PopupAdActivity.WIN_URL_EXTRA, "https://ads.invalid/win")).setup();
		controller.pause().stop().restart().start().resume();

		// A single WinUrlTask log entry means the win was reported once, across both the first
		// start and the return.
		assertEquals(1, ShadowLog.getLogsForTag("WinUrlTask").size());
		WebView page = controller.get().findViewById(258);
		// The page's WebView follows the activity: it is paused on the way out and resumed on the
		// way back.
		assertTrue(shadowOf(page).wasOnPauseCalled());
		assertTrue(shadowOf(page).wasOnResumeCalled());
	}
}
