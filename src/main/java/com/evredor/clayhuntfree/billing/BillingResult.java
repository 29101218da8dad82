/*
 * Pairs a response code with a message that has the code appended, for example 7 and "Error" give
 * "Error (response: 7)"; success means the code equals RESULT_OK.
 */
package com.evredor.clayhuntfree.billing;

import com.android.vending.billing.InAppBillingService;

/**
 * Result of a billing operation: the store's response code,
 * or one of the helper's own negative codes, with a message
 */
public class BillingResult {
	private int response;
	private String message;

	public BillingResult(int response, String message) {
		this.response = response;
		this.message = message + " (response: " + response + ")";
	}

	public int getResponse() {
		return response;
	}

	public boolean isSuccess() {
		return response == InAppBillingService.RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "BillingResult: " + message;
	}
}
