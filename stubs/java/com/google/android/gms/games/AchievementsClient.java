/*
 * Unlocks are stored before unlock returns, whereas the library's fire-and-forget unlock completes
 * later.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Play Games services' AchievementsClient (play-services-games): unlocked achievements
 * are kept in Games per player. The achievements screen is not rebuilt: its Intent carries the
 * action "com.google.android.gms.games.SHOW_ACHIEVEMENTS".
 */
public class AchievementsClient {
	private final String playerId;

	AchievementsClient(String playerId) {
		this.playerId = playerId;
	}

	public void unlock(String id) {
		synchronized (Games.class) {
			Set<String> set = Games.achievements.get(playerId);
			if (set == null) {
				set = new HashSet<String>();
				Games.achievements.put(playerId, set);
			}
			set.add(id);
		}
	}

	public Task<Intent> getAchievementsIntent() {
		return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"));
	}
}
