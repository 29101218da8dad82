/*
 * Java side of a native observer of player-data changes: the constructor creates the native object
 * and connects it to this instance so native notifications can reach methods overridden in a Java
 * subclass. Each callback picks its bridge entry by exact class: the plain base class takes the
 * normal native call, while a subclass, typically arriving via super, takes the explicit entry
 * that runs the native base behaviour without dispatching back into the Java override. Ownership
 * follows the same delete and finalize rules as other wrappers, with methods to hand ownership to
 * native code or take it back.
 */
package com.evredor.clayhuntfree.swig;

public class PlayerDataObserver {
  /**
   * Native address, zeroed by delete or by disconnect.
   */
  private transient long swigCPtr;
  /**
   * Decides whether delete frees the native object; changed by the ownership methods and cleared
   * on disconnect.
   */
  protected transient boolean swigCMemOwn;

  protected PlayerDataObserver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Used when a PlayerData registers or unregisters this observer; a null observer yields 0.
   */
  protected static long getCPtr(PlayerDataObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Guarded so the native object is freed at most once even if delete and finalize both run.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared first so a second call cannot free the same address again.
        swigCMemOwn = false;
        BridgeJNI.delete_PlayerDataObserver(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops ownership before delete, so only the address is forgotten and the native object is left
   * intact.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, delete and finalize no longer free the native object, and the bridge is told the
   * Java side has given ownership up.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    BridgeJNI.PlayerDataObserver_change_ownership(this, swigCPtr, false);
  }

  /**
   * Reverses swigReleaseOwnership: the wrapper again frees the native object on delete, and the
   * bridge is told so.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    BridgeJNI.PlayerDataObserver_change_ownership(this, swigCPtr, true);
  }

  public PlayerDataObserver() {
    this(BridgeJNI.new_PlayerDataObserver(), true);
    // Connecting is what lets native notifications reach this instance's overrides; it needs
    // swigCPtr, which this(...) has just set, so it must come second.
    BridgeJNI.PlayerDataObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void soundsToggled(boolean value) {
    // Exact-class test rather than instanceof: only a plain PlayerDataObserver takes the
    // dispatching native call, and any subclass takes the explicit entry, so super.soundsToggled
    // from an override does not bounce back into that override and recurse.
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_soundsToggled(swigCPtr, this, value); else BridgeJNI.PlayerDataObserver_soundsToggledSwigExplicitPlayerDataObserver(swigCPtr, this, value);
  }

  public void vibrateToggled(boolean value) {
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_vibrateToggled(swigCPtr, this, value); else BridgeJNI.PlayerDataObserver_vibrateToggledSwigExplicitPlayerDataObserver(swigCPtr, this, value);
  }

  public void adFreeToggled(boolean value) {
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_adFreeToggled(swigCPtr, this, value); else BridgeJNI.PlayerDataObserver_adFreeToggledSwigExplicitPlayerDataObserver(swigCPtr, this, value);
  }

  public void tutorialRecordChanged(int seconds) {
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_tutorialRecordChanged(swigCPtr, this, seconds); else BridgeJNI.PlayerDataObserver_tutorialRecordChangedSwigExplicitPlayerDataObserver(swigCPtr, this, seconds);
  }

  public void arcadeRecordChanged(int wave) {
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_arcadeRecordChanged(swigCPtr, this, wave); else BridgeJNI.PlayerDataObserver_arcadeRecordChangedSwigExplicitPlayerDataObserver(swigCPtr, this, wave);
  }

  public void arcadeScoreSubmitted(int wave) {
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_arcadeScoreSubmitted(swigCPtr, this, wave); else BridgeJNI.PlayerDataObserver_arcadeScoreSubmittedSwigExplicitPlayerDataObserver(swigCPtr, this, wave);
  }

  public void beginnerScoreSubmitted(Score refScore) {
    // Score arguments travel as address plus object; a null score becomes address 0.
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_beginnerScoreSubmitted(swigCPtr, this, Score.getCPtr(refScore), refScore); else BridgeJNI.PlayerDataObserver_beginnerScoreSubmittedSwigExplicitPlayerDataObserver(swigCPtr, this, Score.getCPtr(refScore), refScore);
  }

  public void expertScoreSubmitted(Score refScore) {
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_expertScoreSubmitted(swigCPtr, this, Score.getCPtr(refScore), refScore); else BridgeJNI.PlayerDataObserver_expertScoreSubmittedSwigExplicitPlayerDataObserver(swigCPtr, this, Score.getCPtr(refScore), refScore);
  }

  public void proScoreSubmitted(Score refScore) {
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_proScoreSubmitted(swigCPtr, this, Score.getCPtr(refScore), refScore); else BridgeJNI.PlayerDataObserver_proScoreSubmittedSwigExplicitPlayerDataObserver(swigCPtr, this, Score.getCPtr(refScore), refScore);
  }

  public void tutorialTimeSubmitted(int tutorialTime) {
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_tutorialTimeSubmitted(swigCPtr, this, tutorialTime); else BridgeJNI.PlayerDataObserver_tutorialTimeSubmittedSwigExplicitPlayerDataObserver(swigCPtr, this, tutorialTime);
  }

  public void selectedMenuPageChanged(int page) {
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_selectedMenuPageChanged(swigCPtr, this, page); else BridgeJNI.PlayerDataObserver_selectedMenuPageChangedSwigExplicitPlayerDataObserver(swigCPtr, this, page);
  }

  public void beginnerHighScoreChanged(Score score) {
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_beginnerHighScoreChanged(swigCPtr, this, Score.getCPtr(score), score); else BridgeJNI.PlayerDataObserver_beginnerHighScoreChangedSwigExplicitPlayerDataObserver(swigCPtr, this, Score.getCPtr(score), score);
  }

  public void expertHighScoreChanged(Score score) {
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_expertHighScoreChanged(swigCPtr, this, Score.getCPtr(score), score); else BridgeJNI.PlayerDataObserver_expertHighScoreChangedSwigExplicitPlayerDataObserver(swigCPtr, this, Score.getCPtr(score), score);
  }

  public void proHighScoreChanged(Score score) {
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_proHighScoreChanged(swigCPtr, this, Score.getCPtr(score), score); else BridgeJNI.PlayerDataObserver_proHighScoreChangedSwigExplicitPlayerDataObserver(swigCPtr, this, Score.getCPtr(score), score);
  }

  public void coinAmountChanged(int coins) {
    // Same class test as every callback here; a subclass that does not override coinAmountChanged
    // still takes the explicit entry.
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_coinAmountChanged(swigCPtr, this, coins); else BridgeJNI.PlayerDataObserver_coinAmountChangedSwigExplicitPlayerDataObserver(swigCPtr, this, coins);
  }

  public void powerUpDurationCountChanged(int count) {
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_powerUpDurationCountChanged(swigCPtr, this, count); else BridgeJNI.PlayerDataObserver_powerUpDurationCountChangedSwigExplicitPlayerDataObserver(swigCPtr, this, count);
  }

  public void shotSpreadExtensionCountChanged(int count) {
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_shotSpreadExtensionCountChanged(swigCPtr, this, count); else BridgeJNI.PlayerDataObserver_shotSpreadExtensionCountChangedSwigExplicitPlayerDataObserver(swigCPtr, this, count);
  }

  public void handlingImprovementCountChanged(int count) {
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_handlingImprovementCountChanged(swigCPtr, this, count); else BridgeJNI.PlayerDataObserver_handlingImprovementCountChangedSwigExplicitPlayerDataObserver(swigCPtr, this, count);
  }

  public void arcadeExtraLivesChanged(int count) {
    // As with each other callback, a subclass override replaces this body entirely unless it calls
    // super.
    if (getClass() == PlayerDataObserver.class) BridgeJNI.PlayerDataObserver_arcadeExtraLivesChanged(swigCPtr, this, count); else BridgeJNI.PlayerDataObserver_arcadeExtraLivesChangedSwigExplicitPlayerDataObserver(swigCPtr, this, count);
  }

}
