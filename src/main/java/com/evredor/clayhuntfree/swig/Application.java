/*
 * Wraps one application object held behind an opaque long handle, and forwards each Java call to a
 * matching static method on BridgeJNI, passing the handle plus this wrapper. The shared object is
 * made by createInstance and fetched with instance. Wrappers built from returned handles do not
 * own them, so calling delete on them only clears the Java side. Getters that return a handle map
 * zero to null, while value getters such as screenWidth always build a wrapper, with the ownership
 * argument set. After delete the handle is zero, and every forwarding method passes that zero on.
 */
package com.evredor.clayhuntfree.swig;

public class Application {
  /**
   * Zero means this wrapper refers to nothing: delete sets it, and getCPtr reports it.
   */
  private transient long swigCPtr;
  /**
   * True only if this wrapper must destroy the object itself; instance() and every handle getter
   * here build wrappers with false.
   */
  protected transient boolean swigCMemOwn;

  protected Application(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets callers hand a possibly null wrapper to BridgeJNI: null becomes 0, otherwise the current
   * handle, which is also 0 once delete has run.
   */
  protected static long getCPtr(Application obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when the collector reclaims the wrapper, so an owning wrapper that was never
   * deleted still releases its object; after an explicit delete this does nothing.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that delete and finalize running at once cannot both reach delete_Application;
   * once the handle is zero, further calls return immediately.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the destroy call, so even a re-entrant delete cannot destroy
        // the object twice.
        swigCMemOwn = false;
        BridgeJNI.delete_Application(swigCPtr);
      }
      // The handle is zeroed whether or not this wrapper owned the object, so a non-owning wrapper
      // simply stops referring to it.
      swigCPtr = 0;
    }
  }

  public static void createInstance() {
    BridgeJNI.Application_createInstance();
  }

  /**
   * Each call builds a fresh non-owning wrapper, so two results are distinct Java objects even
   * when BridgeJNI returns the same handle; deleting one does not destroy the object.
   */
  public static Application instance() {
    long cPtr = BridgeJNI.Application_instance();
    return (cPtr == 0) ? null : new Application(cPtr, false);
  }

  public void requestCoreArcheryAd() {
    BridgeJNI.Application_requestCoreArcheryAd(swigCPtr, this);
  }

  public void adLoadedOrFailedToLoad() {
    BridgeJNI.Application_adLoadedOrFailedToLoad(swigCPtr, this);
  }

  public void onPaused() {
    BridgeJNI.Application_onPaused(swigCPtr, this);
  }

  public void playerSuccessfullySignedIn() {
    BridgeJNI.Application_playerSuccessfullySignedIn(swigCPtr, this);
  }

  public void playerNotSignedIn() {
    BridgeJNI.Application_playerNotSignedIn(swigCPtr, this);
  }

  public void backButtonPressed() {
    BridgeJNI.Application_backButtonPressed(swigCPtr, this);
  }

  public SWIGTYPE_p_SoundBridge soundBridge() {
    long cPtr = BridgeJNI.Application_soundBridge(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_SoundBridge(cPtr, false);
  }

  public SWIGTYPE_p_GLfloat screenWidth() {
    // Unlike the handle getters, this never returns null and wraps the result with true as the
    // second argument, the same pattern used by screenHeight, realScreenWidth, realScreenHeight,
    // getBoundShader, planeIndexBuffer and textureId.
    return new SWIGTYPE_p_GLfloat(BridgeJNI.Application_screenWidth(swigCPtr, this), true);
  }

  public SWIGTYPE_p_GLfloat screenHeight() {
    return new SWIGTYPE_p_GLfloat(BridgeJNI.Application_screenHeight(swigCPtr, this), true);
  }

  public void setSoundBridge(SWIGTYPE_p_SoundBridge newSoundBridge) {
    BridgeJNI.Application_setSoundBridge(swigCPtr, this, SWIGTYPE_p_SoundBridge.getCPtr(newSoundBridge));
  }

  public void showOfferwallPromo() {
    BridgeJNI.Application_showOfferwallPromo(swigCPtr, this);
  }

  /**
   * Passes both the callback's handle, from SystemCallBack.getCPtr, and the Java object itself,
   * whereas setSoundBridge passes only a handle.
   */
  public void setSystemCallBack(SystemCallBack callBack) {
    BridgeJNI.Application_setSystemCallBack(swigCPtr, this, SystemCallBack.getCPtr(callBack), callBack);
  }

  public SystemCallBack systemCallBack() {
    long cPtr = BridgeJNI.Application_systemCallBack(swigCPtr, this);
    return (cPtr == 0) ? null : new SystemCallBack(cPtr, false);
  }

  public void setPlayerData(PlayerData newPlayerData) {
    BridgeJNI.Application_setPlayerData(swigCPtr, this, PlayerData.getCPtr(newPlayerData), newPlayerData);
  }

  public PlayerData playerData() {
    long cPtr = BridgeJNI.Application_playerData(swigCPtr, this);
    return (cPtr == 0) ? null : new PlayerData(cPtr, false);
  }

  public SWIGTYPE_p_Timer getTimerInstance() {
    long cPtr = BridgeJNI.Application_getTimerInstance(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_Timer(cPtr, false);
  }

  /**
   * elapsedMillis is forwarded unchanged as a Java int; this side applies no range check, so
   * negative values reach BridgeJNI as they are.
   */
  public void proceedTimers(int elapsedMillis) {
    BridgeJNI.Application_proceedTimers(swigCPtr, this, elapsedMillis);
  }

  public void registerTimer(SWIGTYPE_p_Timer timer) {
    BridgeJNI.Application_registerTimer(swigCPtr, this, SWIGTYPE_p_Timer.getCPtr(timer));
  }

  public void releaseTimerInstance(SWIGTYPE_p_Timer timer) {
    BridgeJNI.Application_releaseTimerInstance(swigCPtr, this, SWIGTYPE_p_Timer.getCPtr(timer));
  }

  public void sponsorBonusAdLoaded() {
    BridgeJNI.Application_sponsorBonusAdLoaded(swigCPtr, this);
  }

  public void sponsorBonusAdDismissed() {
    BridgeJNI.Application_sponsorBonusAdDismissed(swigCPtr, this);
  }

  public void sponsorBonusAdClaimed(int xpAmount) {
    BridgeJNI.Application_sponsorBonusAdClaimed(swigCPtr, this, xpAmount);
  }

  public void sponsorBonusNotFound() {
    BridgeJNI.Application_sponsorBonusNotFound(swigCPtr, this);
  }

  public void onLeaderBoardRankRetrievedEvent(String leaderboardId, int rank) {
    BridgeJNI.Application_onLeaderBoardRankRetrievedEvent(swigCPtr, this, leaderboardId, rank);
  }

  public void tutorialApproved() {
    BridgeJNI.Application_tutorialApproved(swigCPtr, this);
  }

  public void bindTexture(SWIGTYPE_p_GLuint textureName) {
    BridgeJNI.Application_bindTexture(swigCPtr, this, SWIGTYPE_p_GLuint.getCPtr(textureName));
  }

  public void setDefaultShader(SWIGTYPE_p_GLProgram newShader) {
    BridgeJNI.Application_setDefaultShader(swigCPtr, this, SWIGTYPE_p_GLProgram.getCPtr(newShader));
  }

  public SWIGTYPE_p_GLProgram defaultShader() {
    long cPtr = BridgeJNI.Application_defaultShader(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_GLProgram(cPtr, false);
  }

  public void setRealScreenDimensions(int width, int height) {
    BridgeJNI.Application_setRealScreenDimensions(swigCPtr, this, width, height);
  }

  public SWIGTYPE_p_GLfloat realScreenWidth() {
    return new SWIGTYPE_p_GLfloat(BridgeJNI.Application_realScreenWidth(swigCPtr, this), true);
  }

  public SWIGTYPE_p_GLfloat realScreenHeight() {
    return new SWIGTYPE_p_GLfloat(BridgeJNI.Application_realScreenHeight(swigCPtr, this), true);
  }

  public void setBoundShader(SWIGTYPE_p_GLuint newBindShader) {
    BridgeJNI.Application_setBoundShader(swigCPtr, this, SWIGTYPE_p_GLuint.getCPtr(newBindShader));
  }

  public SWIGTYPE_p_GLuint getBoundShader() {
    return new SWIGTYPE_p_GLuint(BridgeJNI.Application_getBoundShader(swigCPtr, this), true);
  }

  public SWIGTYPE_p_GLuint planeIndexBuffer() {
    return new SWIGTYPE_p_GLuint(BridgeJNI.Application_planeIndexBuffer(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ParticleSystem particleSystem() {
    long cPtr = BridgeJNI.Application_particleSystem(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_ParticleSystem(cPtr, false);
  }

  public void setSceneRoot(SWIGTYPE_p_Node newSceneRoot) {
    BridgeJNI.Application_setSceneRoot(swigCPtr, this, SWIGTYPE_p_Node.getCPtr(newSceneRoot));
  }

  public SWIGTYPE_p_Node sceneRoot() {
    long cPtr = BridgeJNI.Application_sceneRoot(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_Node(cPtr, false);
  }

  public void offerwallDismissed() {
    BridgeJNI.Application_offerwallDismissed(swigCPtr, this);
  }

  public void coinsSuccesfullyPurchased(int amount) {
    BridgeJNI.Application_coinsSuccesfullyPurchased(swigCPtr, this, amount);
  }

  public void showCoinPurchasePopup() {
    BridgeJNI.Application_showCoinPurchasePopup(swigCPtr, this);
  }

  public void provideTextureId(int textureId) {
    BridgeJNI.Application_provideTextureId(swigCPtr, this, textureId);
  }

  public void clearTextureIds() {
    BridgeJNI.Application_clearTextureIds(swigCPtr, this);
  }

  public void generateBuffers() {
    BridgeJNI.Application_generateBuffers(swigCPtr, this);
  }

  public SWIGTYPE_p_GLuint textureId(TextureName textureName) {
    // swigValue() is read before BridgeJNI is called, so a null textureName throws
    // NullPointerException here.
    return new SWIGTYPE_p_GLuint(BridgeJNI.Application_textureId(swigCPtr, this, textureName.swigValue()), true);
  }

  /**
   * Sends the observer's handle and the observer object; ApplicationEventObserver.getCPtr turns a
   * null observer into handle 0.
   */
  public void addObserver(ApplicationEventObserver observer) {
    BridgeJNI.Application_addObserver(swigCPtr, this, ApplicationEventObserver.getCPtr(observer), observer);
  }

  public boolean okToShowAd() {
    return BridgeJNI.Application_okToShowAd(swigCPtr, this);
  }

  public boolean okToShowLaunchAd() {
    return BridgeJNI.Application_okToShowLaunchAd(swigCPtr, this);
  }

  public void processTouchEvents() {
    BridgeJNI.Application_processTouchEvents(swigCPtr, this);
  }

  public void injectTouchEvent(TouchEvent event) {
    BridgeJNI.Application_injectTouchEvent(swigCPtr, this, TouchEvent.getCPtr(event), event);
  }

}
