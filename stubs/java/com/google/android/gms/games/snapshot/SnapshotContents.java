/*
 * A class here, where the library's is an interface; failReads affects every instance at once.
 */
package com.google.android.gms.games.snapshot;

import java.io.IOException;

/**
 * Stand-in for Play Games services' SnapshotContents (play-services-games): the bytes of an opened
 * saved game, stored by SnapshotsClient.commitAndClose.
 */
public class SnapshotContents {
	private static boolean readsFail = false;
	private byte[] data;

	SnapshotContents(byte[] data) {
		this.data = data.clone();
	}

	/**
	 * Stand-in only (for tests): whether reading contents fails with an IO error, as a damaged file's.
	 */
	public static synchronized void failReads(boolean fail) {
		readsFail = fail;
	}

	public byte[] readFully() throws IOException {
		synchronized (SnapshotContents.class) {
			if (readsFail) {
				throw new IOException("Saved game contents cannot be read");
			}
		}
		return data.clone();
	}

	public boolean writeBytes(byte[] content) {
		data = content.clone();
		return true;
	}
}
