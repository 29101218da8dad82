/*
 * Holds scores per label and per leaderboard until the player is signed in, keeping only the best
 * score for each board. The first time submitPending finds the player signed in, it submits a
 * label's scores and forgets them. Every method is synchronized on the queue, which guards the
 * nested map.
 */
package com.evredor.clayhuntfree;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the best pending score of each leaderboard under a label
 * and submits them to the Play Games leaderboards while the player is signed in
 */
public class LeaderboardScoreQueue {
	private ClayHuntActivity activity;

	// label -> leaderboard id -> best pending score
	private Map<String, Map<String, Long>> pendingByLabel = new HashMap<String, Map<String, Long>>();

	public LeaderboardScoreQueue(ClayHuntActivity activity) {
		this.activity = activity;
	}

	/**
	 * Queues the score unless a better one waits for the same leaderboard,
	 * and submits at once when signed in
	 */
	public synchronized void queueScore(String leaderboardId, long score, String label, boolean higherIsBetter) {
		// A label's inner map is created on first use.
		Map<String, Long> pending = pendingByLabel.get(label);
		if (pending == null) {
			pending = new HashMap<String, Long>();
			pendingByLabel.put(label, pending);
		}

		Long queued = pending.get(leaderboardId);
		// For example, with higherIsBetter false, a queued 42 stays when 50 arrives and is
		// replaced when 37 arrives; an equal score never replaces the queued one.
		if (queued == null || (higherIsBetter ? score > queued : score < queued)) {
			pending.put(leaderboardId, score);
		}

		submitPending(label);
	}

	public synchronized boolean hasPendingFor(String label) {
		Map<String, Long> pending = pendingByLabel.get(label);
		return pending != null && !pending.isEmpty();
	}

	/**
	 * Submits the scores that wait under the label, when signed in
	 */
	public synchronized void submitPending(String label) {
		if (activity == null || !activity.isSignedIn()) {
			return;
		}

		// The label's map is removed before submitting, so each score is handed to the client once
		// and is not kept afterwards.
		Map<String, Long> pending = pendingByLabel.remove(label);
		if (pending == null) {
			return;
		}

		LeaderboardsClient leaderboards = Games.getLeaderboardsClient(activity, activity.getSignedInAccount());
		for (Map.Entry<String, Long> it : pending.entrySet()) {
			leaderboards.submitScore(it.getKey(), it.getValue());
		}
	}

	/**
	 * After detach, submitPending returns early, so scores keep queuing but none are sent.
	 */
	public synchronized void detach() {
		activity = null;
	}
}
