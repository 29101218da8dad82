/*
 * Carries only the id, unlike the library's account.
 */
package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google sign-in's GoogleSignInAccount (play-services-auth): the signed-in player,
 * known by its id.
 */
public class GoogleSignInAccount {
	private final String id;

	GoogleSignInAccount(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
