/*
 * Appends every score under playerId/leaderboardId, whereas the service keeps only a player's best
 * per time span.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Games services' LeaderboardsClient (play-services-games): submitted scores are
 * kept in Games per player and leaderboard. The leaderboard screens are not rebuilt: their Intents
 * carry the action "com.google.android.gms.games.SHOW_LEADERBOARD" with the extra "leaderboardId",
 * or "com.google.android.gms.games.SHOW_ALL_LEADERBOARDS".
 */
public class LeaderboardsClient {
	private final String playerId;

	LeaderboardsClient(String playerId) {
		this.playerId = playerId;
	}

	public void submitScore(String leaderboardId, long score) {
		synchronized (Games.class) {
			List<Long> list = Games.scores.get(playerId + "/" + leaderboardId);
			if (list == null) {
				list = new ArrayList<Long>();
				Games.scores.put(playerId + "/" + leaderboardId, list);
			}
			list.add(score);
		}
	}

	public Task<Intent> getLeaderboardIntent(String leaderboardId) {
		return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId));
	}

	public Task<Intent> getAllLeaderboardsIntent() {
		return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_ALL_LEADERBOARDS"));
	}
}
