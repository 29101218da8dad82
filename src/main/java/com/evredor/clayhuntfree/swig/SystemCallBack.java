/*
 * Two-way bridge between the game's native core and platform services: ads, offerwalls, purchases,
 * leaderboards, sign-in and analytics. The public constructor creates the native object and
 * connects it as a director, so native calls to these virtual methods reach whatever a Java
 * subclass overrides. Each instance method passes its pointer and itself to BridgeJNI. It uses the
 * plain native entry for an exact SystemCallBack and the explicit variant for a subclass. The
 * ownership flag decides whether delete frees the native object, and the ownership methods move
 * that duty between Java and native code.
 */
package com.evredor.clayhuntfree.swig;

public class SystemCallBack {
  private transient long swigCPtr;
  /**
   * True while Java must free the native object; delete, swigDirectorDisconnect,
   * swigReleaseOwnership and swigTakeOwnership all change it.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing pointer without connecting a director; the public constructor passes through
   * here first and then connects.
   */
  protected SystemCallBack(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to 0, so native code receives a null pointer when no callback object is given.
   */
  protected static long getCPtr(SystemCallBack obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Finalization falls back on delete, so an owned native object is freed even if delete is never
   * called explicitly.
   */
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so a finalizer and an explicit call cannot free the same object twice; a second
   * call sees pointer 0 and does nothing. Without ownership only the Java pointer is cleared and
   * the native object stays alive.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BridgeJNI.delete_SystemCallBack(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership before delete, so disconnecting only drops the pointer and leaves the native
   * object to its other owner.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Hands the duty to free over to the native side: a later delete only clears the pointer, and
   * change_ownership with false tells the bridge.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    BridgeJNI.SystemCallBack_change_ownership(this, swigCPtr, false);
  }

  /**
   * Reverse of swigReleaseOwnership: delete will free the native object again, and the bridge
   * records Java as owner.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    BridgeJNI.SystemCallBack_change_ownership(this, swigCPtr, true);
  }

  /**
   * Each ad tag getter reads a native string constant on every call instead of caching it in Java.
   */
  public static String getKAdTagLaunch() {
    return BridgeJNI.SystemCallBack_kAdTagLaunch_get();
  }

  public static String getKAdTagGameOverClayShooting() {
    return BridgeJNI.SystemCallBack_kAdTagGameOverClayShooting_get();
  }

  public static String getKAdTagGameOverArcade() {
    return BridgeJNI.SystemCallBack_kAdTagGameOverArcade_get();
  }

  public static String getKAdTagExitClayShooting() {
    return BridgeJNI.SystemCallBack_kAdTagExitClayShooting_get();
  }

  public static String getKAdTagExitArcade() {
    return BridgeJNI.SystemCallBack_kAdTagExitArcade_get();
  }

  public static String getKAdTagExitTutorial() {
    return BridgeJNI.SystemCallBack_kAdTagExitTutorial_get();
  }

  /**
   * The native object is created and owned first; director_connect then ties it to this instance
   * so native virtual calls reach Java overrides.
   */
  public SystemCallBack() {
    this(BridgeJNI.new_SystemCallBack(), true);
    BridgeJNI.SystemCallBack_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

   /**
    * Every callback below uses the same dispatch. An exact SystemCallBack calls the virtual native
    * method, while a subclass calls the SwigExplicit variant, which runs the native base behaviour
    * directly. A subclass override that calls super therefore reaches the base code instead of
    * being sent back into itself through the director, which would recurse.
    */
   public void cancelOfferwall() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_cancelOfferwall(swigCPtr, this); else BridgeJNI.SystemCallBack_cancelOfferwallSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void cancelSponsorBonusAd() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_cancelSponsorBonusAd(swigCPtr, this); else BridgeJNI.SystemCallBack_cancelSponsorBonusAdSwigExplicitSystemCallBack(swigCPtr, this);  }

   /**
    * The tag string goes to the native displayAd as is; the getKAdTag getters above supply native
    * tag strings.
    */
   public void displayAd(String tag) { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_displayAd(swigCPtr, this, tag); else BridgeJNI.SystemCallBack_displayAdSwigExplicitSystemCallBack(swigCPtr, this, tag);  }

   public void displayOfferwall() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_displayOfferwall(swigCPtr, this); else BridgeJNI.SystemCallBack_displayOfferwallSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void displaySponsorBonusAd() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_displaySponsorBonusAd(swigCPtr, this); else BridgeJNI.SystemCallBack_displaySponsorBonusAdSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void fetchOfferwall() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_fetchOfferwall(swigCPtr, this); else BridgeJNI.SystemCallBack_fetchOfferwallSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void fetchSponsorBonusAd() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_fetchSponsorBonusAd(swigCPtr, this); else BridgeJNI.SystemCallBack_fetchSponsorBonusAdSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void finish() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_finish(swigCPtr, this); else BridgeJNI.SystemCallBack_finishSwigExplicitSystemCallBack(swigCPtr, this);  }

   /**
    * Boolean queries use the same dispatch and return the native result; a subclass can override
    * them so that native code gets its answer from Java.
    */
   public boolean isAdAvailable() { return (getClass() == SystemCallBack.class) ? BridgeJNI.SystemCallBack_isAdAvailable(swigCPtr, this) : BridgeJNI.SystemCallBack_isAdAvailableSwigExplicitSystemCallBack(swigCPtr, this); }

   public boolean isOnline() { return (getClass() == SystemCallBack.class) ? BridgeJNI.SystemCallBack_isOnline(swigCPtr, this) : BridgeJNI.SystemCallBack_isOnlineSwigExplicitSystemCallBack(swigCPtr, this); }

   public boolean isSignedIn() { return (getClass() == SystemCallBack.class) ? BridgeJNI.SystemCallBack_isSignedIn(swigCPtr, this) : BridgeJNI.SystemCallBack_isSignedInSwigExplicitSystemCallBack(swigCPtr, this); }

   public void preloadAd() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_preloadAd(swigCPtr, this); else BridgeJNI.SystemCallBack_preloadAdSwigExplicitSystemCallBack(swigCPtr, this);  }

   /**
    * Each pack purchase has its own native entry and takes no arguments, so the method that is
    * called selects the pack.
    */
   public void purchaseBoosterPack() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_purchaseBoosterPack(swigCPtr, this); else BridgeJNI.SystemCallBack_purchaseBoosterPackSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void purchaseEnthusiastPack() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_purchaseEnthusiastPack(swigCPtr, this); else BridgeJNI.SystemCallBack_purchaseEnthusiastPackSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void purchaseExtremePack() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_purchaseExtremePack(swigCPtr, this); else BridgeJNI.SystemCallBack_purchaseExtremePackSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void purchaseProPack() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_purchaseProPack(swigCPtr, this); else BridgeJNI.SystemCallBack_purchaseProPackSwigExplicitSystemCallBack(swigCPtr, this);  }

   /**
    * The message text is forwarded to the native shareScore with no formatting in Java.
    */
   public void shareScore(String message) { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_shareScore(swigCPtr, this, message); else BridgeJNI.SystemCallBack_shareScoreSwigExplicitSystemCallBack(swigCPtr, this, message);  }

   public void showAchievements() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_showAchievements(swigCPtr, this); else BridgeJNI.SystemCallBack_showAchievementsSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void showArcadeLeaderboard() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_showArcadeLeaderboard(swigCPtr, this); else BridgeJNI.SystemCallBack_showArcadeLeaderboardSwigExplicitSystemCallBack(swigCPtr, this);  }

   /**
    * Leaderboard display has one method per board (beginner, expert, pro, tutorial, arcade) plus
    * showListOfLeaderboards.
    */
   public void showBeginnerClayShootingLeaderboard() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_showBeginnerClayShootingLeaderboard(swigCPtr, this); else BridgeJNI.SystemCallBack_showBeginnerClayShootingLeaderboardSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void showClayHuntPRO() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_showClayHuntPRO(swigCPtr, this); else BridgeJNI.SystemCallBack_showClayHuntPROSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void showExpertClayShootingLeaderboard() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_showExpertClayShootingLeaderboard(swigCPtr, this); else BridgeJNI.SystemCallBack_showExpertClayShootingLeaderboardSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void showInstructions() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_showInstructions(swigCPtr, this); else BridgeJNI.SystemCallBack_showInstructionsSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void showListOfLeaderboards() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_showListOfLeaderboards(swigCPtr, this); else BridgeJNI.SystemCallBack_showListOfLeaderboardsSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void showMoreGames() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_showMoreGames(swigCPtr, this); else BridgeJNI.SystemCallBack_showMoreGamesSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void showNotEnoughCoinsPopup() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_showNotEnoughCoinsPopup(swigCPtr, this); else BridgeJNI.SystemCallBack_showNotEnoughCoinsPopupSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void showProClayShootingLeaderboard() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_showProClayShootingLeaderboard(swigCPtr, this); else BridgeJNI.SystemCallBack_showProClayShootingLeaderboardSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void showTutorialLeaderboard() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_showTutorialLeaderboard(swigCPtr, this); else BridgeJNI.SystemCallBack_showTutorialLeaderboardSwigExplicitSystemCallBack(swigCPtr, this);  }

   /**
    * Sign-in and sign-out take no arguments; isSignedIn above is the matching query through the
    * same dispatch.
    */
   public void signInToGooglePlus() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_signInToGooglePlus(swigCPtr, this); else BridgeJNI.SystemCallBack_signInToGooglePlusSwigExplicitSystemCallBack(swigCPtr, this);  }

   public void signOutFromGooglePlus() { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_signOutFromGooglePlus(swigCPtr, this); else BridgeJNI.SystemCallBack_signOutFromGooglePlusSwigExplicitSystemCallBack(swigCPtr, this);  }

   /**
    * The achievement id is forwarded unchanged and is not checked in Java.
    */
   public void submitAchievement(String id) { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_submitAchievement(swigCPtr, this, id); else BridgeJNI.SystemCallBack_submitAchievementSwigExplicitSystemCallBack(swigCPtr, this, id);  }

   /**
    * Two trackEvent overloads map to separate native entries, __SWIG_0 with a label and __SWIG_1
    * without, so callers choose the labelled form by passing three strings before the int.
    */
   public void trackEvent(String category, String action, String label, int value) { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_trackEvent__SWIG_0(swigCPtr, this, category, action, label, value); else BridgeJNI.SystemCallBack_trackEventSwigExplicitSystemCallBack__SWIG_0(swigCPtr, this, category, action, label, value);  }

   public void trackEvent(String category, String action, int value) { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_trackEvent__SWIG_1(swigCPtr, this, category, action, value); else BridgeJNI.SystemCallBack_trackEventSwigExplicitSystemCallBack__SWIG_1(swigCPtr, this, category, action, value);  }

   /**
    * Forwards the view name as given; like every method here, a call after delete passes pointer 0
    * to native code.
    */
   public void viewOpened(String name) { if (getClass() == SystemCallBack.class) BridgeJNI.SystemCallBack_viewOpened(swigCPtr, this, name); else BridgeJNI.SystemCallBack_viewOpenedSwigExplicitSystemCallBack(swigCPtr, this, name);  }

}
