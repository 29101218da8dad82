package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' Tasks (play-services-tasks): makes completed tasks.
 */
public final class Tasks {
	private Tasks() {
	}

	public static <TResult> Task<TResult> forResult(TResult result) {
		return new Task<TResult>(result, null);
	}

	public static <TResult> Task<TResult> forException(Exception exception) {
		return new Task<TResult>(null, exception);
	}
}
