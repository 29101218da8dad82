/*
 * A class that is its own metadata; the library's Snapshot is an interface.
 */
package com.google.android.gms.games.snapshot;

/**
 * Stand-in for Play Games services' Snapshot (play-services-games): an opened saved game, its name
 * and its contents.
 */
public class Snapshot implements SnapshotMetadata {
	private final String uniqueName;
	private final SnapshotContents contents;

	public Snapshot(String uniqueName, byte[] data) {
		this.uniqueName = uniqueName;
		contents = new SnapshotContents(data);
	}

	@Override
	public String getUniqueName() {
		return uniqueName;
	}

	public SnapshotContents getSnapshotContents() {
		return contents;
	}
}
