/*
 * Stand-in for the Play Store's in-app billing service, which an app binds to
 * (the store itself is not here). It keeps the purchases owned by each app,
 * hands out the intent of its purchase screen (PurchaseActivity) and consumes
 * owned purchases. It answers unpaid: its purchase screen cancels, unless a
 * test's own call (answerNextPurchasePaid) makes the next purchase paid.
 * It holds no private key of any app: a paid answer carries the signature
 * the test gives.
 */
package com.android.vending.billing;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class InAppBillingService {
	// response codes
	public static final int RESULT_OK = 0;
	public static final int RESULT_USER_CANCELED = 1;
	public static final int RESULT_BILLING_UNAVAILABLE = 3;
	public static final int RESULT_ITEM_ALREADY_OWNED = 7;
	public static final int RESULT_ITEM_NOT_OWNED = 8;
	
	// keys of the answers
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String BUY_INTENT = "BUY_INTENT";
	public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	public static final String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
	public static final String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
	public static final String INAPP_DATA_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
	
	// extras of the purchase screen's intent
	public static final String EXTRA_PACKAGE_NAME = "packageName";
	public static final String EXTRA_SKU = "sku";
	public static final String EXTRA_DEVELOPER_PAYLOAD = "developerPayload";
	
	private static class OwnedPurchase {
		String packageName;
		String sku;
		String purchaseData;
		String signature;
	}
	
	private static boolean billingAvailable = true;
	// signature of the next purchase's paid answer; null: the next purchase is not paid
	private static String nextPaidSignature = null;
	// owned purchases by purchase token
	private static Map<String, OwnedPurchase> owned = new LinkedHashMap<String, OwnedPurchase>();
	
	public static synchronized int isBillingSupported(String packageName) {
		return billingAvailable ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
	}
	
	/** The intent of the purchase screen for the sku, unless the app owns it already. */
	public static synchronized Bundle getBuyIntent(String packageName, String sku, String developerPayload) {
		Bundle answer = new Bundle();
		
		if (!billingAvailable) {
			answer.putInt(RESPONSE_CODE, RESULT_BILLING_UNAVAILABLE);
			return answer;
		}
		if (find(packageName, sku) != null) {
			answer.putInt(RESPONSE_CODE, RESULT_ITEM_ALREADY_OWNED);
			return answer;
		}
		
		Intent buyIntent = new Intent();
		buyIntent.setClassName("com.android.vending", PurchaseActivity.class.getName());
		buyIntent.putExtra(EXTRA_PACKAGE_NAME, packageName);
		buyIntent.putExtra(EXTRA_SKU, sku);
		buyIntent.putExtra(EXTRA_DEVELOPER_PAYLOAD, developerPayload);
		
		answer.putInt(RESPONSE_CODE, RESULT_OK);
		// BUY_INTENT holds a plain Intent here; the Play Store's service gives a PendingIntent,
		// launched with startIntentSenderForResult.
		answer.putParcelable(BUY_INTENT, buyIntent);
		return answer;
	}
	
	/** The purchases the app owns, with their signatures. */
	public static synchronized Bundle getPurchases(String packageName) {
		Bundle answer = new Bundle();
		ArrayList<String> purchaseDataList = new ArrayList<String>();
		ArrayList<String> signatureList = new ArrayList<String>();
		
		for (OwnedPurchase p : owned.values()) {
			if (p.packageName.equals(packageName)) {
				purchaseDataList.add(p.purchaseData);
				signatureList.add(p.signature);
			}
		}
		
		answer.putInt(RESPONSE_CODE, billingAvailable ? RESULT_OK : RESULT_BILLING_UNAVAILABLE);
		// Only the data and signature lists come back; the store also gives
		// INAPP_PURCHASE_ITEM_LIST with the skus and a continuation token.
		answer.putStringArrayList(INAPP_PURCHASE_DATA_LIST, purchaseDataList);
		answer.putStringArrayList(INAPP_DATA_SIGNATURE_LIST, signatureList);
		return answer;
	}
	
	/** Consumes an owned purchase: it is owned no more. */
	public static synchronized int consumePurchase(String packageName, String purchaseToken) {
		OwnedPurchase p = owned.get(purchaseToken);
		
		if (p == null || !p.packageName.equals(packageName)) {
			return RESULT_ITEM_NOT_OWNED;
		}
		owned.remove(purchaseToken);
		return RESULT_OK;
	}
	
	/**
	 * The purchase screen's answer: the result code, and the data with the response code,
	 * and for a paid purchase its data and signature. Unpaid unless a test made it paid.
	 */
	static synchronized Intent purchase(String packageName, String sku, String developerPayload, int[] resultCode) {
		Intent data = new Intent();
		
		if (nextPaidSignature == null) {
			resultCode[0] = android.app.Activity.RESULT_CANCELED;
			data.putExtra(RESPONSE_CODE, RESULT_USER_CANCELED);
			return data;
		}
		
		OwnedPurchase p = own(packageName, sku, developerPayload, nextPaidSignature);
		nextPaidSignature = null;
		
		resultCode[0] = android.app.Activity.RESULT_OK;
		data.putExtra(RESPONSE_CODE, RESULT_OK);
		data.putExtra(INAPP_PURCHASE_DATA, p.purchaseData);
		data.putExtra(INAPP_DATA_SIGNATURE, p.signature);
		return data;
	}
	
	private static OwnedPurchase find(String packageName, String sku) {
		for (OwnedPurchase p : owned.values()) {
			if (p.packageName.equals(packageName) && p.sku.equals(sku)) {
				return p;
			}
		}
		return null;
	}
	
	private static OwnedPurchase own(String packageName, String sku, String developerPayload, String signature) {
		String token = UUID.randomUUID().toString();
		// This purchase data has no orderId, which the store's data carries.
		JSONObject data = new JSONObject();
		try {
			data.put("packageName", packageName);
			data.put("productId", sku);
			data.put("purchaseTime", System.currentTimeMillis());
			data.put("purchaseState", 0);
			data.put("developerPayload", developerPayload);
			data.put("purchaseToken", token);
		}
		catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		
		OwnedPurchase p = new OwnedPurchase();
		p.packageName = packageName;
		p.sku = sku;
		p.purchaseData = data.toString();
		p.signature = signature;
		owned.put(token, p);
		return p;
	}
	
	// ---- calls for tests ----
	
	/** Makes billing available or unavailable. */
	public static synchronized void setBillingAvailable(boolean available) {
		billingAvailable = available;
	}
	
	/** Makes the purchase screen answer the next purchase paid, carrying the given signature. */
	public static synchronized void answerNextPurchasePaid(String signature) {
		nextPaidSignature = signature;
	}
	
	/** Makes the app own a purchase of the sku; returns its purchase data. */
	public static synchronized String addOwnedPurchase(String packageName, String sku, String developerPayload, String signature) {
		return own(packageName, sku, developerPayload, signature).purchaseData;
	}
	
	/** Whether the app owns a purchase of the sku. */
	public static synchronized boolean owns(String packageName, String sku) {
		return find(packageName, sku) != null;
	}
	
	/** Back to the default: available, unpaid, nothing owned. */
	public static synchronized void reset() {
		billingAvailable = true;
		nextPaidSignature = null;
		owned.clear();
	}
}
