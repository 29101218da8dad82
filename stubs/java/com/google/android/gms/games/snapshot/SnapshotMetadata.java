/*
 * Only the name; the library's interface has far more.
 */
package com.google.android.gms.games.snapshot;

/**
 * Stand-in for Play Games services' SnapshotMetadata (play-services-games): what a commit returns.
 */
public interface SnapshotMetadata {
	String getUniqueName();
}
