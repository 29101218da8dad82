/*
 * Declares the static boundary between the Java side of the game and its native engine. Most
 * native methods take or return native object addresses as long values, and the proxy classes
 * (Application, Score, PlayerData, TouchEvent and the rest) forward each instance call here with
 * their own address. The static SwigDirector methods at the end run the other way: native code
 * calls them to reach Java overrides of SystemCallBack and PlayerDataObserver. The static
 * initializer runs swig_module_init before any other member can be used, so the native library
 * must already be loaded when this class is first touched.
 */
package com.evredor.clayhuntfree.swig;

/**
 * Holds only static members. No Java-side state lives here; all state sits in the native objects
 * whose addresses are passed in, so two proxies holding the same address act on the same object.
 */
public class BridgeJNI {


	/**
	 * Runs once, when the JVM first initializes this class, and before any other static method
	 * here can run. If no loaded library defines swig_module_init, the call throws
	 * UnsatisfiedLinkError. That error escapes the initializer as is, and every later use of the
	 * class then fails with NoClassDefFoundError.
	 */
	static
	{
		swig_module_init();
	}

	/**
	 * Private, so the static block above is its only caller. It takes no arguments and returns
	 * nothing, so its effect is purely native module setup that has to come before any other call.
	 */
	private static final native void swig_module_init();
	/**
	 * Calls on Application share one shape. jarg1 is the native address held by the proxy, and
	 * jarg1_ is the proxy itself, passed alongside so the Java object stays reachable while native
	 * code uses the address. The String and int here are forwarded as event data with no checks,
	 * so a null String goes straight to native code.
	 */
	public static final native void Application_onLeaderBoardRankRetrievedEvent(long jarg1, Application jarg1_, String jarg2, int jarg3);
	public static final native long Application_textureId(long jarg1, Application jarg1_, int jarg2);
	/**
	 * Texture ids have a getter (textureId), a provider and a clear call (clearTextureIds). They
	 * share state only on the native side, so nothing in Java enforces an order between providing,
	 * reading and clearing.
	 */
	public static final native void Application_provideTextureId(long jarg1, Application jarg1_, int jarg2);
	/**
	 * Receiver-only notifications like this one and onPaused carry no data and return nothing.
	 * Their outcome can be seen only through later queries or callbacks.
	 */
	public static final native void Application_backButtonPressed(long jarg1, Application jarg1_);
	public static final native void Application_onPaused(long jarg1, Application jarg1_);
	/**
	 * The texture argument is a bare address with no Java proxy beside it, so nothing here keeps
	 * its owner alive. The caller must make sure the native object outlives the call.
	 */
	public static final native void Application_bindTexture(long jarg1, Application jarg1_, long jarg2);
	/**
	 * The bound shader travels as a raw address in both directions, both here and in
	 * setBoundShader. A zero value is how a null native pointer would appear in this convention.
	 */
	public static final native long Application_getBoundShader(long jarg1, Application jarg1_);
	public static final native void Application_setBoundShader(long jarg1, Application jarg1_, long jarg2);
	/**
	 * Takes only the receiver. Buffer creation happens entirely natively and returns nothing, so a
	 * failure cannot be reported back through this call.
	 */
	public static final native void Application_generateBuffers(long jarg1, Application jarg1_);
	/**
	 * Static-style accessor: no receiver is passed, because it returns the address of a shared
	 * Application. The proxy side wraps the result, and an address of zero stands for a native
	 * null.
	 */
	public static final native long Application_instance();
	/**
	 * Takes no receiver and returns nothing, so callers get the created object afterwards through
	 * instance() above. The two calls are meant to be used in that order.
	 */
	public static final native void Application_createInstance();
	/**
	 * The width and height getters and their real-screen counterparts all return long.
	 * setRealScreenDimensions further down takes plain ints, so values it stores come in through a
	 * narrower type than the getters hand back.
	 */
	public static final native long Application_screenWidth(long jarg1, Application jarg1_);
	public static final native long Application_screenHeight(long jarg1, Application jarg1_);
	public static final native long Application_realScreenWidth(long jarg1, Application jarg1_);
	public static final native long Application_realScreenHeight(long jarg1, Application jarg1_);
	/**
	 * Both dimensions are passed as int in one call, so width and height are always updated
	 * together from the Java side.
	 */
	public static final native void Application_setRealScreenDimensions(long jarg1, Application jarg1_, int jarg2, int jarg3);
	/**
	 * Returns a raw address. The matching setter, setSceneRoot, takes a bare long as well, so
	 * neither direction passes a proxy that keeps the scene root alive.
	 */
	public static final native long Application_sceneRoot(long jarg1, Application jarg1_);
	public static final native long Application_defaultShader(long jarg1, Application jarg1_);
	public static final native void Application_setDefaultShader(long jarg1, Application jarg1_, long jarg2);
	public static final native long Application_particleSystem(long jarg1, Application jarg1_);
	public static final native long Application_planeIndexBuffer(long jarg1, Application jarg1_);
	/**
	 * playerData returns an address. setPlayerData below also passes the PlayerData proxy, so that
	 * object stays reachable while native code stores the address.
	 */
	public static final native long Application_playerData(long jarg1, Application jarg1_);
	public static final native void Application_setPlayerData(long jarg1, Application jarg1_, long jarg2, PlayerData jarg2_);
	/**
	 * Timers move across as raw addresses. registerTimer hands one in, getTimerInstance hands one
	 * out and releaseTimerInstance takes one back, so a pointer from getTimerInstance is what the
	 * release call expects.
	 */
	public static final native void Application_registerTimer(long jarg1, Application jarg1_, long jarg2);
	public static final native long Application_getTimerInstance(long jarg1, Application jarg1_);
	public static final native void Application_releaseTimerInstance(long jarg1, Application jarg1_, long jarg2);
	/**
	 * The TouchEvent proxy is passed with its address. Injection and handling are split:
	 * processTouchEvents is the separate call that acts on what has been injected.
	 */
	public static final native void Application_injectTouchEvent(long jarg1, Application jarg1_, long jarg2, TouchEvent jarg2_);
	public static final native void Application_processTouchEvents(long jarg1, Application jarg1_);
	/**
	 * The sound bridge goes in and comes out as a bare address. The system callback on the next
	 * lines is set with its proxy instead, which keeps the Java SystemCallBack reachable while
	 * native code holds it.
	 */
	public static final native void Application_setSoundBridge(long jarg1, Application jarg1_, long jarg2);
	public static final native long Application_soundBridge(long jarg1, Application jarg1_);
	/**
	 * The SystemCallBack passed here is typically a Java subclass connected as a director. Native
	 * calls on it come back through the SwigDirector_SystemCallBack methods below.
	 */
	public static final native void Application_setSystemCallBack(long jarg1, Application jarg1_, long jarg2, SystemCallBack jarg2_);
	public static final native long Application_systemCallBack(long jarg1, Application jarg1_);
	public static final native void Application_setSceneRoot(long jarg1, Application jarg1_, long jarg2);
	/**
	 * Advances native timers by an int amount. The unit and any bounds are decided natively; the
	 * value is forwarded unchanged, including zero or negative numbers.
	 */
	public static final native void Application_proceedTimers(long jarg1, Application jarg1_, int jarg2);
	public static final native void Application_clearTextureIds(long jarg1, Application jarg1_);
	/**
	 * The following receiver-only or receiver-plus-int calls report platform outcomes into the
	 * engine, such as tutorial approval, offerwall state, sign-in, ad loading, purchases and
	 * sponsor bonuses.
	 */
	public static final native void Application_tutorialApproved(long jarg1, Application jarg1_);
	public static final native void Application_showOfferwallPromo(long jarg1, Application jarg1_);
	public static final native void Application_offerwallDismissed(long jarg1, Application jarg1_);
	public static final native void Application_playerNotSignedIn(long jarg1, Application jarg1_);
	public static final native void Application_playerSuccessfullySignedIn(long jarg1, Application jarg1_);
	public static final native void Application_adLoadedOrFailedToLoad(long jarg1, Application jarg1_);
	/**
	 * Both ok-to-show queries return a plain boolean computed natively. Java cannot see the
	 * reasoning behind a false result.
	 */
	public static final native boolean Application_okToShowAd(long jarg1, Application jarg1_);
	public static final native boolean Application_okToShowLaunchAd(long jarg1, Application jarg1_);
	/**
	 * The int is forwarded unchanged. The native side decides what the count means and whether to
	 * notify observers registered through addObserver.
	 */
	public static final native void Application_coinsSuccesfullyPurchased(long jarg1, Application jarg1_, int jarg2);
	public static final native void Application_showCoinPurchasePopup(long jarg1, Application jarg1_);
	public static final native void Application_sponsorBonusAdClaimed(long jarg1, Application jarg1_, int jarg2);
	public static final native void Application_sponsorBonusAdDismissed(long jarg1, Application jarg1_);
	public static final native void Application_sponsorBonusAdLoaded(long jarg1, Application jarg1_);
	public static final native void Application_sponsorBonusNotFound(long jarg1, Application jarg1_);
	public static final native void Application_requestCoreArcheryAd(long jarg1, Application jarg1_);
	/**
	 * Passes both the observer's address and its proxy. The proxy stays reachable for the duration
	 * of this call; whether it must stay alive after that depends on the native side, so callers
	 * should keep their own reference.
	 */
	public static final native void Application_addObserver(long jarg1, Application jarg1_, long jarg2, ApplicationEventObserver jarg2_);
	/**
	 * Destroys the native object at this address. Afterwards the address must not be passed to any
	 * other method here, and calling it twice with the same value would free it twice.
	 */
	public static final native void delete_Application(long jarg1);
	/**
	 * Returns a boolean result from the native observer for an int event code. The codes
	 * themselves are defined natively.
	 */
	public static final native boolean ApplicationEventObserver_onApplicationEvent(long jarg1, ApplicationEventObserver jarg1_, int jarg2);
	public static final native void ApplicationEventObserver_onLeaderBoardRankRetrieved(long jarg1, ApplicationEventObserver jarg1_, String jarg2, int jarg3);
	public static final native void ApplicationEventObserver_onOfferwallDismissed(long jarg1, ApplicationEventObserver jarg1_);
	public static final native void ApplicationEventObserver_offerwallPromoRequested(long jarg1, ApplicationEventObserver jarg1_);
	public static final native void ApplicationEventObserver_onCoinsSuccesfullyPurchased(long jarg1, ApplicationEventObserver jarg1_, int jarg2);
	public static final native void ApplicationEventObserver_onAdLoadedOrFailedToLoad(long jarg1, ApplicationEventObserver jarg1_);
	public static final native void ApplicationEventObserver_onSponsorBonusClaimed(long jarg1, ApplicationEventObserver jarg1_, int jarg2);
	public static final native void ApplicationEventObserver_onSponsorBonusAdLoaded(long jarg1, ApplicationEventObserver jarg1_);
	public static final native void ApplicationEventObserver_onSponsorBonusAdNotFound(long jarg1, ApplicationEventObserver jarg1_);
	public static final native void ApplicationEventObserver_onSponsorBonusDismissed(long jarg1, ApplicationEventObserver jarg1_);
	public static final native void ApplicationEventObserver_onCoreArcheryAdRequested(long jarg1, ApplicationEventObserver jarg1_);
	/**
	 * Creates a native observer and returns its address. The caller owns it until it is passed to
	 * delete_ApplicationEventObserver.
	 */
	public static final native long new_ApplicationEventObserver();
	public static final native void delete_ApplicationEventObserver(long jarg1);
	/**
	 * The _get/_set pairs below read and write native fields directly. There is no validation on
	 * the Java side, so any int, including a negative one, reaches native code, and reset clears
	 * them natively.
	 */
	public static final native void ArcadeGameStatistics_reset(long jarg1, ArcadeGameStatistics jarg1_);
	public static final native int ArcadeGameStatistics_hitsInRow10_get(long jarg1, ArcadeGameStatistics jarg1_);
	public static final native void ArcadeGameStatistics_hitsInRow10_set(long jarg1, ArcadeGameStatistics jarg1_, int jarg2);
	public static final native int ArcadeGameStatistics_hitsInRow30_get(long jarg1, ArcadeGameStatistics jarg1_);
	public static final native void ArcadeGameStatistics_hitsInRow30_set(long jarg1, ArcadeGameStatistics jarg1_, int jarg2);
	public static final native int ArcadeGameStatistics_hitsInRow50_get(long jarg1, ArcadeGameStatistics jarg1_);
	public static final native void ArcadeGameStatistics_hitsInRow50_set(long jarg1, ArcadeGameStatistics jarg1_, int jarg2);
	/**
	 * new_/delete_ pairs like this one create and destroy native objects. The long from new_ is
	 * the address the proxy keeps and later hands to delete_.
	 */
	public static final native long new_ArcadeGameStatistics();
	public static final native void delete_ArcadeGameStatistics(long jarg1);
	/**
	 * Score queries return int values computed natively. For example, totalScore and
	 * leaderBoardScore are two separate calls, so any difference between them comes from native
	 * code.
	 */
	public static final native int Score_totalScore(long jarg1, Score jarg1_);
	public static final native int Score_leaderBoardScore(long jarg1, Score jarg1_);
	public static final native int Score_getShellBonus(long jarg1, Score jarg1_);
	public static final native void Score_setShellBonus(long jarg1, Score jarg1_, int jarg2);
	public static final native int Score_maxScore(long jarg1, Score jarg1_);
	public static final native int Score_difficulty(long jarg1, Score jarg1_);
	public static final native int Score_nextRound(long jarg1, Score jarg1_);
	public static final native void Score_setNextRound(long jarg1, Score jarg1_, int jarg2);
	/**
	 * setAsHighScore and isHighScore pair up: the setter marks the native Score, and the query
	 * reads that mark back.
	 */
	public static final native void Score_setAsHighScore(long jarg1, Score jarg1_);
	public static final native boolean Score_isHighScore(long jarg1, Score jarg1_);
	/**
	 * isMarked and markPigeon take an int index, which is forwarded unchecked. An index outside
	 * what the native Score holds is not caught on the Java side.
	 */
	public static final native boolean Score_isMarked(long jarg1, Score jarg1_, int jarg2);
	public static final native void Score_markPigeon(long jarg1, Score jarg1_, int jarg2);
	/**
	 * The String is a file path handed to native I/O. Loading and saving return nothing, so any
	 * failure to read or write is not reported through these calls.
	 */
	public static final native void Score_loadFromFile(long jarg1, Score jarg1_, String jarg2);
	public static final native void Score_saveToFile(long jarg1, Score jarg1_, String jarg2);
	/**
	 * The observer is passed as a bare address without a proxy, so nothing keeps a Java owner of
	 * that observer alive from this call.
	 */
	public static final native void Score_setObserver(long jarg1, Score jarg1_, long jarg2);
	/**
	 * Sets up the Score with two ints whose meaning is native. Both are forwarded without range
	 * checks.
	 */
	public static final native void Score_setUp(long jarg1, Score jarg1_, int jarg2, int jarg3);
	/**
	 * The __SWIG_0 and __SWIG_1 suffixes keep the native entry names distinct for two native
	 * constructor overloads. This one takes an int and the one below takes nothing.
	 */
	public static final native long new_Score__SWIG_0(int jarg1);
	public static final native void delete_Score(long jarg1);
	/**
	 * Copies between two native Scores. Both addresses and both proxies are passed, so each Java
	 * object stays reachable during the copy.
	 */
	public static final native void Score_copy(long jarg1, Score jarg1_, long jarg2, Score jarg2_);
	public static final native long new_Score__SWIG_1();
	/**
	 * ScoreObserver methods are plain forwarding calls on a native observer. Unlike
	 * PlayerDataObserver, no director trampolines for it appear here, so these calls do not route
	 * to Java overrides.
	 */
	public static final native void ScoreObserver_scoreUpdated(long jarg1, ScoreObserver jarg1_);
	public static final native void ScoreObserver_scoreRoundUpdated(long jarg1, ScoreObserver jarg1_);
	public static final native void ScoreObserver_shellBonusUpdated(long jarg1, ScoreObserver jarg1_);
	public static final native void ScoreObserver_maxScoreUpdated(long jarg1, ScoreObserver jarg1_);
	public static final native void ScoreObserver_highScoreUpdated(long jarg1, ScoreObserver jarg1_);
	public static final native void delete_ScoreObserver(long jarg1);
	/**
	 * The PlayerData getters return plain values read from the native object, while the high-score
	 * getters further down return addresses that the caller must wrap.
	 */
	public static final native boolean PlayerData_isAdFree(long jarg1, PlayerData jarg1_);
	/**
	 * Observers are registered and unregistered with address plus proxy. The proxy keeps the Java
	 * observer reachable during each call, but not after registration, so callers have to hold
	 * their own reference.
	 */
	public static final native void PlayerData_registerObserver(long jarg1, PlayerData jarg1_, long jarg2, PlayerDataObserver jarg2_);
	public static final native void PlayerData_unRegisterObserver(long jarg1, PlayerData jarg1_, long jarg2, PlayerDataObserver jarg2_);
	public static final native boolean PlayerData_isSoundsEnabled(long jarg1, PlayerData jarg1_);
	public static final native boolean PlayerData_isVibrateEnabled(long jarg1, PlayerData jarg1_);
	public static final native int PlayerData_getCoinAmount(long jarg1, PlayerData jarg1_);
	public static final native int PlayerData_getPowerUpDurationCount(long jarg1, PlayerData jarg1_);
	public static final native int PlayerData_getHandlingImprovementCount(long jarg1, PlayerData jarg1_);
	public static final native int PlayerData_getShotSpreadExtensionCount(long jarg1, PlayerData jarg1_);
	public static final native int PlayerData_getArcadeExtraLives(long jarg1, PlayerData jarg1_);
	/**
	 * Returns the address of a native Score owned by PlayerData. If the caller wraps it, the
	 * wrapper should not free it, since PlayerData still holds it.
	 */
	public static final native long PlayerData_beginnerHighScore(long jarg1, PlayerData jarg1_);
	public static final native long PlayerData_expertHighScore(long jarg1, PlayerData jarg1_);
	public static final native long PlayerData_proHighScore(long jarg1, PlayerData jarg1_);
	public static final native int PlayerData_tutorialRecord(long jarg1, PlayerData jarg1_);
	public static final native int PlayerData_arcadeRecord(long jarg1, PlayerData jarg1_);
	public static final native int PlayerData_previouslySelectedMenuPage(long jarg1, PlayerData jarg1_);
	/**
	 * Setters forward the value unchanged. Change notifications, if any, come back through the
	 * PlayerDataObserver director methods below.
	 */
	public static final native void PlayerData_setAdFree(long jarg1, PlayerData jarg1_, boolean jarg2);
	public static final native void PlayerData_setSoundsEnabled(long jarg1, PlayerData jarg1_, boolean jarg2);
	public static final native void PlayerData_setVibrateEnabled(long jarg1, PlayerData jarg1_, boolean jarg2);
	public static final native void PlayerData_setCoinAmount(long jarg1, PlayerData jarg1_, int jarg2);
	public static final native void PlayerData_setPowerUpDurationCount(long jarg1, PlayerData jarg1_, int jarg2);
	public static final native void PlayerData_setHandlingImprovementCount(long jarg1, PlayerData jarg1_, int jarg2);
	public static final native void PlayerData_setShotSpreadExtensionCount(long jarg1, PlayerData jarg1_, int jarg2);
	public static final native void PlayerData_setArcadeExtraLives(long jarg1, PlayerData jarg1_, int jarg2);
	/**
	 * Passes a Score address and its proxy. The native side decides whether it copies the Score or
	 * keeps the address.
	 */
	public static final native void PlayerData_setBeginnerHighScore(long jarg1, PlayerData jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerData_setExpertHighScore(long jarg1, PlayerData jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerData_setProHighScore(long jarg1, PlayerData jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerData_setTutorialRecord(long jarg1, PlayerData jarg1_, int jarg2);
	public static final native void PlayerData_setArcadeRecord(long jarg1, PlayerData jarg1_, int jarg2);
	/**
	 * A free function rather than a PlayerData method, despite where it sits. It takes no receiver
	 * and returns a native address.
	 */
	public static final native long SoundSystem();
	/**
	 * submit calls differ from the set calls above: submit hands in a result, and the native side
	 * may then update records and notify observers through the submitted and changed callbacks.
	 */
	public static final native void PlayerData_submitTutorialTime(long jarg1, PlayerData jarg1_, int jarg2);
	public static final native void PlayerData_submitArcadeScore(long jarg1, PlayerData jarg1_, int jarg2);
	public static final native void PlayerData_submitBeginnerScore(long jarg1, PlayerData jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerData_submitExpertScore(long jarg1, PlayerData jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerData_submitProScore(long jarg1, PlayerData jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerData_storeSelectedMenuPage(long jarg1, PlayerData jarg1_, int jarg2);
	/**
	 * Returns the address of the native statistics object held by PlayerData, for use with the
	 * ArcadeGameStatistics calls above.
	 */
	public static final native long PlayerData_getArcadeGameStatistics(long jarg1, PlayerData jarg1_);
	/**
	 * Creates a native PlayerData and returns its address. Ownership stays with the caller until
	 * delete_PlayerData is called.
	 */
	public static final native long new_PlayerData();
	public static final native void delete_PlayerData(long jarg1);
	/**
	 * Each observer callback has a plain entry and a SwigExplicit entry. The plain one dispatches
	 * virtually, which can reach a Java override through a director. The explicit one runs the
	 * native base implementation, so a Java override can call its super method without looping
	 * back into itself.
	 */
	public static final native void PlayerDataObserver_adFreeToggled(long jarg1, PlayerDataObserver jarg1_, boolean jarg2);
	public static final native void PlayerDataObserver_adFreeToggledSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, boolean jarg2);
	public static final native void PlayerDataObserver_soundsToggled(long jarg1, PlayerDataObserver jarg1_, boolean jarg2);
	public static final native void PlayerDataObserver_soundsToggledSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, boolean jarg2);
	public static final native void PlayerDataObserver_vibrateToggled(long jarg1, PlayerDataObserver jarg1_, boolean jarg2);
	public static final native void PlayerDataObserver_vibrateToggledSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, boolean jarg2);
	public static final native void PlayerDataObserver_coinAmountChanged(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_coinAmountChangedSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_powerUpDurationCountChanged(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_powerUpDurationCountChangedSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_handlingImprovementCountChanged(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_handlingImprovementCountChangedSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_shotSpreadExtensionCountChanged(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_shotSpreadExtensionCountChangedSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_arcadeExtraLivesChanged(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_arcadeExtraLivesChangedSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	/**
	 * High-score and submitted-score callbacks pass a Score address and its proxy. The director
	 * trampolines below rebuild a Score from the address alone.
	 */
	public static final native void PlayerDataObserver_beginnerHighScoreChanged(long jarg1, PlayerDataObserver jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerDataObserver_beginnerHighScoreChangedSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerDataObserver_expertHighScoreChanged(long jarg1, PlayerDataObserver jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerDataObserver_expertHighScoreChangedSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerDataObserver_proHighScoreChanged(long jarg1, PlayerDataObserver jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerDataObserver_proHighScoreChangedSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerDataObserver_beginnerScoreSubmitted(long jarg1, PlayerDataObserver jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerDataObserver_beginnerScoreSubmittedSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerDataObserver_expertScoreSubmitted(long jarg1, PlayerDataObserver jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerDataObserver_expertScoreSubmittedSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerDataObserver_proScoreSubmitted(long jarg1, PlayerDataObserver jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerDataObserver_proScoreSubmittedSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, long jarg2, Score jarg2_);
	public static final native void PlayerDataObserver_tutorialTimeSubmitted(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_tutorialTimeSubmittedSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_arcadeScoreSubmitted(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_arcadeScoreSubmittedSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_tutorialRecordChanged(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_tutorialRecordChangedSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_arcadeRecordChanged(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_arcadeRecordChangedSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_selectedMenuPageChanged(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	public static final native void PlayerDataObserver_selectedMenuPageChangedSwigExplicitPlayerDataObserver(long jarg1, PlayerDataObserver jarg1_, int jarg2);
	/**
	 * Creates a native PlayerDataObserver and returns its address. For a Java subclass,
	 * director_connect below links that native object back to the Java instance.
	 */
	public static final native long new_PlayerDataObserver();
	public static final native void delete_PlayerDataObserver(long jarg1);
	/**
	 * Links the native director at cptr to the Java object obj. mem_own says whether the Java side
	 * owns the native memory. weak_global picks a weak or strong JNI global reference, which
	 * decides whether the native side keeps obj from being garbage-collected.
	 */
	public static final native void PlayerDataObserver_director_connect(PlayerDataObserver obj, long cptr, boolean mem_own, boolean weak_global);
	/**
	 * Switches who owns the native object. take_or_release selects whether Java takes ownership or
	 * hands it to the native side, which changes the strength of the reference native code holds
	 * to obj.
	 */
	public static final native void PlayerDataObserver_change_ownership(PlayerDataObserver obj, long cptr, boolean take_or_release);
	/**
	 * SystemCallBack calls follow the same plain/SwigExplicit split as PlayerDataObserver. The
	 * plain entry can reach a Java override, and the explicit entry runs only the native base
	 * behaviour.
	 */
	public static final native void SystemCallBack_displayAd(long jarg1, SystemCallBack jarg1_, String jarg2);
	public static final native void SystemCallBack_displayAdSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_, String jarg2);
	public static final native void SystemCallBack_showArcadeLeaderboard(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showArcadeLeaderboardSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showBeginnerClayShootingLeaderboard(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showBeginnerClayShootingLeaderboardSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showExpertClayShootingLeaderboard(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showExpertClayShootingLeaderboardSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showProClayShootingLeaderboard(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showProClayShootingLeaderboardSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showTutorialLeaderboard(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showTutorialLeaderboardSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showListOfLeaderboards(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showListOfLeaderboardsSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_finish(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_finishSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_displayOfferwall(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_displayOfferwallSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_cancelOfferwall(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_cancelOfferwallSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_fetchOfferwall(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_fetchOfferwallSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	/**
	 * The String is forwarded as the achievement identifier with no checks on the Java side.
	 */
	public static final native void SystemCallBack_submitAchievement(long jarg1, SystemCallBack jarg1_, String jarg2);
	public static final native void SystemCallBack_submitAchievementSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_, String jarg2);
	/**
	 * Two trackEvent overloads: this one carries category, action, label and value, and the one
	 * below drops the label. The suffix keeps their native entry names apart.
	 */
	public static final native void SystemCallBack_trackEvent__SWIG_0(long jarg1, SystemCallBack jarg1_, String jarg2, String jarg3, String jarg4, int jarg5);
	public static final native void SystemCallBack_trackEventSwigExplicitSystemCallBack__SWIG_0(long jarg1, SystemCallBack jarg1_, String jarg2, String jarg3, String jarg4, int jarg5);
	public static final native void SystemCallBack_trackEvent__SWIG_1(long jarg1, SystemCallBack jarg1_, String jarg2, String jarg3, int jarg4);
	public static final native void SystemCallBack_trackEventSwigExplicitSystemCallBack__SWIG_1(long jarg1, SystemCallBack jarg1_, String jarg2, String jarg3, int jarg4);
	public static final native void SystemCallBack_showAchievements(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showAchievementsSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	/**
	 * Boolean queries such as isOnline, isSignedIn and isAdAvailable return the native result.
	 * With a director, they return whatever the Java override returns.
	 */
	public static final native boolean SystemCallBack_isOnline(long jarg1, SystemCallBack jarg1_);
	public static final native boolean SystemCallBack_isOnlineSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_shareScore(long jarg1, SystemCallBack jarg1_, String jarg2);
	public static final native void SystemCallBack_shareScoreSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_, String jarg2);
	public static final native void SystemCallBack_showClayHuntPRO(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showClayHuntPROSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showInstructions(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showInstructionsSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showMoreGames(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showMoreGamesSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_signInToGooglePlus(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_signInToGooglePlusSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_signOutFromGooglePlus(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_signOutFromGooglePlusSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native boolean SystemCallBack_isSignedIn(long jarg1, SystemCallBack jarg1_);
	public static final native boolean SystemCallBack_isSignedInSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_purchaseBoosterPack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_purchaseBoosterPackSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_purchaseEnthusiastPack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_purchaseEnthusiastPackSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_purchaseProPack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_purchaseProPackSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_purchaseExtremePack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_purchaseExtremePackSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showNotEnoughCoinsPopup(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_showNotEnoughCoinsPopupSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_fetchSponsorBonusAd(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_fetchSponsorBonusAdSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_displaySponsorBonusAd(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_displaySponsorBonusAdSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_cancelSponsorBonusAd(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_cancelSponsorBonusAdSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native boolean SystemCallBack_isAdAvailable(long jarg1, SystemCallBack jarg1_);
	public static final native boolean SystemCallBack_isAdAvailableSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_preloadAd(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_preloadAdSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_);
	public static final native void SystemCallBack_viewOpened(long jarg1, SystemCallBack jarg1_, String jarg2);
	public static final native void SystemCallBack_viewOpenedSwigExplicitSystemCallBack(long jarg1, SystemCallBack jarg1_, String jarg2);
	/**
	 * The ad tag getters return native String constants. Each call crosses into native code again,
	 * because nothing caches the value here.
	 */
	public static final native String SystemCallBack_kAdTagLaunch_get();
	public static final native String SystemCallBack_kAdTagExitTutorial_get();
	public static final native String SystemCallBack_kAdTagGameOverArcade_get();
	public static final native String SystemCallBack_kAdTagExitArcade_get();
	public static final native String SystemCallBack_kAdTagGameOverClayShooting_get();
	public static final native String SystemCallBack_kAdTagExitClayShooting_get();
	/**
	 * Creates a native SystemCallBack and returns its address. A Java subclass connects to it with
	 * director_connect so native calls reach its overrides.
	 */
	public static final native long new_SystemCallBack();
	public static final native void delete_SystemCallBack(long jarg1);
	/**
	 * Same parameters and meaning as PlayerDataObserver_director_connect: obj is the Java
	 * implementation, cptr its native counterpart, and the two flags set memory ownership and
	 * reference strength.
	 */
	public static final native void SystemCallBack_director_connect(SystemCallBack obj, long cptr, boolean mem_own, boolean weak_global);
	public static final native void SystemCallBack_change_ownership(SystemCallBack obj, long cptr, boolean take_or_release);
	/**
	 * A free function that takes an int, a boolean and two addresses and returns a new address.
	 * What those arguments mean is defined natively.
	 */
	public static final native long ScheduledTimer(int jarg1, boolean jarg2, long jarg3, long jarg4);
	/**
	 * TouchEvent fields are read and written directly on the native struct. Ids, coordinates and
	 * action travel as long and primary as boolean, and values are stored without range checks.
	 */
	public static final native long TouchEvent_touchID_get(long jarg1, TouchEvent jarg1_);
	public static final native void TouchEvent_touchID_set(long jarg1, TouchEvent jarg1_, long jarg2);
	public static final native long TouchEvent_x_get(long jarg1, TouchEvent jarg1_);
	public static final native void TouchEvent_x_set(long jarg1, TouchEvent jarg1_, long jarg2);
	public static final native long TouchEvent_y_get(long jarg1, TouchEvent jarg1_);
	public static final native void TouchEvent_y_set(long jarg1, TouchEvent jarg1_, long jarg2);
	public static final native long TouchEvent_action_get(long jarg1, TouchEvent jarg1_);
	public static final native void TouchEvent_action_set(long jarg1, TouchEvent jarg1_, long jarg2);
	public static final native boolean TouchEvent_primary_get(long jarg1, TouchEvent jarg1_);
	public static final native void TouchEvent_primary_set(long jarg1, TouchEvent jarg1_, boolean jarg2);
	/**
	 * Creates a native TouchEvent and returns its address. The caller fills it through the _set
	 * calls, passes it to Application_injectTouchEvent, and owns it until delete_TouchEvent is
	 * called.
	 */
	public static final native long new_TouchEvent();
	public static final native void delete_TouchEvent(long jarg1);
	/**
	 * Global constant getters. Each call returns the native value afresh, so Java code that needs
	 * them often may keep its own copy once read.
	 */
	public static final native int USE_DEPTH_BUFFER_get();
	public static final native int kAttemptToUseOpenGLES2_get();
	/**
	 * The field-of-view and near and far plane values come across as double, whatever the native
	 * numeric type is.
	 */
	public static final native double kFieldOfView_get();
	public static final native double kZNear_get();
	public static final native double kZFar_get();
	/**
	 * The z-value constants for HUD, bubble, popup, score card, particle, weapon and target are
	 * ints read from native code. Their relative order sets drawing depth there, not anything in
	 * this class.
	 */
	public static final native int kHudZValue_get();
	public static final native int kBubbleZValue_get();
	public static final native int kPopupZValue_get();
	public static final native int kScoreCardZValue_get();
	public static final native int kParticleZValue_get();
	public static final native int kWeaponZValue_get();
	public static final native int kTargetZValue_get();
	/**
	 * The touch action codes are native int constants. TouchEvent action is stored as long, so
	 * comparing against these codes widens the int.
	 */
	public static final native int kPointerUp_get();
	public static final native int kTouchCancel_get();
	public static final native int kTouchDown_get();
	public static final native int kTouchMove_get();
	public static final native int kTouchUp_get();
	/**
	 * The fixed time step is an int while the two rendering frequencies are doubles. Each is read
	 * from native code on every call.
	 */
	public static final native int kFixedTimeStep_get();
	public static final native double kRenderingFrequency_get();
	public static final native double kInactiveRenderingFrequency_get();
	/**
	 * The target kind codes are native ints, returned as separate getters so Java code can compare
	 * against them without copying their values.
	 */
	public static final native int kDefaultTarget_get();
	public static final native int kScullTarget_get();
	public static final native int kBlackTarget_get();
	public static final native int kPowerShellsTarget_get();
	public static final native int kMediKitTarget_get();
	/**
	 * Plane indices, damping and the margins come back as long. For kPlaneIndices the long is an
	 * address of native data rather than a number to use directly.
	 */
	public static final native long kPlaneIndices_get();
	public static final native long kDefaultDamping_get();
	public static final native long kDefaultMargin_get();
	public static final native long kSmallMargin_get();
	public static final native long kLargeMargin_get();
	/**
	 * Button and hit-area sizes are native int constants, read through the same uncached getters.
	 */
	public static final native int kHudButtonWidth_get();
	public static final native int kHudButtonHeight_get();
	public static final native int kDialogButtonWidth_get();
	public static final native int kDialogButtonHeight_get();
	public static final native int kHudButtonHitTouchAreaX_get();
	public static final native int kHudButtonHitTouchAreaY_get();
	public static final native int kRoundButtonSize_get();
	public static final native int kSmallButtonSize_get();
	/**
	 * The spring strength and damping constants for showing and hiding HUD buttons are returned as
	 * long addresses, not plain numbers, so callers need a wrapper to read them.
	 */
	public static final native long kSpringStrengthHudButtonShow_get();
	public static final native long kSpringDampingHudButtonShow_get();
	public static final native long kSpringStrengthHudButtonHide_get();
	public static final native long kSpringDampingHudButtonHide_get();
	/**
	 * Global helper functions with no receiver. They reach shared native state (bound texture,
	 * scene root, screen size, particle system, default shader, player info) without going through
	 * an Application proxy.
	 */
	public static final native void BindTexture(long jarg1);
	public static final native long TextureId(int jarg1);
	public static final native long PlaneIndexBuffer();
	public static final native long SceneRoot();
	public static final native long ScreenWidth();
	public static final native long ScreenHeight();
	/**
	 * Takes one address and returns another. The mapping is native; Java sees only the two
	 * addresses.
	 */
	public static final native long InRealAspectRatio(long jarg1);
	public static final native long SharedParticleSystem();
	public static final native long DefaultShader();
	public static final native long PlayerInfo();

	/**
	 * Director trampolines: native code calls these static methods with the Java SystemCallBack
	 * that director_connect linked. Each forwards to the instance method, so a Java override runs.
	 * An exception thrown by the override propagates back into the native caller through JNI.
	 */
	public static void SwigDirector_SystemCallBack_displayAd(SystemCallBack self, String gsa) {
		self.displayAd(gsa);
	}

	public static void SwigDirector_SystemCallBack_showArcadeLeaderboard(SystemCallBack self) {
		self.showArcadeLeaderboard();
	}

	public static void SwigDirector_SystemCallBack_showBeginnerClayShootingLeaderboard(SystemCallBack self) {
		self.showBeginnerClayShootingLeaderboard();
	}

	public static void SwigDirector_SystemCallBack_showExpertClayShootingLeaderboard(SystemCallBack self) {
		self.showExpertClayShootingLeaderboard();
	}

	public static void SwigDirector_SystemCallBack_showProClayShootingLeaderboard(SystemCallBack self) {
		self.showProClayShootingLeaderboard();
	}

	public static void SwigDirector_SystemCallBack_showTutorialLeaderboard(SystemCallBack self) {
		self.showTutorialLeaderboard();
	}

	public static void SwigDirector_SystemCallBack_showListOfLeaderboards(SystemCallBack self) {
		self.showListOfLeaderboards();
	}

	public static void SwigDirector_SystemCallBack_finish(SystemCallBack self) {
		self.finish();
	}

	public static void SwigDirector_SystemCallBack_displayOfferwall(SystemCallBack self) {
		self.displayOfferwall();
	}

	public static void SwigDirector_SystemCallBack_cancelOfferwall(SystemCallBack self) {
		self.cancelOfferwall();
	}

	public static void SwigDirector_SystemCallBack_fetchOfferwall(SystemCallBack self) {
		self.fetchOfferwall();
	}

	public static void SwigDirector_SystemCallBack_submitAchievement(SystemCallBack self, String evnt) {
		self.submitAchievement(evnt);
	}

	/**
	 * Routes the four-argument trackEvent overload. The label is passed through, and a null from
	 * native code arrives here as a null String.
	 */
	public static void SwigDirector_SystemCallBack_trackEvent__SWIG_0(SystemCallBack self, String category, String action, String label, int value) {
		self.trackEvent(category, action, label, value);
	}

	/**
	 * Routes the three-argument overload, which has no label. The two overloads stay separate
	 * because their native entries carry distinct suffixes.
	 */
	public static void SwigDirector_SystemCallBack_trackEvent__SWIG_1(SystemCallBack self, String category, String action, int value) {
		self.trackEvent(category, action, value);
	}

	public static void SwigDirector_SystemCallBack_showAchievements(SystemCallBack self) {
		self.showAchievements();
	}

	/**
	 * The boolean the Java override returns becomes the native return value, so whatever isOnline
	 * decides in Java is what native code sees.
	 */
	public static boolean SwigDirector_SystemCallBack_isOnline(SystemCallBack self) {
		return self.isOnline();
	}

	public static void SwigDirector_SystemCallBack_shareScore(SystemCallBack self, String text) {
		self.shareScore(text);
	}

	public static void SwigDirector_SystemCallBack_showClayHuntPRO(SystemCallBack self) {
		self.showClayHuntPRO();
	}

	public static void SwigDirector_SystemCallBack_showInstructions(SystemCallBack self) {
		self.showInstructions();
	}

	public static void SwigDirector_SystemCallBack_showMoreGames(SystemCallBack self) {
		self.showMoreGames();
	}

	public static void SwigDirector_SystemCallBack_signInToGooglePlus(SystemCallBack self) {
		self.signInToGooglePlus();
	}

	public static void SwigDirector_SystemCallBack_signOutFromGooglePlus(SystemCallBack self) {
		self.signOutFromGooglePlus();
	}

	public static boolean SwigDirector_SystemCallBack_isSignedIn(SystemCallBack self) {
		return self.isSignedIn();
	}

	public static void SwigDirector_SystemCallBack_purchaseBoosterPack(SystemCallBack self) {
		self.purchaseBoosterPack();
	}

	public static void SwigDirector_SystemCallBack_purchaseEnthusiastPack(SystemCallBack self) {
		self.purchaseEnthusiastPack();
	}

	public static void SwigDirector_SystemCallBack_purchaseProPack(SystemCallBack self) {
		self.purchaseProPack();
	}

	public static void SwigDirector_SystemCallBack_purchaseExtremePack(SystemCallBack self) {
		self.purchaseExtremePack();
	}

	public static void SwigDirector_SystemCallBack_showNotEnoughCoinsPopup(SystemCallBack self) {
		self.showNotEnoughCoinsPopup();
	}

	public static void SwigDirector_SystemCallBack_fetchSponsorBonusAd(SystemCallBack self) {
		self.fetchSponsorBonusAd();
	}

	public static void SwigDirector_SystemCallBack_displaySponsorBonusAd(SystemCallBack self) {
		self.displaySponsorBonusAd();
	}

	public static void SwigDirector_SystemCallBack_cancelSponsorBonusAd(SystemCallBack self) {
		self.cancelSponsorBonusAd();
	}

	public static boolean SwigDirector_SystemCallBack_isAdAvailable(SystemCallBack self) {
		return self.isAdAvailable();
	}

	public static void SwigDirector_SystemCallBack_preloadAd(SystemCallBack self) {
		self.preloadAd();
	}

	public static void SwigDirector_SystemCallBack_viewOpened(SystemCallBack self, String view) {
		self.viewOpened(view);
	}

	/**
	 * PlayerDataObserver trampolines work like the SystemCallBack ones: native code passes the
	 * linked Java observer and the plain value, and the call reaches the Java override.
	 */
	public static void SwigDirector_PlayerDataObserver_adFreeToggled(PlayerDataObserver self, boolean adFree) {
		self.adFreeToggled(adFree);
	}

	public static void SwigDirector_PlayerDataObserver_soundsToggled(PlayerDataObserver self, boolean enabled) {
		self.soundsToggled(enabled);
	}

	public static void SwigDirector_PlayerDataObserver_vibrateToggled(PlayerDataObserver self, boolean enabled) {
		self.vibrateToggled(enabled);
	}

	public static void SwigDirector_PlayerDataObserver_handlingImprovementCountChanged(PlayerDataObserver self, int count) {
		self.handlingImprovementCountChanged(count);
	}

	public static void SwigDirector_PlayerDataObserver_shotSpreadExtensionCountChanged(PlayerDataObserver self, int count) {
		self.shotSpreadExtensionCountChanged(count);
	}

	public static void SwigDirector_PlayerDataObserver_arcadeExtraLivesChanged(PlayerDataObserver self, int lives) {
		self.arcadeExtraLivesChanged(lives);
	}

	/**
	 * The native side passes a Score address. Zero becomes null; any other value is wrapped in a
	 * new Score with false as its second argument, which in the proxy convention marks the wrapper
	 * as not owning the native object, so the Java side must not free it.
	 */
	public static void SwigDirector_PlayerDataObserver_beginnerHighScoreChanged(PlayerDataObserver self, long highScoreCPtr) {
		self.beginnerHighScoreChanged((highScoreCPtr == 0) ? null : new Score(highScoreCPtr, false));
	}

	public static void SwigDirector_PlayerDataObserver_expertHighScoreChanged(PlayerDataObserver self, long highScoreCPtr) {
		self.expertHighScoreChanged((highScoreCPtr == 0) ? null : new Score(highScoreCPtr, false));
	}

	public static void SwigDirector_PlayerDataObserver_proHighScoreChanged(PlayerDataObserver self, long highScoreCPtr) {
		self.proHighScoreChanged((highScoreCPtr == 0) ? null : new Score(highScoreCPtr, false));
	}

	/**
	 * Same wrapping rule as the high-score callbacks: a zero address gives null, and otherwise a
	 * non-owning Score wraps the submitted score.
	 */
	public static void SwigDirector_PlayerDataObserver_beginnerScoreSubmitted(PlayerDataObserver self, long highScoreCPtr) {
		self.beginnerScoreSubmitted((highScoreCPtr == 0) ? null : new Score(highScoreCPtr, false));
	}

	public static void SwigDirector_PlayerDataObserver_expertScoreSubmitted(PlayerDataObserver self, long highScoreCPtr) {
		self.expertScoreSubmitted((highScoreCPtr == 0) ? null : new Score(highScoreCPtr, false));
	}

	public static void SwigDirector_PlayerDataObserver_proScoreSubmitted(PlayerDataObserver self, long highScoreCPtr) {
		self.proScoreSubmitted((highScoreCPtr == 0) ? null : new Score(highScoreCPtr, false));
	}

	public static void SwigDirector_PlayerDataObserver_tutorialTimeSubmitted(PlayerDataObserver self, int bestTime) {
		self.tutorialTimeSubmitted(bestTime);
	}

	public static void SwigDirector_PlayerDataObserver_arcadeScoreSubmitted(PlayerDataObserver self, int score) {
		self.arcadeScoreSubmitted(score);
	}

	public static void SwigDirector_PlayerDataObserver_tutorialRecordChanged(PlayerDataObserver self, int round) {
		self.tutorialRecordChanged(round);
	}

	public static void SwigDirector_PlayerDataObserver_arcadeRecordChanged(PlayerDataObserver self, int round) {
		self.arcadeRecordChanged(round);
	}

	/**
	 * The coin count is forwarded as is. Its range and sign are whatever native PlayerData
	 * reports.
	 */
	public static void SwigDirector_PlayerDataObserver_coinAmountChanged(PlayerDataObserver self, int coins) {
		self.coinAmountChanged(coins);
	}

	public static void SwigDirector_PlayerDataObserver_powerUpDurationCountChanged(PlayerDataObserver self, int count) {
		self.powerUpDurationCountChanged(count);
	}

	/**
	 * The menu page index is passed through unchanged from the native selectedMenuPageChanged
	 * callback.
	 */
	public static void SwigDirector_PlayerDataObserver_selectedMenuPageChanged(PlayerDataObserver self, int menuPage) {
		self.selectedMenuPageChanged(menuPage);
	}

}
