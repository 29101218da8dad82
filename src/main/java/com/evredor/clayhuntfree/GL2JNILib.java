/*
 * Declares the native entry points of the gl2jni library, which the static initializer loads when
 * the class is first used; every method is implemented natively and is called from GameView's
 * renderer.
 */
package com.evredor.clayhuntfree;

import android.content.res.AssetManager;

/**
 * Entry points into the native game engine (libgl2jni)
 * that GameView calls from its renderer
 */
public class GL2JNILib {
	static {
		// Runs once, when the class is initialized; if loading throws, the class fails to
		// initialize and none of its native methods can be reached.
		System.loadLibrary("gl2jni");
	}

	/**
	 * Sets up the engine for a view of the given size
	 */
	public static native void init(int width, int height);

	/**
	 * Hands the asset manager that the engine reads its assets from
	 */
	public static native void init_asset_manager(AssetManager assetManager);

	/**
	 * Hands the sound system that the engine plays its sounds through
	 */
	public static native void initSoundBridge(SoundSystem soundSystem);

	/**
	 * Tells the engine the new size of the view
	 */
	public static native void setViewSize(int width, int height);

	/**
	 * Advances the engine by delta milliseconds
	 */
	public static native void step(long delta);

	/**
	 * Passes a touch to the engine (action 0 down, 1 up, 2 move)
	 */
	public static native void touchEvent(int id, boolean primary, int action, float x, float y);

	/**
	 * Tells the engine that the GL context goes away
	 */
	public static native void onPause();
}
