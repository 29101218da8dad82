/*
 * Hosts the game's GameView and ties it to the window, billing, Google sign-in and analytics.
 * onCreate builds the tracker and sign-in client before the view, then builds the BillingManager,
 * which takes the view. Lifecycle, focus and back-button events are forwarded to the view or
 * queued onto its GL thread as engine calls. Sign-in has two entries, the silent one after player
 * data loads and the interactive one through RC_SIGN_IN, and both end in signInListener.
 * onActivityResult lets billing claim a result first, then sign-in, and hands anything else to the
 * superclass.
 */
package com.evredor.clayhuntfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.clayhuntfree.swig.Application;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The game's activity: shows the GameView and joins it
 * to billing, sign-in and analytics
 */
public class ClayHuntActivity extends Activity {
	/**
	 * Request code of the interactive sign-in; onActivityResult matches it to route the result
	 * into signInListener.
	 */
	static final int RC_SIGN_IN = 9001;

	// analytics property id (placeholder)
	private static String trackingId = "UA-00000000-1";
	// label that leaderboard scores are queued under
	private static String defaultLabel = "default";

	GameView gameView;
	BillingManager billingManager;
	private GoogleSignInClient signInClient;
	private Tracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView further down, which is why
		// the window is set up first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		tracker = GoogleAnalytics.getInstance(this).newTracker(trackingId);
		signInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);

		// The view is created before the BillingManager, which takes it in its constructor.
		gameView = new GameView(this, this);
		setContentView(gameView);
		billingManager = new BillingManager(this, gameView);
	}

	public void trackEvent(String category, String action, int value) {
		trackEvent(category, action, null, value);
	}

	/**
	 * The label is optional: the three-argument overload passes null, and then no label is set on
	 * the hit.
	 */
	public void trackEvent(String category, String action, String label, int value) {
		HitBuilders.EventBuilder event = new HitBuilders.EventBuilder()
				.setCategory(category)
				.setAction(action)
				.setValue(value);
		if (label != null) {
			event.setLabel(label);
		}
		tracker.send(event.build());
	}

	/**
	 * Called by the renderer once the view has been back for a moment:
	 * consumes the purchases that wait
	 */
	public void onPurchaseSuccess() {
		// billingManager is null after onDestroy, so a late call from the renderer does nothing.
		if (billingManager != null) {
			billingManager.consumePendingPurchases();
		}
	}

	public boolean isSignedIn() {
		return GoogleSignIn.getLastSignedInAccount(this) != null;
	}

	public GoogleSignInAccount getSignedInAccount() {
		return GoogleSignIn.getLastSignedInAccount(this);
	}

	public String getDefaultLabel() {
		return defaultLabel;
	}

	/**
	 * Called once the stored player data is in the engine:
	 * signs the player in silently when he signed in before
	 */
	public void onPlayerDataLoaded() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Runs on the UI thread. The listener is registered with this activity as its
				// scope, so the Tasks API removes it when the activity stops.
				signInClient.silentSignIn().addOnCompleteListener(ClayHuntActivity.this, signInListener);
			}
		});
	}

	private OnCompleteListener<GoogleSignInAccount> signInListener = new OnCompleteListener<GoogleSignInAccount>() {
		@Override
		public void onComplete(Task<GoogleSignInAccount> task) {
			if (gameView == null) {
				return;
			}
			// Success is passed to the view; failure is queued to the engine on the GL thread as
			// playerNotSignedIn.
			if (task.isSuccessful()) {
				gameView.notifySignedIn();
			}
			else {
				gameView.queueEvent(new Runnable() {
					@Override
					public void run() {
						Application.instance().playerNotSignedIn();
					}
				});
			}
		}
	};

	void signIn() {
		startActivityForResult(signInClient.getSignInIntent(), RC_SIGN_IN);
	}

	void signOut() {
		signInClient.signOut();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Billing gets the first look at every result; a true return means the result was its
		// purchase flow and is used up.
		if (billingManager != null && billingManager.handleActivityResult(requestCode, resultCode, data)) {
			return;
		}
		if (requestCode == RC_SIGN_IN) {
			// The interactive result becomes the same kind of task as the silent sign-in, so both
			// paths share signInListener.
			signInListener.onComplete(GoogleSignIn.getSignedInAccountFromIntent(data));
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The engine's onPaused is queued before gameView.onPause pauses the renderer; the null
		// check covers an engine that does not exist yet.
		gameView.queueEvent(new Runnable() {
			@Override
			public void run() {
				if (Application.instance() != null) {
					Application.instance().onPaused();
				}
			}
		});
		gameView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		gameView.onResume();
	}

	@Override
	public void onBackPressed() {
		gameView.queueEvent(new Runnable() {
			@Override
			public void run() {
				if (Application.instance() != null) {
					Application.instance().backButtonPressed();
				}
			}
		});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Without focus the view renders only when dirty; continuous rendering resumes when focus
		// returns.
		if (hasFocus) {
			gameView.renderContinuously();
		}
		else {
			gameView.renderWhenDirty();
		}
	}

	@Override
	protected void onDestroy() {
		// The view releases its resources and callbacks first. billingManager is then disposed and
		// nulled, so onPurchaseSuccess and onActivityResult skip it afterwards.
		gameView.releaseResources();
		gameView.releaseCallbacks();
		if (billingManager != null) {
			billingManager.dispose();
			billingManager = null;
		}
		super.onDestroy();
	}
}
