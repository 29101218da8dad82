package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * Stand-in for Google Play services' Task (play-services-tasks), which the registries here do not
 * serve as a jar. Every task of the stand-ins is complete when it is made: listeners added to it
 * are called at once, on the calling thread.
 */
public class Task<TResult> {
	private final TResult result;
	private final Exception exception;

	Task(TResult result, Exception exception) {
		this.result = result;
		this.exception = exception;
	}

	public boolean isComplete() {
		// Always true here, unlike Play services, where a task may still be pending when it is
		// returned.
		return true;
	}

	public boolean isSuccessful() {
		return exception == null;
	}

	public Exception getException() {
		return exception;
	}

	/**
	 * Throws RuntimeExecutionException, holding the failure, when the task failed.
	 */
	public TResult getResult() {
		if (exception != null) {
			throw new RuntimeExecutionException(exception);
		}
		return result;
	}

	public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
		listener.onComplete(this);
		return this;
	}

	/**
	 * The activity is ignored here. In Play services, it scopes the listener, which is removed
	 * when that activity stops.
	 */
	public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
		return addOnCompleteListener(listener);
	}

	public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
		if (exception == null) {
			listener.onSuccess(result);
		}
		return this;
	}

	public Task<TResult> addOnFailureListener(OnFailureListener listener) {
		if (exception != null) {
			listener.onFailure(exception);
		}
		return this;
	}

	/**
	 * The continuation gets this task; what it returns is the new task's result, what it throws the
	 * new task's failure (a RuntimeExecutionException gives its cause).
	 */
	public <TContinuationResult> Task<TContinuationResult> continueWith(
			Continuation<TResult, TContinuationResult> continuation) {
		try {
			return Tasks.forResult(continuation.then(this));
		} catch (RuntimeExecutionException e) {
			return Tasks.forException((Exception) e.getCause());
		} catch (Exception e) {
			return Tasks.forException(e);
		}
	}
}
