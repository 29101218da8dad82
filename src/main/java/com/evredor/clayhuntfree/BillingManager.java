/*
 * Sells four consumable coin packs through BillingHelper and credits the coins to the native game
 * once each purchase has been consumed. The constructor starts setup, and a successful setup
 * queries the inventory. The inventory and purchase listeners both add verified purchases to
 * pendingPurchases. consumePendingPurchases then passes them to the helper, and the consume
 * listener credits coins on the GL thread and thanks the player on the UI thread. The owning
 * activity must forward its activity results to handleActivityResult, and dispose must be the last
 * call.
 */
package com.evredor.clayhuntfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.Log;

import com.evredor.clayhuntfree.billing.BillingHelper;
import com.evredor.clayhuntfree.billing.BillingResult;
import com.evredor.clayhuntfree.billing.Inventory;
import com.evredor.clayhuntfree.billing.Purchase;
import com.evredor.clayhuntfree.swig.Application;

import java.util.ArrayList;

public class BillingManager {
	// tag for logging
	private static String LOG_TAG = "CLAY HUNT";
	
	private static String boosterSku = "booster_pack"; //10 000 coins
	private static String enthusiastSku = "enthusiast_pack"; // 20 000 coins
	private static String proSku = "pro_pack"; //50 000 coins
	private static String extremeSku = "extreme_pack"; //200 000 coins
	
	// The helper object
	private BillingHelper billingHelper = null;
	/**
	 * Set only by the setup callback; every purchase method and handleActivityResult checks it
	 * before touching the helper.
	 */
	boolean billingAvailable = false;
	// true while a consumption is in progress
	boolean consuming = false;
	
	//App key
	private static String base64PublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	
	// Called when consumption is complete
	BillingHelper.ConsumeListener consumeListener;
	
	// Called when the inventory query is finished
	BillingHelper.InventoryListener inventoryListener;
	
	// Called when purchase is completed
	BillingHelper.PurchaseListener purchaseListener;
	
	//A list of purchases that have been succesfully purchased and need to be consumed
	ArrayList<Purchase> pendingPurchases;
	
	/**
	 * Cleared by dispose; the purchase methods, showAlert and the consume listener all dereference
	 * these without null checks.
	 */
	private Activity activity;
	private GLSurfaceView glView;
	
	/**
	 * Constructor, initializes the billing system
	 * @param activity current activity
	 * @param glView current glView
	 */
	public BillingManager (Activity activity, GLSurfaceView glView)
	{
		this.activity = activity;
		this.glView = glView;
		
		String base64EncodedPublicKey = base64PublicKey;
		
		// Create the helper, passing it our activity and the public key
		billingHelper = new BillingHelper(this.activity, base64EncodedPublicKey);
		
		// Shared by the inventory and purchase listeners as producers and consumePendingPurchases
		// as the consumer.
		pendingPurchases = new ArrayList<Purchase>(4);
		
		// Start setup; the listener is called once setup completes.
		billingHelper.startSetup(new BillingHelper.SetupListener() {
			@Override
			public void onSetupFinished(BillingResult result) {
				Log.d(LOG_TAG, "Setup finished.");
				
				// On failure billingAvailable stays false, so each purchase method only shows the
				// "not available" alert.
				if (!result.isSuccess()) {
					billingAvailable = false;
					return;
				}
				
				// Setup done, query the inventory of owned items.
				Log.d(LOG_TAG, "Setup successful. Querying inventory.");
				billingAvailable = true;
				
				if (billingHelper !=null)
				{
					// Reads the inventoryListener field at callback time, so the listener must be
					// assigned before setup reports back.
					billingHelper.queryInventory(inventoryListener);
				}
			}
		});
		
		inventoryListener = new BillingHelper.InventoryListener() {
		    @Override
		    public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
		        Log.d(LOG_TAG, "Query inventory finished.");

		        // Is it a failure?
		        if (result.isFailure()) {
		           showError("Failed to query inventory: " + result);
		            return;
		        }

		        Log.d(LOG_TAG, "Query inventory was successful.");
		        
		        // Check for booster purchase
		        Purchase boosterPurchase = inventory.getPurchase(boosterSku);
		        // The checks run in booster, enthusiast, pro, extreme order and each returns on a
		        // match, so at most one owned pack is queued per query. A purchase is queued only
		        // if its developer payload passes verifyPurchase.
		        if (boosterPurchase != null && verifyPurchase(boosterPurchase)) {
		            Log.d(LOG_TAG, "BoosterPack purchased.");
		            pendingPurchases.add(inventory.getPurchase(boosterSku));
		            return;
		        }
		        
		        // Check for enthusiast purchase
		        Purchase enthusiastPurchase = inventory.getPurchase(enthusiastSku);
		        if (enthusiastPurchase != null && verifyPurchase(enthusiastPurchase)) {
		            Log.d(LOG_TAG, "EnthusiastPack purchased.");
		            pendingPurchases.add(inventory.getPurchase(enthusiastSku));
		            return;
		        }

		        // Check for pro purchase
		        Purchase proPurchase = inventory.getPurchase(proSku);
		        if (proPurchase != null && verifyPurchase(proPurchase)) {
		            Log.d(LOG_TAG, "ProPack purchased.");
		            pendingPurchases.add(inventory.getPurchase(proSku));
		            return;
		        }
		        
		        // Check for extreme purchase
		        Purchase extremePurchase = inventory.getPurchase(extremeSku);
		        if (extremePurchase != null && verifyPurchase(extremePurchase)) {
		            Log.d(LOG_TAG, "ExtremePack purchased.");
		            pendingPurchases.add(inventory.getPurchase(extremeSku));
		            return;
		        }

		        // Reached only when none of the four packs is owned.
		        setInputEnabled(false);
		        Log.d(LOG_TAG, "Initial inventory query finished; enabling main UI.");
		    }
		};
		
		// Callback for when a purchase is finished
		purchaseListener = new BillingHelper.PurchaseListener() {
		    @Override
		    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
		        Log.d(LOG_TAG, "Purchase finished: " + result + ", purchase: " + purchase);

		        if (result.isFailure()) {
		            // A user cancel still ends the flow but shows no error dialog.
		            if (result.getResponse() != BillingHelper.USER_CANCELLED) {
		            	 showError("Error purchasing: " + result);
		            }
		            
		            setInputEnabled(false);
		            return;
		        }
		        // The payload "verify" sent by the purchase methods must come back unchanged, or
		        // the purchase is rejected and never queued.
		        if (!verifyPurchase(purchase)) {
		            showError("Error purchasing. Authenticity verification failed.");
		            setInputEnabled(false);
		            return;
		        }

		        Log.d(LOG_TAG, "Purchase successful.");

		        // Queued only; no coins are credited until consumePendingPurchases runs and the
		        // consume listener reports success.
		        pendingPurchases.add(purchase);
		    }
		};
		
		// Called when consumption is complete
		consumeListener = new BillingHelper.ConsumeListener() {
			@Override
			public void onConsumeFinished(Purchase purchase, BillingResult result) {
				Log.d(LOG_TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

				if (result.isSuccess()) {
					// successfully consumed, so apply the coins of the consumed pack
					if (purchase.getSku().equals(boosterSku)) {
						Log.d(LOG_TAG, "Purchased Booster. Consuming.");
						
						// Coins are credited on the GL thread through glView.queueEvent, because
						// the native Application is driven from the renderer thread.
						glView.queueEvent(new Runnable() {
				            @Override
				            public void run() {
				            	Application.instance().coinsSuccesfullyPurchased(10000);
				            }
				        });
						
						 // The dialog and tracking run on the UI thread, because the consume
						 // callback may arrive on another thread. The casts require activity to be
						 // a ClayHuntActivity.
						 activity.runOnUiThread(new Runnable()
				         {
				          @Override
				          public void run() 
				          {
				        	  ((ClayHuntActivity)activity).trackEvent("Purchase Coins", "purchase completed booster", 2);
				        	  showAlert ("Thank you! You have successfully purchased 10 000 coins.");
				          }
				         });
						
					} else if (purchase.getSku().equals(enthusiastSku)) {
						Log.d(LOG_TAG, "Purchased Enthusiast. Consuming.");
						
						glView.queueEvent(new Runnable() {
				            @Override
				            public void run() {
				            	Application.instance().coinsSuccesfullyPurchased(20000);
				            }
				        });
						
						 activity.runOnUiThread(new Runnable()
				         {
				          @Override
				          public void run() 
				          {
				        	  ((ClayHuntActivity)activity).trackEvent("Purchase Coins", "purchase completed enthusiast", 3);
				        	  showAlert ("Thank you! You have successfully purchased 20 000 coins.");
				          }
				         });
						
					} else if (purchase.getSku().equals(proSku)) {
						Log.d(LOG_TAG, "Purchased Pro. Consuming.");
						
						glView.queueEvent(new Runnable() {
				            @Override
				            public void run() {
				            	Application.instance().coinsSuccesfullyPurchased(50000);
				            }
				        });
						
						 activity.runOnUiThread(new Runnable()
				         {
				          @Override
				          public void run() 
				          {
				        	  ((ClayHuntActivity)activity).trackEvent("Purchase Coins", "purchase completed pro", 5);
				        	  showAlert ("Thank you! You have successfully purchased 50 000 coins.");
				          }
				         });
						
					} else if (purchase.getSku().equals(extremeSku)) {
						Log.d(LOG_TAG, "Purchased Extreme. Consuming.");
						
						glView.queueEvent(new Runnable() {
				            @Override
				            public void run() {
				            	Application.instance().coinsSuccesfullyPurchased(200000);
				            }
				        });

						 activity.runOnUiThread(new Runnable()
				         {
				          @Override
				          public void run() 
				          {
				        	  ((ClayHuntActivity)activity).trackEvent("Purchase Coins", "purchase completed extreme", 10);
				        	  showAlert ("Thank you! You have successfully purchased 200 000 coins.");
				          }
				         });
					}
				}
				else {
					showError("Error while consuming: " + result);
				}
				
				// Cleared whether consumption succeeded or failed, so purchaseBooster is blocked
				// only until a result comes back.
				consuming = false;
				
				setInputEnabled(false);
				Log.d(LOG_TAG, "End consumption flow.");
			}
		};
	}
	
	/**
	 * Consumes the purchases that need to be consumed,
	 * one by one, until the list is empty
	 */
	public void consumePendingPurchases()
	{
		// Hands each queued purchase to the helper in turn and removes it from the head. For two
		// queued packs, both consume calls are issued in one invocation, and each result later
		// reaches consumeListener separately.
		while (pendingPurchases.size()>0)
		{
			Log.i(LOG_TAG, "Consuming " + pendingPurchases.get(0).getSku());
			billingHelper.consume(pendingPurchases.get(0), consumeListener);
			pendingPurchases.remove(0);
			// Set after each handoff; only the consume listener clears it.
			consuming = true;
		}
	}
	
	// Logs the error and shows it in an alert dialog
	void showError (final String message)
	{
		Log.e(LOG_TAG, "**** Clay Hunt Error: " + message);
		
		// Logs right away but defers the dialog to the UI thread, so listeners may call this from
		// any thread.
		activity.runOnUiThread(new Runnable()
        {
         @Override
         public void run() 
         {
        	 showAlert (message);
         }
        });
	}
	
	// does nothing
	void setInputEnabled(boolean enabled) {
	}

	/**
	 * Returns true only when billing set up and the helper recognised the result. If billing is
	 * unavailable, the helper is never asked and the caller handles the result itself.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
	    // Pass on the activity result to the helper for handling
	    if (!billingAvailable || !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
	        // not handled by the billing helper
	        return false;
	    }
	    else {
	        Log.d(LOG_TAG, "onActivityResult handled by BillingHelper.");
	        return true;
	    }
	}

	/** Verifies the developer payload of a purchase. */
	boolean verifyPurchase(Purchase p) {
		// Accepts only a payload exactly equal to the string the purchase methods pass when
		// launching the flow.
		return p.getDeveloperPayload().equals("verify");
	}

	void dispose() {
		// The helper is disposed only if setup succeeded.
		if (billingHelper != null && billingAvailable)
		{
			billingHelper.dispose();
		}
		
		// References are dropped so the activity and view can be collected.
		billingHelper = null;
		activity = null;
		glView = null;
	}
	
	void showAlert(String message) {
		// Must run on the UI thread; callers outside it go through runOnUiThread or showError.
		AlertDialog.Builder bld = new AlertDialog.Builder(activity);
	    bld.setMessage(message);
	    bld.setNeutralButton("OK", null);
	    Log.d(LOG_TAG, "Showing alert dialog: " + message);
	    bld.create().show();
	}
	
	/**
	 * Starts the purchase flow for the booster pack,
	 * unless a consumption is in progress
	 */
	public void purchaseBooster()
	{
		if (!billingAvailable)
		{
			activity.runOnUiThread(new Runnable()
            {
             @Override
             public void run() 
             {
            	showAlert("In-app billing not available. Make sure you are online and have the latest version of the operating system.");
             }
            });
			
            return;
		}

		// Only the booster flow checks this; the other three packs launch even while a consumption
		// is pending.
		if (consuming)
		{
			return;
		}
		
		// Keep the GL context while the purchase flow covers the view
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	        // setPreserveEGLContextOnPause exists only from HONEYCOMB on; keeping the context lets
	        // the game resume without rebuilding GL state after the purchase screen.
	        glView.setPreserveEGLContextOnPause(true);
		}

	    // The request code must match the one the activity receives and passes to
	    // handleActivityResult. The payload "verify" is what verifyPurchase later checks.
	    billingHelper.launchPurchaseFlow(activity, boosterSku, 83851, purchaseListener, "verify");
	}
	
	/**
	 * Starts the purchase flow for the enthusiast pack
	 */
	public void purchaseEnthusiast()
	{
		if (!billingAvailable)
		{
			activity.runOnUiThread(new Runnable()
            {
             @Override
             public void run() 
             {
            	showAlert("In-app billing not available. Make sure you are online and have the latest version of the operating system.");
             }
            });
			
            return;
		}
		
		// Keep the GL context while the purchase flow covers the view
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	        glView.setPreserveEGLContextOnPause(true);
		}
		
		billingHelper.launchPurchaseFlow(activity, enthusiastSku, 83851, purchaseListener, "verify");
	}
	
	/**
	 * Starts the purchase flow for the pro pack
	 */
	public void purchasePro()
	{
		if (!billingAvailable)
		{
			activity.runOnUiThread(new Runnable()
            {
             @Override
             public void run() 
             {
            	showAlert("In-app billing not available. Make sure you are online and have the latest version of the operating system.");
             }
            });
			
            return;
		}
		
		// Keep the GL context while the purchase flow covers the view
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	        glView.setPreserveEGLContextOnPause(true);
		}
		
		billingHelper.launchPurchaseFlow(activity, proSku, 83851, purchaseListener, "verify");
	}
	
	/**
	 * Starts the purchase flow for the extreme pack
	 */
	public void purchaseExtreme()
	{
		if (!billingAvailable)
		{
			activity.runOnUiThread(new Runnable()
            {
             @Override
             public void run() 
             {
            	showAlert("In-app billing not available. Make sure you are online and have the latest version of the operating system.");
             }
            });
			
            return;
		}
		
		// Keep the GL context while the purchase flow covers the view
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	        glView.setPreserveEGLContextOnPause(true);
		}
		
		billingHelper.launchPurchaseFlow(activity, extremeSku, 83851, purchaseListener, "verify");
	}
}
