package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' RuntimeExecutionException (play-services-tasks): thrown by
 * Task.getResult() of a failed task, holding its failure as the cause.
 */
public class RuntimeExecutionException extends RuntimeException {
	public RuntimeExecutionException(Throwable cause) {
		super(cause);
	}
}
