/*
 * Wraps InAppBillingService calls for setup, owned-item queries, purchases and consumption. Setup,
 * query and consume are posted to a Handler on the main looper, so their listeners are called
 * later on the main thread and can be dropped by dispose. The purchase flow instead starts the
 * store's purchase screen and keeps one pending request code and listener until
 * handleActivityResult reads the answer. Every purchase data string must pass verify, an RSA
 * signature check with the app's key, before a Purchase is built from it.
 */
package com.evredor.clayhuntfree.billing;

import static com.android.vending.billing.InAppBillingService.BUY_INTENT;
import static com.android.vending.billing.InAppBillingService.INAPP_DATA_SIGNATURE;
import static com.android.vending.billing.InAppBillingService.INAPP_DATA_SIGNATURE_LIST;
import static com.android.vending.billing.InAppBillingService.INAPP_PURCHASE_DATA;
import static com.android.vending.billing.InAppBillingService.INAPP_PURCHASE_DATA_LIST;
import static com.android.vending.billing.InAppBillingService.RESPONSE_CODE;
import static com.android.vending.billing.InAppBillingService.RESULT_OK;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;

import org.json.JSONException;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Talks to the store's in-app billing service: checks that billing is
 * supported, queries the owned items, runs the purchase flow through the
 * store's purchase screen and consumes purchases. Every purchase the store
 * reports is checked against its signature with the app's public key.
 */
public class BillingHelper {
	// response codes of the helper
	static final int BAD_RESPONSE = -1002;
	/**
	 * Any of these codes makes BillingResult.isSuccess false, since none of them is RESULT_OK.
	 */
	static final int VERIFICATION_FAILED = -1003;
	public static final int USER_CANCELLED = -1005;
	static final int UNKNOWN_ERROR = -1008;
	
	// tag for logging
	private static String logTag = "BillingHelper";
	
	private String packageName;
	private String base64PublicKey;
	
	// the store's answers are delivered through the main looper
	private Handler handler;
	
	// the purchase flow in progress
	private int purchaseRequestCode;
	/**
	 * Non-null only while a purchase screen is outstanding; handleActivityResult and dispose clear
	 * it.
	 */
	private PurchaseListener purchaseListener = null;
	
	public interface SetupListener {
		void onSetupFinished(BillingResult result);
	}
	
	public interface InventoryListener {
		void onQueryInventoryFinished(BillingResult result, Inventory inventory);
	}
	
	public interface PurchaseListener {
		void onPurchaseFinished(BillingResult result, Purchase purchase);
	}
	
	public interface ConsumeListener {
		void onConsumeFinished(Purchase purchase, BillingResult result);
	}
	
	/**
	 * Constructor
	 * @param activity the activity that uses billing
	 * @param base64PublicKey the app's public key, the store signs purchases for it
	 */
	public BillingHelper(Activity activity, String base64PublicKey) {
		packageName = activity.getPackageName();
		this.base64PublicKey = base64PublicKey;
		// All posted work runs on the main thread, whichever thread called the helper.
		handler = new Handler(Looper.getMainLooper());
	}
	
	/**
	 * Checks whether the store supports in-app billing;
	 * the listener is called later with the result
	 */
	public void startSetup(final SetupListener listener) {
		// The work is posted even when startSetup is called from the main thread, so the listener
		// is never called before startSetup returns.
		handler.post(new Runnable() {
			@Override
			public void run() {
				int response = InAppBillingService.isBillingSupported(packageName);
				
				// Any code other than RESULT_OK is passed on as the result's response.
				if (response != RESULT_OK) {
					listener.onSetupFinished(new BillingResult(response, "Billing not supported"));
					return;
				}
				listener.onSetupFinished(new BillingResult(RESULT_OK, "Setup successful"));
			}
		});
	}
	
	/**
	 * Queries the items the store reports as owned;
	 * the listener is called later with the verified ones
	 */
	public void queryInventory(final InventoryListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The inventory goes to the listener even on failure, holding whatever was added
				// before the failure.
				Inventory inventory = new Inventory();
				BillingResult result = queryPurchases(inventory);
				listener.onQueryInventoryFinished(result, inventory);
			}
		});
	}
	
	private BillingResult queryPurchases(Inventory inventory) {
		Bundle owned = InAppBillingService.getPurchases(packageName);
		int response = owned.getInt(RESPONSE_CODE);
		
		// A store error ends the query before any item is read.
		if (response != RESULT_OK) {
			return new BillingResult(response, "Error querying owned items");
		}
		
		ArrayList<String> purchaseDataList = owned.getStringArrayList(INAPP_PURCHASE_DATA_LIST);
		ArrayList<String> signatureList = owned.getStringArrayList(INAPP_DATA_SIGNATURE_LIST);
		
		// Both lists are required because they are read in parallel: item i of one belongs to item
		// i of the other.
		if (purchaseDataList == null || signatureList == null) {
			return new BillingResult(BAD_RESPONSE, "Owned items response lacks the purchase data");
		}
		
		boolean verificationFailed = false;
		
		for (int i = 0; i < purchaseDataList.size(); i++) {
			// An item that fails the signature check is skipped, but the loop goes on, so verified
			// items still reach the inventory.
			if (!verify(purchaseDataList.get(i), signatureList.get(i))) {
				Log.w(logTag, "Signature verification failed for an owned item");
				verificationFailed = true;
				continue;
			}
			
			try {
				inventory.addPurchase(new Purchase(purchaseDataList.get(i)));
			}
			catch (JSONException e) {
				// Bad JSON stops the query at once with BAD_RESPONSE; items added before it stay
				// in the inventory.
				return new BillingResult(BAD_RESPONSE, "Bad purchase data of an owned item");
			}
		}
		
		// Checked only after every item has been tried; for example, three owned items with one
		// bad signature put two items in the inventory and return VERIFICATION_FAILED.
		if (verificationFailed) {
			return new BillingResult(VERIFICATION_FAILED, "Signature verification failed for an owned item");
		}
		return new BillingResult(RESULT_OK, "Inventory refreshed");
	}
	
	/**
	 * Starts the store's purchase screen for the sku;
	 * its result comes back through handleActivityResult
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, PurchaseListener listener, String payload) {
		// Runs on the caller's thread, not posted; a refused buy intent is reported at once and
		// leaves no flow pending.
		Bundle buy = InAppBillingService.getBuyIntent(packageName, sku, payload);
		int response = buy.getInt(RESPONSE_CODE);
		
		if (response != RESULT_OK) {
			listener.onPurchaseFinished(new BillingResult(response, "Unable to buy " + sku), null);
			return;
		}
		
		// Only one flow is tracked, so a second launch overwrites the first launch's request code
		// and listener.
		purchaseRequestCode = requestCode;
		purchaseListener = listener;
		
		Intent purchaseIntent = buy.getParcelable(BUY_INTENT);
		act.startActivityForResult(purchaseIntent, requestCode);
	}
	
	/**
	 * Reads the store's answer from the purchase screen's result
	 * @return false when the result is not of the purchase flow in progress
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Results with other request codes, or arriving when no flow is pending, are left for the
		// caller to route elsewhere.
		if (purchaseListener == null || requestCode != purchaseRequestCode) {
			return false;
		}
		
		// The listener is cleared before any callback, so each flow is answered exactly once, even
		// if the callback starts a new flow.
		PurchaseListener listener = purchaseListener;
		purchaseListener = null;
		
		if (data == null) {
			listener.onPurchaseFinished(new BillingResult(BAD_RESPONSE, "No data in the purchase result"), null);
			return true;
		}
		
		// A missing response code counts as RESULT_OK, so the outcome then rests on the activity's
		// result code.
		int response = data.getIntExtra(RESPONSE_CODE, RESULT_OK);
		
		// Success needs the activity result and the store's code both to be OK, the data and
		// signature both present, a passing signature check and JSON that parses; each failing
		// step reports its own code with a null purchase.
		if (resultCode == Activity.RESULT_OK && response == RESULT_OK) {
			String purchaseData = data.getStringExtra(INAPP_PURCHASE_DATA);
			String signature = data.getStringExtra(INAPP_DATA_SIGNATURE);
			
			if (purchaseData == null || signature == null) {
				listener.onPurchaseFinished(new BillingResult(UNKNOWN_ERROR, "Purchase data or signature missing"), null);
				return true;
			}
			
			if (!verify(purchaseData, signature)) {
				listener.onPurchaseFinished(new BillingResult(VERIFICATION_FAILED, "Signature verification failed"), null);
				return true;
			}
			
			Purchase purchase;
			try {
				purchase = new Purchase(purchaseData);
			}
			catch (JSONException e) {
				listener.onPurchaseFinished(new BillingResult(BAD_RESPONSE, "Bad purchase data"), null);
				return true;
			}
			
			listener.onPurchaseFinished(new BillingResult(RESULT_OK, "Purchase successful"), purchase);
		}
		else if (resultCode == Activity.RESULT_OK) {
			listener.onPurchaseFinished(new BillingResult(response, "Problem purchasing item"), null);
		}
		else if (resultCode == Activity.RESULT_CANCELED) {
			listener.onPurchaseFinished(new BillingResult(USER_CANCELLED, "User cancelled"), null);
		}
		else {
			listener.onPurchaseFinished(new BillingResult(UNKNOWN_ERROR, "Unknown purchase response"), null);
		}
		return true;
	}
	
	/**
	 * Consumes the purchase at the store;
	 * the listener is called later with the result
	 */
	public void consume(final Purchase purchase, final ConsumeListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Consumption goes by the purchase's token; the sku appears only in the result
				// message.
				int response = InAppBillingService.consumePurchase(packageName, purchase.getToken());
				
				if (response != RESULT_OK) {
					listener.onConsumeFinished(purchase, new BillingResult(response, "Error consuming " + purchase.getSku()));
					return;
				}
				listener.onConsumeFinished(purchase, new BillingResult(RESULT_OK, "Consumed " + purchase.getSku()));
			}
		});
	}
	
	/**
	 * Stops talking to the store: answers not yet delivered are dropped
	 */
	public void dispose() {
		// Drops queued setup, query and consume work whose listeners have not been called yet; a
		// purchase result that arrives later is refused by handleActivityResult, since no listener
		// remains.
		handler.removeCallbacksAndMessages(null);
		purchaseListener = null;
	}
	
	/**
	 * Checks the store's signature of the purchase data with the app's public key
	 */
	private boolean verify(String signedData, String signature) {
		try {
			// The key is decoded on every check; a key or signature that is not valid Base64
			// throws IllegalArgumentException, which is caught below as a failed check.
			byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
			
			// SHA1withRSA is computed over the bytes of the purchase data and checked against the
			// Base64-decoded signature.
			Signature check = Signature.getInstance("SHA1withRSA");
			check.initVerify(key);
			check.update(signedData.getBytes());
			return check.verify(Base64.decode(signature, Base64.DEFAULT));
		}
		catch (GeneralSecurityException e) {
			Log.e(logTag, "Signature check failed: " + e);
		}
		catch (IllegalArgumentException e) {
			Log.e(logTag, "Key or signature does not decode: " + e);
		}
		// Every error path reports the data as unverified instead of throwing.
		return false;
	}
}
