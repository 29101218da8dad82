/*
 * Keeps a SoundPool of the game's sounds, keyed by the names the engine uses, from load until
 * release. playSound looks a name up and plays it, and does nothing for unknown names or while
 * nothing is loaded. The methods are synchronized, so load, release and playSound never
 * interleave.
 */
package com.evredor.clayhuntfree;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * Sound output of the engine: loads the game's sounds
 * and plays them by name when the engine asks through the sound bridge
 */
public class SoundSystem {
	// sound names as the engine knows them, and their raw resources
	private static final String[] soundNames = { "shot" };
	/**
	 * Must line up index by index with soundNames, because load pairs the two arrays by position.
	 */
	private static final int[] soundResources = { R.raw.shot };

	private Context context;
	private SoundPool soundPool = null;
	private Map<String, Integer> soundIds = new HashMap<String, Integer>();

	public SoundSystem(Context context) {
		this.context = context;
	}

	/**
	 * Loads the game's sounds
	 */
	public synchronized void load() {
		// A second load is skipped until release clears the pool.
		if (soundPool != null) {
			return;
		}
		// Up to 4 sounds can play at once, on the music stream.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		for (int i = 0; i < soundNames.length; i++) {
			soundIds.put(soundNames[i], soundPool.load(context, soundResources[i], 1));
		}
	}

	/**
	 * Frees the loaded sounds
	 */
	public synchronized void release() {
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
		soundIds.clear();
	}

	/**
	 * Called by the engine through the sound bridge
	 */
	public synchronized void playSound(String name) {
		Integer soundId = soundIds.get(name);
		if (soundPool != null && soundId != null) {
			// Plays at full volume on both channels, with priority 1, no loop and normal rate.
			soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
		}
	}
}
