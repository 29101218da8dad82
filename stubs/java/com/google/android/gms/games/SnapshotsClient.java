/*
 * The conflict policy and the metadata change are ignored, and failures are plain Exceptions where
 * the library's tasks fail with an ApiException.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * Stand-in for Play Games services' SnapshotsClient (play-services-games): a player's saved games,
 * kept by name in Games. A commit is applied at once, so opening never meets a conflict.
 */
public class SnapshotsClient {
	/** conflict policy of open: the most recently modified version wins */
	public static final int RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED = 3;

	private final Context context;
	private final String playerId;

	SnapshotsClient(Context context, String playerId) {
		this.context = context;
		this.playerId = playerId;
	}

	/**
	 * Opens the saved game by name, with its committed contents (none for a new one); fails while
	 * the device is offline.
	 */
	public Task<DataOrConflict<Snapshot>> open(String fileName, boolean createIfNotFound, int conflictPolicy) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			return Tasks.forException(new Exception("Network error: saved games cannot be reached"));
		}
		byte[] data;
		synchronized (Games.class) {
			data = Games.snapshots.get(playerId + "/" + fileName);
		}
		if (data == null && !createIfNotFound) {
			return Tasks.forException(new Exception("Snapshot not found: " + fileName));
		}
		return Tasks.forResult(new DataOrConflict<Snapshot>(new Snapshot(fileName, data == null ? new byte[0] : data)));
	}

	/**
	 * Stores the snapshot's contents as the player's saved game of its name.
	 */
	public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange metadataChange) {
		try {
			byte[] data = snapshot.getSnapshotContents().readFully();
			synchronized (Games.class) {
				Games.snapshots.put(playerId + "/" + snapshot.getUniqueName(), data);
			}
		} catch (IOException e) {
			return Tasks.forException(e);
		}
		return Tasks.forResult((SnapshotMetadata) snapshot);
	}

	public static class DataOrConflict<T> {
		private final T data;

		DataOrConflict(T data) {
			this.data = data;
		}

		public T getData() {
			return data;
		}
	}
}
