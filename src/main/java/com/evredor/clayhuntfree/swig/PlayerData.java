/*
 * Wraps a native player-data object by its address: every getter and setter, covering records,
 * settings, per-difficulty scores, coins and upgrade counts, forwards to a BridgeJNI call with
 * that address and this object. An instance made through the public constructor owns its native
 * object and frees it once, in delete or finalize. Score and ArcadeGameStatistics objects returned
 * here are built without ownership, so dropping them never frees native memory.
 */
package com.evredor.clayhuntfree.swig;

public class PlayerData {
  /**
   * Native address, or 0 once delete has run; methods called after that pass 0 to the native side.
   */
  private transient long swigCPtr;
  /**
   * When true, delete frees the native object; wrappers built with false only forget the address.
   */
  protected transient boolean swigCMemOwn;

  protected PlayerData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives other wrappers and the bridge this object's address; a null wrapper yields 0 instead of
   * throwing.
   */
  protected static long getCPtr(PlayerData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection free an owned native object that was never deleted explicitly.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and guarded so repeat calls, or a call racing with finalize, free the native
   * object at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete so no later path can free the same address
        // again.
        swigCMemOwn = false;
        BridgeJNI.delete_PlayerData(swigCPtr);
      }
      // Zeroed even when not owned, so this wrapper stops using an address it never controlled.
      swigCPtr = 0;
    }
  }

  public PlayerData() {
    // Allocates a fresh native object and takes ownership of it.
    this(BridgeJNI.new_PlayerData(), true);
  }

  public int tutorialRecord() {
    // Passing this with the address keeps the wrapper reachable for the whole native call, so
    // finalize cannot free the object mid-call.
    return BridgeJNI.PlayerData_tutorialRecord(swigCPtr, this);
  }

  public boolean isSoundsEnabled() {
    return BridgeJNI.PlayerData_isSoundsEnabled(swigCPtr, this);
  }

  public boolean isVibrateEnabled() {
    return BridgeJNI.PlayerData_isVibrateEnabled(swigCPtr, this);
  }

  public boolean isAdFree() {
    return BridgeJNI.PlayerData_isAdFree(swigCPtr, this);
  }

  public void setTutorialRecord(int seconds) {
    BridgeJNI.PlayerData_setTutorialRecord(swigCPtr, this, seconds);
  }

  public void setSoundsEnabled(boolean value) {
    BridgeJNI.PlayerData_setSoundsEnabled(swigCPtr, this, value);
  }

  public void setVibrateEnabled(boolean value) {
    BridgeJNI.PlayerData_setVibrateEnabled(swigCPtr, this, value);
  }

  public void setAdFree(boolean value) {
    BridgeJNI.PlayerData_setAdFree(swigCPtr, this, value);
  }

  public int arcadeRecord() {
    return BridgeJNI.PlayerData_arcadeRecord(swigCPtr, this);
  }

  public void setArcadeRecord(int wave) {
    BridgeJNI.PlayerData_setArcadeRecord(swigCPtr, this, wave);
  }

  public void submitArcadeScore(int wave) {
    BridgeJNI.PlayerData_submitArcadeScore(swigCPtr, this, wave);
  }

  public void submitBeginnerScore(Score score) {
    // A null score reaches the native side as address 0 through Score.getCPtr.
    BridgeJNI.PlayerData_submitBeginnerScore(swigCPtr, this, Score.getCPtr(score), score);
  }

  public void submitExpertScore(Score score) {
    BridgeJNI.PlayerData_submitExpertScore(swigCPtr, this, Score.getCPtr(score), score);
  }

  public void submitProScore(Score score) {
    BridgeJNI.PlayerData_submitProScore(swigCPtr, this, Score.getCPtr(score), score);
  }

  public void submitTutorialTime(int tutorialTime) {
    BridgeJNI.PlayerData_submitTutorialTime(swigCPtr, this, tutorialTime);
  }

  public void storeSelectedMenuPage(int page) {
    BridgeJNI.PlayerData_storeSelectedMenuPage(swigCPtr, this, page);
  }

  public void registerObserver(PlayerDataObserver observer) {
    // The observer is passed as both address and object; a null observer becomes address 0.
    BridgeJNI.PlayerData_registerObserver(swigCPtr, this, PlayerDataObserver.getCPtr(observer), observer);
  }

  public void unRegisterObserver(PlayerDataObserver observer) {
    BridgeJNI.PlayerData_unRegisterObserver(swigCPtr, this, PlayerDataObserver.getCPtr(observer), observer);
  }

  public Score beginnerHighScore() {
    // Address 0 from native is returned as null; any other address is wrapped without ownership,
    // so the Score never frees it.
    long cPtr = BridgeJNI.PlayerData_beginnerHighScore(swigCPtr, this);
    return (cPtr == 0) ? null : new Score(cPtr, false);
  }

  public Score expertHighScore() {
    long cPtr = BridgeJNI.PlayerData_expertHighScore(swigCPtr, this);
    return (cPtr == 0) ? null : new Score(cPtr, false);
  }

  public Score proHighScore() {
    long cPtr = BridgeJNI.PlayerData_proHighScore(swigCPtr, this);
    return (cPtr == 0) ? null : new Score(cPtr, false);
  }

  public void setBeginnerHighScore(Score beginnerHighScore) {
    BridgeJNI.PlayerData_setBeginnerHighScore(swigCPtr, this, Score.getCPtr(beginnerHighScore), beginnerHighScore);
  }

  public void setExpertHighScore(Score expertHighScore) {
    BridgeJNI.PlayerData_setExpertHighScore(swigCPtr, this, Score.getCPtr(expertHighScore), expertHighScore);
  }

  public void setProHighScore(Score proHighScore) {
    BridgeJNI.PlayerData_setProHighScore(swigCPtr, this, Score.getCPtr(proHighScore), proHighScore);
  }

  public int getCoinAmount() {
    return BridgeJNI.PlayerData_getCoinAmount(swigCPtr, this);
  }

  public void setCoinAmount(int newValue) {
    BridgeJNI.PlayerData_setCoinAmount(swigCPtr, this, newValue);
  }

  public int previouslySelectedMenuPage() {
    return BridgeJNI.PlayerData_previouslySelectedMenuPage(swigCPtr, this);
  }

  public int getPowerUpDurationCount() {
    return BridgeJNI.PlayerData_getPowerUpDurationCount(swigCPtr, this);
  }

  public void setPowerUpDurationCount(int newValue) {
    BridgeJNI.PlayerData_setPowerUpDurationCount(swigCPtr, this, newValue);
  }

  public int getShotSpreadExtensionCount() {
    return BridgeJNI.PlayerData_getShotSpreadExtensionCount(swigCPtr, this);
  }

  public void setShotSpreadExtensionCount(int newValue) {
    BridgeJNI.PlayerData_setShotSpreadExtensionCount(swigCPtr, this, newValue);
  }

  public int getHandlingImprovementCount() {
    return BridgeJNI.PlayerData_getHandlingImprovementCount(swigCPtr, this);
  }

  public void setHandlingImprovementCount(int newValue) {
    BridgeJNI.PlayerData_setHandlingImprovementCount(swigCPtr, this, newValue);
  }

  public int getArcadeExtraLives() {
    return BridgeJNI.PlayerData_getArcadeExtraLives(swigCPtr, this);
  }

  public void setArcadeExtraLives(int newValue) {
    BridgeJNI.PlayerData_setArcadeExtraLives(swigCPtr, this, newValue);
  }

  public ArcadeGameStatistics getArcadeGameStatistics() {
    // As with the scores, 0 becomes null and the statistics wrapper does not own its native
    // object.
    long cPtr = BridgeJNI.PlayerData_getArcadeGameStatistics(swigCPtr, this);
    return (cPtr == 0) ? null : new ArcadeGameStatistics(cPtr, false);
  }

}
