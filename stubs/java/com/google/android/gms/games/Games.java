package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.snapshot.SnapshotContents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Play Games services' Games (play-services-games). The service's state lives here,
 * per player id, for the whole JVM (as on the servers, every start and every device sees it):
 * saved games (snapshots), the scores submitted to each leaderboard, the achievements unlocked.
 */
public final class Games {
	static final Map<String, byte[]> snapshots = new HashMap<String, byte[]>();
	static final Map<String, List<Long>> scores = new HashMap<String, List<Long>>();
	static final Map<String, Set<String>> achievements = new HashMap<String, Set<String>>();

	private Games() {
	}

	public static SnapshotsClient getSnapshotsClient(Context context, GoogleSignInAccount account) {
		return new SnapshotsClient(context, account.getId());
	}

	public static LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
		return new LeaderboardsClient(account.getId());
	}

	public static AchievementsClient getAchievementsClient(Context context, GoogleSignInAccount account) {
		return new AchievementsClient(account.getId());
	}

	/**
	 * Stand-in only (for tests): forgets every player's snapshots, scores and achievements, and lets
	 * snapshot contents be read again.
	 */
	public static synchronized void reset() {
		SnapshotContents.failReads(false);
		snapshots.clear();
		scores.clear();
		achievements.clear();
	}

	/**
	 * Stand-in only (for tests): the scores a player submitted to a leaderboard, oldest first.
	 */
	public static synchronized List<Long> submittedScores(String playerId, String leaderboardId) {
		List<Long> list = scores.get(playerId + "/" + leaderboardId);
		return list == null ? new ArrayList<Long>() : new ArrayList<Long>(list);
	}

	/**
	 * Stand-in only (for tests): the achievements a player unlocked.
	 */
	public static synchronized Set<String> unlockedAchievements(String playerId) {
		Set<String> set = achievements.get(playerId);
		return set == null ? new HashSet<String>() : new HashSet<String>(set);
	}
}
