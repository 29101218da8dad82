package com.google.android.gms.games.snapshot;

import java.io.IOException;

/**
 * Stand-in for Play Games services' SnapshotContents (play-services-games): the bytes of an opened
 * saved game, stored by SnapshotsClient.commitAndClose.
 */
public class SnapshotContents {
	private byte[] data;

	SnapshotContents(byte[] data) {
		this.data = data.clone();
	}

	public byte[] readFully() throws IOException {
		return data.clone();
	}

	public boolean writeBytes(byte[] content) {
		data = content.clone();
		return true;
	}
}
