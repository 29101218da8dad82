/*
 * Carries the native engine's requests out on Android: purchases go to the activity's
 * BillingManager, while sign-in, Play Games screens, dialogs, sharing and store pages are posted
 * to the UI thread through onUiThread. Every answer to the engine, such as ad results or the coin
 * dialog's choice, is queued back onto the GL thread through onGlThread. Both helpers drop their
 * work once release has cleared the activity and view. afterSignIn links showPlayGamesScreen to
 * onPlayerSignedIn: a screen asked for while signed out is parked there and run after sign-in
 * completes. Three AdControllers each report through their own listener, which forwards only the
 * outcomes the engine handles.
 */
package com.evredor.clayhuntfree;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.GLSurfaceView;

import com.evredor.clayhuntfree.swig.Application;
import com.evredor.clayhuntfree.swig.SystemCallBack;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.tordetec.appsponsorsdk.AdController;
import com.tordetec.appsponsorsdk.AdListener;

/**
 * The engine's requests to Android. The engine calls them on the GL thread:
 * UI work goes to the UI thread, answers to the engine go back to the GL thread.
 * showInstructions is left to the base class: the engine shows its instructions itself.
 */
class AndroidSystemCallback extends SystemCallBack {
	// request code of the Play Games screens (their results are not read)
	static final int RC_PLAY_GAMES = 5001;

	/**
	 * Opened by openStorePage, which parses the string with Uri.parse and starts an ACTION_VIEW
	 * intent for it.
	 */
	private static String proStorePage = "market://details?id=com.example.clayhunt.pro";
	private static String moreGamesStorePage = "market://search?q=pub:Example+Developer";

	/**
	 * Set by the constructor and cleared by release; onUiThread and onGlThread skip their work
	 * once these are null.
	 */
	private ClayHuntActivity activity;
	private GLSurfaceView glView;

	// the Play Games screen asked for while signed out, shown after sign-in
	private Runnable afterSignIn = null;

	/**
	 * Each controller has its own placement name and is paired below with its own listener, and
	 * load and show always pass that same listener, so each ad's outcomes reach the engine's
	 * matching callbacks.
	 */
	private AdController ad = new AdController("interstitial");
	private AdController sponsorBonus = new AdController("sponsor bonus");
	private AdController offerwall = new AdController("offerwall");

	public AndroidSystemCallback(ClayHuntActivity activity, GLSurfaceView glView) {
		this.activity = activity;
		this.glView = glView;
	}

	/**
	 * Drops the references to the activity and the view
	 */
	public void release() {
		// Only the references are dropped; from then on, requests routed through onUiThread and
		// onGlThread are skipped instead of posted.
		activity = null;
		glView = null;
	}

	/**
	 * Called once the player signed in: shows the screen asked for before
	 */
	public void onPlayerSignedIn() {
		// The field is cleared before running, so each parked request is shown at most once. The
		// parked runnable checks sign-in again, and if the player is still signed out it parks
		// itself again.
		if (afterSignIn != null) {
			Runnable screen = afterSignIn;
			afterSignIn = null;
			screen.run();
		}
	}

	/**
	 * Activity.runOnUiThread runs the work at once when already on the UI thread and posts it
	 * otherwise.
	 */
	private void onUiThread(Runnable r) {
		if (activity != null) {
			activity.runOnUiThread(r);
		}
	}

	/**
	 * GLSurfaceView.queueEvent runs the work on the renderer thread, where the engine calls
	 * through Application.instance() are made.
	 */
	private void onGlThread(Runnable r) {
		if (glView != null) {
			glView.queueEvent(r);
		}
	}

	@Override
	public void purchaseBoosterPack() {
		// The four purchase methods pass the request straight to the activity's BillingManager on
		// the calling thread, without posting it.
		activity.billingManager.purchaseBooster();
	}

	@Override
	public void purchaseEnthusiastPack() {
		activity.billingManager.purchaseEnthusiast();
	}

	@Override
	public void purchaseProPack() {
		activity.billingManager.purchasePro();
	}

	@Override
	public void purchaseExtremePack() {
		activity.billingManager.purchaseExtreme();
	}

	@Override
	public void signInToGooglePlus() {
		// Sign-in starts an activity, so it is posted to the UI thread; its result arrives in
		// ClayHuntActivity.onActivityResult under RC_SIGN_IN.
		onUiThread(new Runnable() {
			@Override
			public void run() {
				activity.signIn();
			}
		});
	}

	@Override
	public void signOutFromGooglePlus() {
		onUiThread(new Runnable() {
			@Override
			public void run() {
				activity.signOut();
			}
		});
	}

	@Override
	public boolean isSignedIn() {
		// Answers synchronously on the calling thread from the last signed-in account.
		return activity.isSignedIn();
	}

	/**
	 * Starts the Play Games screen that the task gives; signs the player in first when needed
	 */
	private void showPlayGamesScreen(final boolean leaderboards, final String id) {
		onUiThread(new Runnable() {
			@Override
			public void run() {
				// When signed out, this runnable itself is parked in afterSignIn and sign-in
				// starts; onPlayerSignedIn later runs it again, and it then reaches the intent
				// lookup.
				if (!activity.isSignedIn()) {
					afterSignIn = this;
					activity.signIn();
					return;
				}
				Task<Intent> screen;
				// With leaderboards false the result is always the achievements screen and id is
				// ignored; with leaderboards true, a null id picks the list of all boards and any
				// other id picks that one board.
				if (!leaderboards) {
					screen = Games.getAchievementsClient(activity, activity.getSignedInAccount()).getAchievementsIntent();
				}
				else if (id == null) {
					screen = Games.getLeaderboardsClient(activity, activity.getSignedInAccount()).getAllLeaderboardsIntent();
				}
				else {
					screen = Games.getLeaderboardsClient(activity, activity.getSignedInAccount()).getLeaderboardIntent(id);
				}
				// The screen starts only on success; a failed task shows nothing and tells the
				// engine nothing.
				screen.addOnSuccessListener(new OnSuccessListener<Intent>() {
					@Override
					public void onSuccess(Intent intent) {
						// The screen is started with RC_PLAY_GAMES, which
						// ClayHuntActivity.onActivityResult does not match, so its result goes on
						// to the superclass.
						activity.startActivityForResult(intent, RC_PLAY_GAMES);
					}
				});
			}
		});
	}

	@Override
	public void showArcadeLeaderboard() {
		// Each leaderboard method passes its fixed board id; showListOfLeaderboards passes null to
		// get the list of all boards.
		showPlayGamesScreen(true, "com.example.clayhunt.arcadeleaderboard");
	}

	@Override
	public void showBeginnerClayShootingLeaderboard() {
		showPlayGamesScreen(true, "com.example.clayhunt.beginnerclayshootingleaderboard");
	}

	@Override
	public void showExpertClayShootingLeaderboard() {
		showPlayGamesScreen(true, "com.example.clayhunt.expertclayshootingleaderboard");
	}

	@Override
	public void showProClayShootingLeaderboard() {
		showPlayGamesScreen(true, "com.example.clayhunt.proclayshootingleaderboard");
	}

	@Override
	public void showTutorialLeaderboard() {
		showPlayGamesScreen(true, "com.example.clayhunt.tutorialleaderboard");
	}

	@Override
	public void showListOfLeaderboards() {
		showPlayGamesScreen(true, null);
	}

	@Override
	public void showAchievements() {
		showPlayGamesScreen(false, null);
	}

	@Override
	public void submitAchievement(String id) {
		// An unlock is made only while signed in; one asked for while signed out is dropped, not
		// queued.
		if (activity.isSignedIn()) {
			Games.getAchievementsClient(activity, activity.getSignedInAccount()).unlock(id);
		}
	}

	@Override
	public void trackEvent(String category, String action, String label, int value) {
		activity.trackEvent(category, action, label, value);
	}

	@Override
	public void trackEvent(String category, String action, int value) {
		activity.trackEvent(category, action, value);
	}

	@Override
	public void viewOpened(String name) {
		// Views are tracked with category View, action opened, the view's name as the label and
		// value 0.
		activity.trackEvent("View", "opened", name, 0);
	}

	@Override
	public void finish() {
		onUiThread(new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		});
	}

	@Override
	public boolean isOnline() {
		// getActiveNetworkInfo returns null when there is no active network, which counts as
		// offline, as does a network that is present but not connected.
		NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	@Override
	public void shareScore(final String text) {
		onUiThread(new Runnable() {
			@Override
			public void run() {
				// Offers the score text through the system chooser to any app that accepts a
				// plain-text ACTION_SEND.
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, text);
				activity.startActivity(Intent.createChooser(share, "Share your score"));
			}
		});
	}

	private void openStorePage(final String page) {
		onUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
			}
		});
	}

	@Override
	public void showMoreGames() {
		openStorePage(moreGamesStorePage);
	}

	@Override
	public void showClayHuntPRO() {
		openStorePage(proStorePage);
	}

	@Override
	public void showNotEnoughCoinsPopup() {
		onUiThread(new Runnable() {
			@Override
			public void run() {
				// The dialog is built on the UI thread. Only the Get coins choice calls back into
				// the engine, and it does so on the GL thread; Cancel just closes the dialog.
				AlertDialog.Builder bld = new AlertDialog.Builder(activity);
				bld.setTitle("Not enough coins");
				bld.setMessage("You don't have enough coins. Do you want to get more?");
				bld.setPositiveButton("Get coins", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						onGlThread(new Runnable() {
							@Override
							public void run() {
								Application.instance().showCoinPurchasePopup();
							}
						});
					}
				});
				bld.setNegativeButton("Cancel", null);
				bld.create().show();
			}
		});
	}

	// ads: interstitial, sponsor bonus and offerwall, each outcome told to the engine

	private AdListener adListener = new AdListener() {
		@Override
		public void adLoaded() {
			adLoadedOrFailed();
		}

		@Override
		public void adFailed() {
			adLoadedOrFailed();
		}

		// Both load and failure end here, so the engine hears only that loading has settled, not
		// which way; clicks and closes of the interstitial are not reported.
		private void adLoadedOrFailed() {
			onGlThread(new Runnable() {
				@Override
				public void run() {
					Application.instance().adLoadedOrFailedToLoad();
				}
			});
		}

		@Override
		public void adClicked(int reward) {
		}

		@Override
		public void adClosed() {
		}
	};

	/**
	 * Every sponsor bonus outcome reaches the engine on the GL thread: loaded, not found on
	 * failure, claimed with the reward on click, and dismissed on close.
	 */
	private AdListener sponsorBonusListener = new AdListener() {
		@Override
		public void adLoaded() {
			onGlThread(new Runnable() {
				@Override
				public void run() {
					Application.instance().sponsorBonusAdLoaded();
				}
			});
		}

		@Override
		public void adFailed() {
			onGlThread(new Runnable() {
				@Override
				public void run() {
					Application.instance().sponsorBonusNotFound();
				}
			});
		}

		@Override
		public void adClicked(final int reward) {
			// reward is final so that the queued runnable can capture the amount the ad reported.
			onGlThread(new Runnable() {
				@Override
				public void run() {
					Application.instance().sponsorBonusAdClaimed(reward);
				}
			});
		}

		@Override
		public void adClosed() {
			onGlThread(new Runnable() {
				@Override
				public void run() {
					Application.instance().sponsorBonusAdDismissed();
				}
			});
		}
	};

	/**
	 * Only the close is reported. displayOfferwall also calls adClosed directly when show fails,
	 * so the engine hears offerwallDismissed in that case too.
	 */
	private AdListener offerwallListener = new AdListener() {
		@Override
		public void adLoaded() {
		}

		@Override
		public void adFailed() {
		}

		@Override
		public void adClicked(int reward) {
		}

		@Override
		public void adClosed() {
			onGlThread(new Runnable() {
				@Override
				public void run() {
					Application.instance().offerwallDismissed();
				}
			});
		}
	};

	@Override
	public void preloadAd() {
		// Loading runs on the calling thread, unlike showing, which is posted to the UI thread;
		// isAdAvailable then reads the controller's loaded state.
		ad.load(activity, adListener);
	}

	@Override
	public boolean isAdAvailable() {
		return ad.isLoaded();
	}

	@Override
	public void displayAd(final String tag) {
		onUiThread(new Runnable() {
			@Override
			public void run() {
				// The engine's tag goes to the controller together with the same listener that was
				// used for loading.
				ad.show(activity, tag, adListener);
			}
		});
	}

	@Override
	public void fetchSponsorBonusAd() {
		sponsorBonus.load(activity, sponsorBonusListener);
	}

	@Override
	public void displaySponsorBonusAd() {
		onUiThread(new Runnable() {
			@Override
			public void run() {
				sponsorBonus.show(activity, "sponsor bonus", sponsorBonusListener);
			}
		});
	}

	@Override
	public void cancelSponsorBonusAd() {
		// The cancel is passed on to the controller; no engine callback is queued for it here.
		sponsorBonus.cancel();
	}

	@Override
	public void fetchOfferwall() {
		offerwall.load(activity, offerwallListener);
	}

	/**
	 * Shows the offerwall; with none loaded, it is dismissed at once
	 */
	@Override
	public void displayOfferwall() {
		onUiThread(new Runnable() {
			@Override
			public void run() {
				// show returns false when nothing could be shown. Calling adClosed directly then
				// queues offerwallDismissed, so the engine still hears that the offerwall is gone.
				if (!offerwall.show(activity, "offerwall", offerwallListener)) {
					offerwallListener.adClosed();
				}
			}
		});
	}

	@Override
	public void cancelOfferwall() {
		offerwall.cancel();
	}
}
