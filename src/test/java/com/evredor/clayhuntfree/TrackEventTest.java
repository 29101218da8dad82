/*
 * Checks that an event tracked through the engine's system callback reaches analytics: after
 * start, trackEvent and idle, the newest sent hit must hold the category, action and value under
 * &ec, &ea and &ev.
 */
package com.evredor.clayhuntfree;

import static org.junit.Assert.assertEquals;

import com.evredor.clayhuntfree.swig.Application;
import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** An event that the engine tracks reaches analytics. */
@RunWith(RobolectricTestRunner.class)
public class TrackEventTest {
	@Rule
	public GameTestSupport game = new GameTestSupport();

	@Test
	public void aTrackedEventReachesAnalyticsWithCategoryActionAndValue() {
		game.start();
		Application.instance().systemCallBack().trackEvent("Shop", "opened", 7);
		game.idle();

		List<Map<String, String>> hits = GoogleAnalytics.getInstance(game.activity).getSentHits();
		Map<String, String> hit = hits.get(hits.size() - 1);
		assertEquals("Shop", hit.get("&ec"));
		assertEquals("opened", hit.get("&ea"));
		// Hits hold only strings, so the value 7 is compared as "7".
		assertEquals("7", hit.get("&ev"));
	}
}
