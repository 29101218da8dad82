/*
 * Runs the game under Robolectric, with InAppBillingService's answers set by each test, to check
 * the coin pack flow end to end. A purchase request starts the store's screen, the answer is
 * verified, accepted purchases are consumed, and only a successful consumption credits coins,
 * saves them, thanks the player and tracks the sale. GameTestSupport starts the activity and
 * drives the UI and GL threads, and the store is reset after each test so owned items and answers
 * do not leak between tests. Outcomes are read from the latest alert dialog, the engine's player
 * info and log lines, and the analytics hits.
 */
package com.evredor.clayhuntfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.android.vending.billing.InAppBillingService;
import com.android.vending.billing.PurchaseActivity;
import com.evredor.clayhuntfree.billing.BillingResult;
import com.evredor.clayhuntfree.billing.Inventory;
import com.evredor.clayhuntfree.billing.Purchase;
import com.evredor.clayhuntfree.swig.Application;
import com.evredor.clayhuntfree.swig.Bridge;
import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

/** Buying coin packs through the store, and their coins reaching the engine. */
@RunWith(RobolectricTestRunner.class)
public class BuyCoinsTest {
	// a signature the store hands over; the app's key does not accept it (nor any other)
	private static final String SIGNATURE = "c2lnbmVkIGJ5IG5vIGtleSBvZiB0aGUgYXBw";

	@Rule
	public GameTestSupport game = new GameTestSupport();

	@After
	public void resetStore() {
		InAppBillingService.reset();
	}

	@Test
	public void buyingAPackStartsTheStoreScreenAndAnUnpaidOrUnverifiedAnswerGivesNoCoins() {
		game.start();
		Bridge.PlayerInfo().setCoinAmount(0);

		// The first store answer is not set by the test, and it must end without any alert.
		Application.instance().systemCallBack().purchaseBoosterPack();
		IntentForResult screen = shadowOf(game.activity).getNextStartedActivityForResult();
		// The request code and sku extra must be the ones BillingManager uses for the booster
		// pack.
		assertEquals(83851, screen.requestCode);
		assertEquals("booster_pack", screen.intent.getStringExtra(InAppBillingService.EXTRA_SKU));
		answerFromStore(screen);
		assertNull(alert());

		// A paid answer whose signature the key rejects must fail verification and surface as an
		// error alert.
		InAppBillingService.answerNextPurchasePaid(SIGNATURE);
		Application.instance().systemCallBack().purchaseBoosterPack();
		answerFromStore(shadowOf(game.activity).getNextStartedActivityForResult());
		assertTrue(alert(), alert().startsWith("Error purchasing"));

		// Even after the renderer's call nothing is pending, so no coins are credited and the
		// engine never logs a coin purchase.
		game.activity.onPurchaseSuccess();
		letAnswersRun();
		assertEquals(0, Bridge.PlayerInfo().getCoinAmount());
		assertFalse(game.engineLines().toString().contains("coinsSuccesfullyPurchased"));
	}

	@Test
	public void consumingAVerifiedPurchaseGivesItsCoinsSavesThemThanksAndTracks() throws Exception {
		game.start();
		Bridge.PlayerInfo().setCoinAmount(500);
		// The owned item carries the rejected signature, but it is put straight into
		// pendingPurchases, which skips verification, so only consumption is under test; the store
		// must no longer list the item as owned afterwards.
		String data = InAppBillingService.addOwnedPurchase(game.activity.getPackageName(), "pro_pack", "verify", SIGNATURE);
		game.activity.billingManager.pendingPurchases.add(new Purchase(data));

		game.activity.onPurchaseSuccess();
		letAnswersRun();

		// pro_pack gives 50000 coins: the 500 already held plus 50000 make the 50500 checked in
		// the engine and in the saved preferences.
		assertTrue(game.engineLines().contains("coinsSuccesfullyPurchased 50000"));
		assertEquals(50500, Bridge.PlayerInfo().getCoinAmount());
		EncryptedPreferences saved = new EncryptedPreferences(game.activity, "pelaajan_tiedot_v3", "PREFERENCES_PASSPHRASE_PLACEHOLDER", true);
		assertEquals("50500", saved.get("v_3_coins"));
		assertEquals("Thank you! You have successfully purchased 50 000 coins.", alert());
		// The last analytics hit carries the category, action and value under the measurement keys
		// &ec, &ea and &ev.
		List<Map<String, String>> hits = GoogleAnalytics.getInstance(game.activity).getSentHits();
		Map<String, String> hit = hits.get(hits.size() - 1);
		assertEquals("Purchase Coins", hit.get("&ec"));
		assertEquals("purchase completed pro", hit.get("&ea"));
		assertEquals("5", hit.get("&ev"));
		assertFalse(InAppBillingService.owns(game.activity.getPackageName(), "pro_pack"));
	}

	@Test
	public void billingUnavailableShowsTheAlertAndCallsNoStore() {
		// Billing is switched off before start; a later purchase request must show the alert and
		// start no store screen.
		InAppBillingService.setBillingAvailable(false);
		game.start();

		Application.instance().systemCallBack().purchaseExtremePack();
		game.idle();

		assertNull(shadowOf(game.activity).getNextStartedActivityForResult());
		assertEquals("In-app billing not available. Make sure you are online and have the latest version of the operating system.", alert());
	}

	@Test
	public void aPurchaseOrOwnedPackWithAnotherDeveloperPayloadIsNotAccepted() throws Exception {
		game.start();
		BillingManager billing = game.activity.billingManager;

		// The listeners are called directly, so only the developer payload decides: a paid
		// purchase with payload other is refused with an alert.
		billing.purchaseListener.onPurchaseFinished(new BillingResult(0, "paid"), purchase("booster_pack", "other"));
		game.idle();
		assertEquals("Error purchasing. Authenticity verification failed.", alert());

		Inventory inventory = new Inventory();
		inventory.addPurchase(purchase("booster_pack", "other"));
		inventory.addPurchase(purchase("extreme_pack", "verify"));
		// Of the two owned packs, only the one whose payload is verify becomes pending.
		billing.inventoryListener.onQueryInventoryFinished(new BillingResult(0, "queried"), inventory);
		assertEquals(1, billing.pendingPurchases.size());
		assertEquals("extreme_pack", billing.pendingPurchases.get(0).getSku());
	}

	@Test
	public void theInventoryQueryAtStartAcceptsNoOwnedPackThatFailsTheSignatureCheck() {
		// The owned pack exists before start, so the inventory query at start meets its rejected
		// signature; the query fails as a whole and the pack is not made pending.
		InAppBillingService.addOwnedPurchase("com.evredor.clayhuntfree", "enthusiast_pack", "verify", SIGNATURE);
		game.start();

		assertTrue(alert(), alert().startsWith("Failed to query inventory"));
		assertTrue(game.activity.billingManager.pendingPurchases.isEmpty());
	}

	@Test
	public void aConsumptionTheStoreRefusesGivesNoCoinsAndBuyingWaitsForIt() throws Exception {
		game.start();
		Bridge.PlayerInfo().setCoinAmount(0);
		// booster_pack is pending but not owned at the store, so the store refuses to consume it.
		game.activity.billingManager.pendingPurchases.add(purchase("booster_pack", "verify"));

		game.activity.onPurchaseSuccess();
		// Asked while the consumption is still queued, buying must start no store screen.
		Application.instance().systemCallBack().purchaseBoosterPack();
		assertNull(shadowOf(game.activity).getNextStartedActivityForResult());

		letAnswersRun();
		assertTrue(alert(), alert().startsWith("Error while consuming"));
		assertEquals(0, Bridge.PlayerInfo().getCoinAmount());
		// Once the refusal has been handled, buying starts the store screen again.
		Application.instance().systemCallBack().purchaseBoosterPack();
		assertEquals(83851, shadowOf(game.activity).getNextStartedActivityForResult().requestCode);
	}

	/** Runs the store's purchase screen for the intent the game started, and hands its answer back. */
	private void answerFromStore(IntentForResult started) {
		// The purchase screen is built from a copy of the started intent, its result is fed back
		// as if that activity had returned, and then queued work runs.
		PurchaseActivity screen = Robolectric.buildActivity(PurchaseActivity.class, new Intent(started.intent)).create().get();
		shadowOf(game.activity).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		game.idle();
	}

	/** Lets the store's answers, the GL thread and the UI thread run. */
	private void letAnswersRun() {
		// The first idle runs the UI queue, waiting on the GL thread lets the queued engine calls
		// finish, and the second idle runs what those calls posted back to the UI thread.
		game.idle();
		game.awaitGlThread();
		game.idle();
	}

	/** A purchase as the store describes it, taken as past the signature check. */
	private static Purchase purchase(String sku, String payload) throws Exception {
		// Built directly from JSON, so no signature is involved; the token is t- followed by the
		// sku.
		return new Purchase("{\"productId\":\"" + sku + "\",\"developerPayload\":\"" + payload + "\",\"purchaseToken\":\"t-" + sku + "\"}");
	}

	private static String alert() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Gives null when no alert has been shown yet.
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}
}
