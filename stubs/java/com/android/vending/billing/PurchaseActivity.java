/*
 * Stand-in for the Play Store's purchase screen (the store itself is not here).
 * Started for a result with the intent InAppBillingService.getBuyIntent gives,
 * it finishes at once with the store's answer: cancelled by the user, unless a
 * test's own call made the purchase paid.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PurchaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent request = getIntent();
		int[] resultCode = new int[1];
		Intent answer = InAppBillingService.purchase(
				request.getStringExtra(InAppBillingService.EXTRA_PACKAGE_NAME),
				request.getStringExtra(InAppBillingService.EXTRA_SKU),
				request.getStringExtra(InAppBillingService.EXTRA_DEVELOPER_PAYLOAD),
				resultCode);
		
		setResult(resultCode[0], answer);
		finish();
	}
}
