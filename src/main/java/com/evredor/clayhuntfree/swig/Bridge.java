/*
 * Gives static access to shared objects and constants through BridgeJNI, without needing an
 * Application wrapper. Handle-returning functions such as SceneRoot, PlayerInfo and
 * SharedParticleSystem map a zero handle to null and build non-owning wrappers. Value functions
 * such as ScreenWidth wrap the result with true as the second argument and never return null. The
 * getK methods read BridgeJNI on every call, unlike the fields inherited from BridgeConstants,
 * which are read once.
 */
package com.evredor.clayhuntfree.swig;

/**
 * Implements BridgeConstants only so that its fields can be reached through Bridge; the class has
 * no instance state.
 */
public class Bridge implements BridgeConstants {
  public static SWIGTYPE_p_Node SceneRoot() {
    long cPtr = BridgeJNI.SceneRoot();
    return (cPtr == 0) ? null : new SWIGTYPE_p_Node(cPtr, false);
  }

  public static PlayerData PlayerInfo() {
    long cPtr = BridgeJNI.PlayerInfo();
    return (cPtr == 0) ? null : new PlayerData(cPtr, false);
  }

  public static SWIGTYPE_p_SoundBridge SoundSystem() {
    long cPtr = BridgeJNI.SoundSystem();
    return (cPtr == 0) ? null : new SWIGTYPE_p_SoundBridge(cPtr, false);
  }

  public static SWIGTYPE_p_GLfloat ScreenWidth() {
    return new SWIGTYPE_p_GLfloat(BridgeJNI.ScreenWidth(), true);
  }

  public static SWIGTYPE_p_GLfloat ScreenHeight() {
    return new SWIGTYPE_p_GLfloat(BridgeJNI.ScreenHeight(), true);
  }

  /**
   * identifier and repeat are passed through unchanged, userData and callBack go across as handles
   * from their getCPtr methods, and a zero result gives null instead of a timer wrapper.
   */
  public static SWIGTYPE_p_Timer ScheduledTimer(int identifier, boolean repeat, SWIGTYPE_p_void userData, SWIGTYPE_p_CallBack callBack) {
    long cPtr = BridgeJNI.ScheduledTimer(identifier, repeat, SWIGTYPE_p_void.getCPtr(userData), SWIGTYPE_p_CallBack.getCPtr(callBack));
    return (cPtr == 0) ? null : new SWIGTYPE_p_Timer(cPtr, false);
  }

  public static void BindTexture(SWIGTYPE_p_GLuint textureId) {
    BridgeJNI.BindTexture(SWIGTYPE_p_GLuint.getCPtr(textureId));
  }

  public static SWIGTYPE_p_GLProgram DefaultShader() {
    long cPtr = BridgeJNI.DefaultShader();
    return (cPtr == 0) ? null : new SWIGTYPE_p_GLProgram(cPtr, false);
  }

  public static SWIGTYPE_p_GLuint PlaneIndexBuffer() {
    return new SWIGTYPE_p_GLuint(BridgeJNI.PlaneIndexBuffer(), true);
  }

  /**
   * Sends the given rectangle's handle and wraps the returned value with true, as the float
   * getters do, so the result is a new wrapper and never null.
   */
  public static SWIGTYPE_p_RectF InRealAspectRatio(SWIGTYPE_p_RectF idealAspectRatio) {
    return new SWIGTYPE_p_RectF(BridgeJNI.InRealAspectRatio(SWIGTYPE_p_RectF.getCPtr(idealAspectRatio)), true);
  }

  public static SWIGTYPE_p_GLuint TextureId(TextureName textureName) {
    // A null textureName throws NullPointerException, because its swigValue is read before
    // BridgeJNI is called.
    return new SWIGTYPE_p_GLuint(BridgeJNI.TextureId(textureName.swigValue()), true);
  }

  public static SWIGTYPE_p_ParticleSystem SharedParticleSystem() {
    long cPtr = BridgeJNI.SharedParticleSystem();
    return (cPtr == 0) ? null : new SWIGTYPE_p_ParticleSystem(cPtr, false);
  }

  public static SWIGTYPE_p_GLushort getKPlaneIndices() {
    long cPtr = BridgeJNI.kPlaneIndices_get();
    return (cPtr == 0) ? null : new SWIGTYPE_p_GLushort(cPtr, false);
  }

  /**
   * Each int getter returns BridgeJNI's value directly, without caching, so repeated calls read it
   * again.
   */
  public static int getKPowerShellsTarget() {
    return BridgeJNI.kPowerShellsTarget_get();
  }

  public static int getKBlackTarget() {
    return BridgeJNI.kBlackTarget_get();
  }

  public static int getKScullTarget() {
    return BridgeJNI.kScullTarget_get();
  }

  public static int getKTargetZValue() {
    return BridgeJNI.kTargetZValue_get();
  }

  public static int getKHudZValue() {
    return BridgeJNI.kHudZValue_get();
  }

  public static int getKPopupZValue() {
    return BridgeJNI.kPopupZValue_get();
  }

  public static int getKParticleZValue() {
    return BridgeJNI.kParticleZValue_get();
  }

  public static int getKScoreCardZValue() {
    return BridgeJNI.kScoreCardZValue_get();
  }

  public static int getKMediKitTarget() {
    return BridgeJNI.kMediKitTarget_get();
  }

  public static int getKBubbleZValue() {
    return BridgeJNI.kBubbleZValue_get();
  }

  public static int getKFixedTimeStep() {
    return BridgeJNI.kFixedTimeStep_get();
  }

  public static int getKWeaponZValue() {
    return BridgeJNI.kWeaponZValue_get();
  }

  public static int getKDefaultTarget() {
    return BridgeJNI.kDefaultTarget_get();
  }

  /**
   * Float constants come back as wrappers built with true, the same as ScreenWidth, rather than as
   * Java numbers.
   */
  public static SWIGTYPE_p_GLfloat getKDefaultDamping() {
    return new SWIGTYPE_p_GLfloat(BridgeJNI.kDefaultDamping_get(), true);
  }

  public static SWIGTYPE_p_GLfloat getKLargeMargin() {
    return new SWIGTYPE_p_GLfloat(BridgeJNI.kLargeMargin_get(), true);
  }

  public static SWIGTYPE_p_GLfloat getKSmallMargin() {
    return new SWIGTYPE_p_GLfloat(BridgeJNI.kSmallMargin_get(), true);
  }

  public static SWIGTYPE_p_GLfloat getKDefaultMargin() {
    return new SWIGTYPE_p_GLfloat(BridgeJNI.kDefaultMargin_get(), true);
  }

  public static SWIGTYPE_p_GLfloat getKSpringStrengthHudButtonShow() {
    return new SWIGTYPE_p_GLfloat(BridgeJNI.kSpringStrengthHudButtonShow_get(), true);
  }

  public static SWIGTYPE_p_GLfloat getKSpringStrengthHudButtonHide() {
    return new SWIGTYPE_p_GLfloat(BridgeJNI.kSpringStrengthHudButtonHide_get(), true);
  }

  public static SWIGTYPE_p_GLfloat getKSpringDampingHudButtonShow() {
    return new SWIGTYPE_p_GLfloat(BridgeJNI.kSpringDampingHudButtonShow_get(), true);
  }

  public static SWIGTYPE_p_GLfloat getKSpringDampingHudButtonHide() {
    return new SWIGTYPE_p_GLfloat(BridgeJNI.kSpringDampingHudButtonHide_get(), true);
  }

}
