/*
 * Silent sign-in fails with a plain Exception, not the library's ApiException.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google sign-in's GoogleSignInClient (play-services-auth).
 */
public class GoogleSignInClient {
	private final Context context;

	GoogleSignInClient(Context context) {
		this.context = context;
	}

	/**
	 * Succeeds with the player who signed in on this device before and has not signed out since.
	 */
	public Task<GoogleSignInAccount> silentSignIn() {
		GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
		if (account == null) {
			return Tasks.forException(new Exception("Sign-in required"));
		}
		return Tasks.forResult(account);
	}

	/**
	 * The sign-in screen (not rebuilt here).
	 */
	public Intent getSignInIntent() {
		return new Intent(GoogleSignIn.ACTION_SIGN_IN);
	}

	public Task<Void> signOut() {
		GoogleSignIn.store(context, null);
		return Tasks.forResult(null);
	}
}
