/*
 * Keeps the signed-in player's id in private preferences; getClient ignores its options here.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google sign-in's GoogleSignIn (play-services-auth). The service keeps the player
 * last signed in on this device in the app's storage (a SharedPreferences file), so it outlives
 * the activity. The sign-in screen is not rebuilt: signInScreenResult plays its part.
 */
public final class GoogleSignIn {
	static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";
	private static final String STORE = "com.google.android.gms.signin";
	private static final String PLAYER_KEY = "signedInPlayer";
	private static final String EXTRA_PLAYER = "signedInPlayer";

	private GoogleSignIn() {
	}

	public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
		return new GoogleSignInClient(context);
	}

	public static GoogleSignInAccount getLastSignedInAccount(Context context) {
		String id = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(PLAYER_KEY, null);
		return id == null ? null : new GoogleSignInAccount(id);
	}

	/**
	 * Reads the result that the sign-in screen returned: fails when the screen gave no player
	 * (cancelled).
	 */
	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
		String id = data == null ? null : data.getStringExtra(EXTRA_PLAYER);
		if (id == null) {
			// A plain Exception here; the library's task fails with an ApiException.
			return Tasks.forException(new Exception("Sign-in cancelled"));
		}
		return Tasks.forResult(new GoogleSignInAccount(id));
	}

	/**
	 * Stand-in only (for tests): the sign-in screen's part. The player signs in on this device and
	 * the screen's result data is returned.
	 */
	public static Intent signInScreenResult(Context context, String playerId) {
		store(context, playerId);
		return new Intent().putExtra(EXTRA_PLAYER, playerId);
	}

	static void store(Context context, String playerId) {
		context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putString(PLAYER_KEY, playerId).commit();
	}
}
