/*
 * Holds double and int settings, each read from BridgeJNI into an interface field.
 */
package com.evredor.clayhuntfree.swig;

/**
 * None of these fields is a compile-time constant, so each value is fetched once, when the
 * interface is initialized, and callers then read that stored copy; if any BridgeJNI getter
 * throws, initialization fails with ExceptionInInitializerError.
 */
public interface BridgeConstants {
  public final static double kRenderingFrequency = BridgeJNI.kRenderingFrequency_get();
  public final static double kInactiveRenderingFrequency = BridgeJNI.kInactiveRenderingFrequency_get();
  public final static double kZNear = BridgeJNI.kZNear_get();
  public final static double kZFar = BridgeJNI.kZFar_get();
  public final static double kFieldOfView = BridgeJNI.kFieldOfView_get();
  public final static int USE_DEPTH_BUFFER = BridgeJNI.USE_DEPTH_BUFFER_get();
  public final static int kAttemptToUseOpenGLES2 = BridgeJNI.kAttemptToUseOpenGLES2_get();
  public final static int kHudButtonWidth = BridgeJNI.kHudButtonWidth_get();
  public final static int kHudButtonHeight = BridgeJNI.kHudButtonHeight_get();
  public final static int kHudButtonHitTouchAreaX = BridgeJNI.kHudButtonHitTouchAreaX_get();
  public final static int kHudButtonHitTouchAreaY = BridgeJNI.kHudButtonHitTouchAreaY_get();
  public final static int kDialogButtonWidth = BridgeJNI.kDialogButtonWidth_get();
  public final static int kDialogButtonHeight = BridgeJNI.kDialogButtonHeight_get();
  public final static int kRoundButtonSize = BridgeJNI.kRoundButtonSize_get();
  public final static int kSmallButtonSize = BridgeJNI.kSmallButtonSize_get();
  /**
   * These codes are ordinary ints read at run time, so they can be compared with ==, but a switch
   * cannot use them as case labels.
   */
  public final static int kTouchDown = BridgeJNI.kTouchDown_get();
  public final static int kTouchUp = BridgeJNI.kTouchUp_get();
  public final static int kTouchMove = BridgeJNI.kTouchMove_get();
  public final static int kTouchCancel = BridgeJNI.kTouchCancel_get();
  public final static int kPointerUp = BridgeJNI.kPointerUp_get();
}
