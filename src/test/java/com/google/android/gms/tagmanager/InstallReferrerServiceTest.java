/*
 * Hands InstallReferrerService one install-referrer intent with a referrer extra and one without,
 * and checks after each that as and CampaignTrackingService both hold what that intent carried.
 */
package com.google.android.gms.tagmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The install referrer reaches analytics and Tag Manager. */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerServiceTest {
	@Test
	public void theReferrerIsHandedToBothAndAMissingOneAsNull() {
		InstallReferrerService service = Robolectric.buildService(InstallReferrerService.class).create().get();
		Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
		service.onHandleIntent(intent.putExtra("referrer", "utm_source=test"));
		// as resolves without an import because the test sits in its package.
		assertEquals("utm_source=test", as.getReferrer());
		assertEquals("utm_source=test", CampaignTrackingService.getReferrer());

		// Because this comes after the first call, it shows that an intent without the extra
		// clears the referrer held before.
		service.onHandleIntent(new Intent("com.android.vending.INSTALL_REFERRER"));
		assertNull(as.getReferrer());
		assertNull(CampaignTrackingService.getReferrer());
	}
}
