/*
 * Calls SystemCallBack methods directly, as the engine would, and checks the Android side: the
 * intents the activity starts, dialogs, ad popups and the engine lines sent back. Each test begins
 * once the game is up, the GL thread is drained and the lines are cleared, so assertEngineTold
 * sees only lines the test caused. Robolectric records started activities instead of launching
 * them, so popup() builds PopupAdActivity from the recorded intent.
 */
package com.evredor.clayhuntfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.evredor.clayhuntfree.swig.Application;
import com.evredor.clayhuntfree.swig.SystemCallBack;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.tordetec.appsponsorsdk.PopupAdActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** The engine's requests to Android, called as the engine calls them. */
@RunWith(RobolectricTestRunner.class)
public class SystemCallbackTest {
	@Rule
	public GameTestSupport game = new GameTestSupport();

	@Before
	public void startGame() {
		game.start();
		game.awaitGlThread();
		game.clearEngineLines();
	}

	private static SystemCallBack engine() {
		return Application.instance().systemCallBack();
	}

	/** The activity that the game started last. */
	private Intent started() {
		// Idles first because starts may be posted to the main looper; the loop drains every
		// recorded start and keeps only the last.
		game.idle();
		Intent last = null;
		for (Intent next; (next = shadowOf(game.activity).getNextStartedActivity()) != null; ) {
			last = next;
		}
		assertNotNull("nothing started", last);
		return last;
	}

	/** What the engine was told, once the GL thread ran it. */
	private void assertEngineTold(String... lines) {
		// Engine calls run on the GL thread, so it is drained first; the comparison demands
		// exactly these lines in this order and no others.
		game.awaitGlThread();
		assertEquals(Arrays.asList(lines), game.engineLines());
	}

	/** Starts the popup that the game asked for, as Android would. */
	private PopupAdActivity popup() {
		Intent intent = started();
		assertEquals(PopupAdActivity.class.getName(), intent.getComponent().getClassName());
		// setup takes the popup through create, start and resume, as Android would.
		return Robolectric.buildActivity(PopupAdActivity.class, intent).setup().get();
	}

	@Test
	public void aLeaderboardIsShown() {
		// Signed in beforehand, so the leaderboard opens directly without a sign-in screen.
		GoogleSignIn.signInScreenResult(game.activity, "player");
		engine().showExpertClayShootingLeaderboard();

		Intent screen = started();
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", screen.getAction());
		assertEquals("com.example.clayhunt.expertclayshootingleaderboard", screen.getStringExtra("leaderboardId"));
	}

	@Test
	public void signedOutTheLeaderboardIsShownAfterSignIn() {
		engine().showTutorialLeaderboard();
		Intent signIn = started();
		assertEquals("com.google.android.gms.auth.SIGN_IN", signIn.getAction());

		// A successful sign-in then opens the leaderboard asked for before it.
		shadowOf(game.activity).receiveResult(signIn, Activity.RESULT_OK,
				GoogleSignIn.signInScreenResult(game.activity, "player"));
		assertEquals("com.example.clayhunt.tutorialleaderboard", started().getStringExtra("leaderboardId"));
	}

	@Test
	public void aScoreIsShared() {
		engine().shareScore("I hit 42 clays");

		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("I hit 42 clays", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void theStorePageOpens() {
		engine().showClayHuntPRO();

		Intent page = started();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("market://details?id=com.example.clayhunt.pro", page.getDataString());
	}

	@Test
	public void finishEndsTheActivity() {
		engine().finish();
		game.idle();

		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void notEnoughCoinsOffersTheCoinPopup() {
		engine().showNotEnoughCoinsPopup();
		game.idle();
		AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(alert.isShowing());
		// While the dialog is up, the engine has been told nothing; only the positive button sends
		// the purchase popup request.
		assertEngineTold();

		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		game.idle();
		assertEngineTold("showCoinPurchasePopup");
	}

	@Test
	public void theSponsorBonusAdIsFetchedShownAndClosed() {
		engine().fetchSponsorBonusAd();
		assertEngineTold("sponsorBonusAdLoaded");

		engine().displaySponsorBonusAd();
		PopupAdActivity popup = popup();
		// In this popup, view 257 is an image, 258 the page and 259 the button that closes it.
		assertNotNull(popup.<ImageView>findViewById(257).getDrawable());
		WebView page = popup.findViewById(258);
		// The page's loaded data is Base64, so it is decoded before the text is checked.
		assertTrue(new String(Base64.decode(shadowOf(page).getLastLoadData().data, 0)).contains("Placeholder ad"));
		assertNotNull(popup.<ImageButton>findViewById(259).getDrawable());

		popup.findViewById(259).performClick();
		assertTrue(popup.isFinishing());
		assertEngineTold("sponsorBonusAdLoaded", "sponsorBonusAdDismissed");
	}

	@Test
	public void aTapOnTheSponsorAdClaimsItsBonus() {
		engine().fetchSponsorBonusAd();
		engine().displaySponsorBonusAd();
		WebView page = popup().findViewById(258);
		long now = SystemClock.uptimeMillis();
		// Releasing a touch on the page claims the bonus, and the engine is told the amount, 100.
		page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));

		assertEngineTold("sponsorBonusAdLoaded", "sponsorBonusAdClaimed 100");
	}

	@Test
	public void anAdIsShownForATag() {
		engine().preloadAd();
		assertEngineTold("adLoadedOrFailedToLoad");
		// The preloaded ad is available until displayed, and displaying uses it up.
		assertTrue(engine().isAdAvailable());

		engine().displayAd("GameOverArcade");
		// The tag passed to displayAd ends up in the popup's HTML extra.
		assertTrue(popup().getIntent().getStringExtra(PopupAdActivity.HTML_EXTRA).contains("GameOverArcade"));
		assertFalse(engine().isAdAvailable());
	}

	@Test
	public void theOfferwallIsShownAndDismissed() {
		engine().fetchOfferwall();
		engine().displayOfferwall();
		PopupAdActivity popup = popup();
		// Opening the offerwall tells the engine nothing; only closing it sends
		// offerwallDismissed.
		assertEngineTold();

		popup.findViewById(259).performClick();
		assertEngineTold("offerwallDismissed");
	}

	@Test
	public void offlineNoAdLoadsAndTheOfferwallEndsAtOnce() {
		ConnectivityManager connectivity = (ConnectivityManager) game.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the game offline: each load reports failure at once, the
		// offerwall is dismissed without opening, and no activity is started.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(engine().isOnline());

		engine().preloadAd();
		engine().fetchSponsorBonusAd();
		engine().fetchOfferwall();
		engine().displayOfferwall();
		game.idle();

		assertFalse(engine().isAdAvailable());
		assertEngineTold("adLoadedOrFailedToLoad", "sponsorBonusNotFound", "offerwallDismissed");
		assertNull(shadowOf(game.activity).getNextStartedActivity());
	}
}
