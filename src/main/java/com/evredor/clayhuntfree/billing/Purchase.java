/*
 * Parses the store's purchase JSON once, in the constructor. Only malformed JSON throws; the
 * fields are read with optString, so a missing field does not throw.
 */
package com.evredor.clayhuntfree.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase, read from the purchase data JSON the store answers with
 */
public class Purchase {
	private String sku;
	private String developerPayload;
	private String token;

	public Purchase(String jsonPurchaseInfo) throws JSONException {
		JSONObject o = new JSONObject(jsonPurchaseInfo);
		sku = o.optString("productId");
		developerPayload = o.optString("developerPayload");
		token = o.optString("purchaseToken");
	}

	public String getSku() {
		return sku;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	String getToken() {
		return token;
	}
}
