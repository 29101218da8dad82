/*
 * The Builder has no setters, unlike the library's.
 */
package com.google.android.gms.games.snapshot;

/**
 * Stand-in for Play Games services' SnapshotMetadataChange (play-services-games): the app changes
 * no metadata, so it holds none.
 */
public class SnapshotMetadataChange {
	private SnapshotMetadataChange() {
	}

	public static final class Builder {
		public SnapshotMetadataChange build() {
			return new SnapshotMetadataChange();
		}
	}
}
