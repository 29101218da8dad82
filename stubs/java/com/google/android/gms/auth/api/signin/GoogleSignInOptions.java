/*
 * Holds no settings, unlike the library's options.
 */
package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google sign-in's GoogleSignInOptions (play-services-auth): only the games options
 * that the app asks for.
 */
public class GoogleSignInOptions {
	public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

	private GoogleSignInOptions() {
	}
}
