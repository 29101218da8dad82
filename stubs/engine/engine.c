/*
 * Stand-in for the game's native engine (libgl2jni). It is NOT the engine: it is a small
 * plain C library, written for this project, that answers the JNI calls the Java side makes
 * through com.evredor.clayhuntfree.swig.BridgeJNI and com.evredor.clayhuntfree.GL2JNILib.
 *
 * Only the natives that the Java side calls are here. Every other native of BridgeJNI
 * (textures, timers, the scene, GL, constants, statistics, the other observers, touch events)
 * is left out on purpose: a call to one fails with UnsatisfiedLinkError.
 *
 * What it keeps: one Application (made by GL2JNILib.init or Application.createInstance) with
 * the view size, a clock advanced by step, the sound bridge and asset manager handed over by
 * GL2JNILib (these may come before the Application is made), the SystemCallBack set on it and
 * the PlayerData. PlayerData keeps every value it has a getter for; each setter stores the
 * value and then tells every registered PlayerDataObserver through the SwigDirector_ methods
 * of BridgeJNI. A submitted result calls the matching *Submitted callback; when it beats the
 * record it becomes the record through the setter (higher leaderBoardScore, higher arcade
 * wave, lower tutorial time are better; a tutorial record of -1 means none yet), and a beaten
 * clay shooting score is also marked as a high score.
 *
 * Score rule: totalScore = 100 * (marked pigeons) + shell bonus; leaderBoardScore = totalScore.
 * setUp(difficulty, rounds) starts a fresh score: maxScore = rounds, next round 0, no marks,
 * no shell bonus, not a high score.
 *
 * Every line it prints goes through java.lang.System.out.println (looked up on each line) and
 * starts with "[engine] ": "init WxH", "viewSize WxH", "step D", "touch ID PRIMARY ACTION X Y"
 * (PRIMARY true/false, X and Y with one decimal), "sound NAME", "GL onPause",
 * "setSystemCallBack", "registerObserver", "unRegisterObserver", and one line per Application
 * event: its name and its int/String arguments.
 *
 * Directors: a native director holds a weak or strong global reference to its Java object,
 * as BridgeJNI's comments say; a collected Java object is skipped. Only a Java subclass can
 * override a callback, so a director whose Java object is of the base class itself runs the
 * base behaviour (nothing, or false), as the SwigExplicit natives do.
 *
 * Threads: natives come from the main thread, the GL thread and the finalizer. One mutex
 * guards the native state and is never held while Java code runs, so callbacks may call back
 * into any native here; observers are told from a snapshot of the list.
 */
#include <jni.h>
#include <locale.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define BRIDGE(name) Java_com_evredor_clayhuntfree_swig_BridgeJNI_##name
#define GL2JNI(name) Java_com_evredor_clayhuntfree_GL2JNILib_##name
#define SWIG_PKG "com/evredor/clayhuntfree/swig/"
#define PTR(type, p) ((type *)(intptr_t)(p))
#define JPTR(x) ((jlong)(intptr_t)(x))

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
#define LOCK() pthread_mutex_lock(&lock)
#define UNLOCK() pthread_mutex_unlock(&lock)

/* ---------------------------------------------------------------- printing */

static jclass systemClass;
static jfieldID systemOut;
static jmethodID printlnMethod;
static locale_t cLocale;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	JNIEnv *env;
	jclass system, printStream;

	if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) != JNI_OK)
		return JNI_ERR;
	system = (*env)->FindClass(env, "java/lang/System");
	printStream = (*env)->FindClass(env, "java/io/PrintStream");
	if (!system || !printStream)
		return JNI_ERR;
	systemClass = (*env)->NewGlobalRef(env, system);
	systemOut = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
	printlnMethod = (*env)->GetMethodID(env, printStream, "println", "(Ljava/lang/String;)V");
	cLocale = newlocale(LC_ALL_MASK, "C", (locale_t)0);
	return JNI_VERSION_1_6;
}

/* Prints "[engine] " and the formatted text on one line through System.out.println. */
static void say(JNIEnv *env, const char *format, ...)
{
	char line[512] = "[engine] ";
	size_t prefix = strlen(line);
	va_list args;
	locale_t previous;
	jobject out;
	jstring text;

	if ((*env)->ExceptionCheck(env))
		return;
	va_start(args, format);
	previous = uselocale(cLocale);
	vsnprintf(line + prefix, sizeof line - prefix, format, args);
	uselocale(previous);
	va_end(args);
	out = (*env)->GetStaticObjectField(env, systemClass, systemOut);
	text = (*env)->NewStringUTF(env, line);
	if (out && text)
		(*env)->CallVoidMethod(env, out, printlnMethod, text);
	(*env)->DeleteLocalRef(env, text);
	(*env)->DeleteLocalRef(env, out);
}

/* ---------------------------------------------------------------- directors */

typedef struct {
	jobject self;       /* global reference to the Java object, weak when weak is true */
	jboolean weak;
	jboolean derived;   /* the Java object's class is a subclass, which may override */
} Director;

/* A new local reference to the director's Java object, or NULL when it has none to call
 * (base class, not connected, or collected). The caller holds the lock. */
static jobject local_self(JNIEnv *env, Director *d)
{
	if (!d || !d->self || !d->derived)
		return NULL;
	return (*env)->NewLocalRef(env, d->self);
}

static void release_self(JNIEnv *env, jobject self, jboolean weak)
{
	if (!self)
		return;
	if (weak)
		(*env)->DeleteWeakGlobalRef(env, self);
	else
		(*env)->DeleteGlobalRef(env, self);
}

static jobject new_self(JNIEnv *env, jobject obj, jboolean weak)
{
	return weak ? (*env)->NewWeakGlobalRef(env, obj) : (*env)->NewGlobalRef(env, obj);
}

static void director_connect(JNIEnv *env, jobject obj, jlong cptr, jboolean memOwn, jboolean weakGlobal, const char *baseClassName)
{
	Director *d = PTR(Director, cptr);
	jclass baseClass = (*env)->FindClass(env, baseClassName);
	jclass objClass = (*env)->GetObjectClass(env, obj);
	jboolean weak = weakGlobal || !memOwn;
	jobject self, old;
	jboolean oldWeak;

	if (!baseClass)
		return;
	self = new_self(env, obj, weak);
	LOCK();
	old = d->self;
	oldWeak = d->weak;
	d->self = self;
	d->weak = weak;
	d->derived = !(*env)->IsSameObject(env, baseClass, objClass);
	UNLOCK();
	release_self(env, old, oldWeak);
	(*env)->DeleteLocalRef(env, baseClass);
	(*env)->DeleteLocalRef(env, objClass);
}

/* true: Java owns the pair, so the native side holds the Java object weakly; false: strongly. */
static void director_change_ownership(JNIEnv *env, jobject obj, jlong cptr, jboolean takeOrRelease)
{
	Director *d = PTR(Director, cptr);
	jboolean weak = takeOrRelease ? JNI_TRUE : JNI_FALSE;
	jobject self, old = NULL;
	jboolean oldWeak = JNI_FALSE;

	if (!d)
		return;
	self = new_self(env, obj, weak);
	LOCK();
	if (d->weak != weak) {
		old = d->self;
		oldWeak = d->weak;
		d->self = self;
		d->weak = weak;
		self = NULL;
	}
	UNLOCK();
	release_self(env, self, weak);
	release_self(env, old, oldWeak);
}

/* ---------------------------------------------------------------- state */

#define PIGEONS 35

typedef struct {
	jint difficulty;      /* Difficulty: 0 Beginner, 1 Expert, 2 Pro */
	jint rounds;          /* maxScore */
	jint nextRound;
	jint shellBonus;
	jboolean highScore;
	jboolean marked[PIGEONS];
} Score;

enum { BEGINNER, EXPERT, PRO };

typedef struct {
	jint coins, powerUpDuration, handlingImprovement, shotSpreadExtension, arcadeExtraLives;
	jint tutorialRecord, arcadeRecord, menuPage;
	jboolean soundsEnabled, vibrateEnabled, adFree;
	Score highScores[3];  /* owned, never null */
	Director **observers;
	int observerCount, observerCapacity;
} PlayerData;

typedef struct {
	jboolean created;
	jint width, height;
	jlong clock;          /* milliseconds advanced by step */
	jobject soundBridge;  /* global reference to the SoundSystem */
	jobject assetManager; /* global reference to the AssetManager */
	Director *systemCallBack;
	PlayerData playerData;
} Application;

static Application app = {
	.playerData = {
		.tutorialRecord = -1,
		.soundsEnabled = JNI_TRUE,
		.vibrateEnabled = JNI_TRUE,
		.highScores = { { .difficulty = BEGINNER }, { .difficulty = EXPERT }, { .difficulty = PRO } },
	},
};

static int total_score(const Score *s)
{
	int i, total = s->shellBonus;

	for (i = 0; i < PIGEONS; i++)
		if (s->marked[i])
			total += 100;
	return total;
}

static int leaderboard_score(const Score *s)
{
	return total_score(s);
}

static void replace_global(JNIEnv *env, jobject *slot, jobject obj)
{
	jobject ref = obj ? (*env)->NewGlobalRef(env, obj) : NULL, old;

	LOCK();
	old = *slot;
	*slot = ref;
	UNLOCK();
	if (old)
		(*env)->DeleteGlobalRef(env, old);
}

static void null_score(JNIEnv *env)
{
	jclass npe = (*env)->FindClass(env, "java/lang/NullPointerException");

	if (npe)
		(*env)->ThrowNew(env, npe, "Score const & reference is null");
}

/* ---------------------------------------------------------------- module init */

static jclass bridgeClass;

/* PlayerDataObserver callbacks: kind Z boolean, I int, S Score (a pointer). */
#define OBSERVER_CALLBACKS(X) \
	X(Z, adFreeToggled) X(Z, soundsToggled) X(Z, vibrateToggled) \
	X(I, coinAmountChanged) X(I, powerUpDurationCountChanged) X(I, handlingImprovementCountChanged) \
	X(I, shotSpreadExtensionCountChanged) X(I, arcadeExtraLivesChanged) \
	X(S, beginnerHighScoreChanged) X(S, expertHighScoreChanged) X(S, proHighScoreChanged) \
	X(S, beginnerScoreSubmitted) X(S, expertScoreSubmitted) X(S, proScoreSubmitted) \
	X(I, tutorialTimeSubmitted) X(I, arcadeScoreSubmitted) X(I, tutorialRecordChanged) \
	X(I, arcadeRecordChanged) X(I, selectedMenuPageChanged)

#define OBS_ENUM(kind, name) OBS_##name,
enum { OBSERVER_CALLBACKS(OBS_ENUM) OBS_COUNT };
#define OBS_SIG_Z "Z"
#define OBS_SIG_I "I"
#define OBS_SIG_S "J"
#define OBS_ENTRY(kind, name) { #name, OBS_SIG_##kind },
static const struct { const char *name, *arg; } observerCallbacks[OBS_COUNT] = { OBSERVER_CALLBACKS(OBS_ENTRY) };
static jmethodID observerDirectors[OBS_COUNT];

/* SystemCallBack methods: kind V0 void(), VS void(String), Z0 boolean(). */
#define SYSTEM_CALLBACK_METHODS(X) \
	X(VS, displayAd) X(V0, showArcadeLeaderboard) X(V0, showBeginnerClayShootingLeaderboard) \
	X(V0, showExpertClayShootingLeaderboard) X(V0, showProClayShootingLeaderboard) \
	X(V0, showTutorialLeaderboard) X(V0, showListOfLeaderboards) X(V0, finish) \
	X(V0, displayOfferwall) X(V0, cancelOfferwall) X(V0, fetchOfferwall) X(VS, submitAchievement) \
	X(V0, showAchievements) X(Z0, isOnline) X(VS, shareScore) X(V0, showClayHuntPRO) \
	X(V0, showInstructions) X(V0, showMoreGames) X(V0, signInToGooglePlus) \
	X(V0, signOutFromGooglePlus) X(Z0, isSignedIn) X(V0, purchaseBoosterPack) \
	X(V0, purchaseEnthusiastPack) X(V0, purchaseProPack) X(V0, purchaseExtremePack) \
	X(V0, showNotEnoughCoinsPopup) X(V0, fetchSponsorBonusAd) X(V0, displaySponsorBonusAd) \
	X(V0, cancelSponsorBonusAd) X(Z0, isAdAvailable) X(V0, preloadAd) X(VS, viewOpened)

#define SCB_ENUM(kind, name) SCB_##name,
enum { SYSTEM_CALLBACK_METHODS(SCB_ENUM) SCB_trackEvent__SWIG_0, SCB_trackEvent__SWIG_1, SCB_COUNT };
#define SCB_ARGS_V0 ")V"
#define SCB_ARGS_VS "Ljava/lang/String;)V"
#define SCB_ARGS_Z0 ")Z"
#define SCB_ENTRY(kind, name) { #name, SCB_ARGS_##kind },
static const struct { const char *name, *args; } systemCallBackMethods[SCB_COUNT] = {
	SYSTEM_CALLBACK_METHODS(SCB_ENTRY)
	{ "trackEvent__SWIG_0", "Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;I)V" },
	{ "trackEvent__SWIG_1", "Ljava/lang/String;Ljava/lang/String;I)V" },
};
static jmethodID systemCallBackDirectors[SCB_COUNT];

/* Finds the SwigDirector_ methods of BridgeJNI; a missing one leaves NoSuchMethodError. */
JNIEXPORT void JNICALL BRIDGE(swig_1module_1init)(JNIEnv *env, jclass cls)
{
	char name[128], desc[256];
	int i;

	bridgeClass = (*env)->NewGlobalRef(env, cls);
	for (i = 0; i < OBS_COUNT; i++) {
		snprintf(name, sizeof name, "SwigDirector_PlayerDataObserver_%s", observerCallbacks[i].name);
		snprintf(desc, sizeof desc, "(L" SWIG_PKG "PlayerDataObserver;%s)V", observerCallbacks[i].arg);
		if (!(observerDirectors[i] = (*env)->GetStaticMethodID(env, cls, name, desc)))
			return;
	}
	for (i = 0; i < SCB_COUNT; i++) {
		snprintf(name, sizeof name, "SwigDirector_SystemCallBack_%s", systemCallBackMethods[i].name);
		snprintf(desc, sizeof desc, "(L" SWIG_PKG "SystemCallBack;%s", systemCallBackMethods[i].args);
		if (!(systemCallBackDirectors[i] = (*env)->GetStaticMethodID(env, cls, name, desc)))
			return;
	}
}

/* ---------------------------------------------------------------- PlayerDataObserver */

/* Calls the callback on every registered observer, from a snapshot of the list. */
static void notify(JNIEnv *env, PlayerData *pd, int callback, jvalue value)
{
	jobject *selves;
	jvalue args[2];
	int i, count = 0;

	LOCK();
	selves = malloc(sizeof(jobject) * (pd->observerCount + 1));
	for (i = 0; i < pd->observerCount; i++) {
		jobject self = local_self(env, pd->observers[i]);
		if (self)
			selves[count++] = self;
	}
	UNLOCK();
	for (i = 0; i < count; i++) {
		if (!(*env)->ExceptionCheck(env)) {
			args[0].l = selves[i];
			args[1] = value;
			(*env)->CallStaticVoidMethodA(env, bridgeClass, observerDirectors[callback], args);
		}
		(*env)->DeleteLocalRef(env, selves[i]);
	}
	free(selves);
}

static void remove_observer(PlayerData *pd, Director *d)
{
	int i, kept = 0;

	for (i = 0; i < pd->observerCount; i++)
		if (pd->observers[i] != d)
			pd->observers[kept++] = pd->observers[i];
	pd->observerCount = kept;
}

JNIEXPORT jlong JNICALL BRIDGE(new_1PlayerDataObserver)(JNIEnv *env, jclass c)
{
	return JPTR(calloc(1, sizeof(Director)));
}

JNIEXPORT void JNICALL BRIDGE(delete_1PlayerDataObserver)(JNIEnv *env, jclass c, jlong p)
{
	Director *d = PTR(Director, p);

	LOCK();
	remove_observer(&app.playerData, d);
	UNLOCK();
	release_self(env, d->self, d->weak);
	free(d);
}

JNIEXPORT void JNICALL BRIDGE(PlayerDataObserver_1director_1connect)(JNIEnv *env, jclass c, jobject obj, jlong cptr, jboolean memOwn, jboolean weakGlobal)
{
	director_connect(env, obj, cptr, memOwn, weakGlobal, SWIG_PKG "PlayerDataObserver");
}

JNIEXPORT void JNICALL BRIDGE(PlayerDataObserver_1change_1ownership)(JNIEnv *env, jclass c, jobject obj, jlong cptr, jboolean takeOrRelease)
{
	director_change_ownership(env, obj, cptr, takeOrRelease);
}

/* The base class callbacks do nothing. */
#define OBS_PARAMS_Z jboolean value
#define OBS_PARAMS_I jint value
#define OBS_PARAMS_S jlong score, jobject score_
#define OBS_EXPLICIT(kind, name) \
	JNIEXPORT void JNICALL BRIDGE(PlayerDataObserver_1##name##SwigExplicitPlayerDataObserver)(JNIEnv *env, jclass c, jlong p, jobject p_, OBS_PARAMS_##kind) { }
OBSERVER_CALLBACKS(OBS_EXPLICIT)

/* ---------------------------------------------------------------- Score */

JNIEXPORT jlong JNICALL BRIDGE(new_1Score_1_1SWIG_10)(JNIEnv *env, jclass c, jint difficulty)
{
	Score *s = calloc(1, sizeof(Score));

	s->difficulty = difficulty;
	return JPTR(s);
}

JNIEXPORT jlong JNICALL BRIDGE(new_1Score_1_1SWIG_11)(JNIEnv *env, jclass c)
{
	return JPTR(calloc(1, sizeof(Score)));
}

JNIEXPORT void JNICALL BRIDGE(delete_1Score)(JNIEnv *env, jclass c, jlong p)
{
	free(PTR(Score, p));
}

JNIEXPORT void JNICALL BRIDGE(Score_1copy)(JNIEnv *env, jclass c, jlong p, jobject p_, jlong other, jobject other_)
{
	if (!other) {
		null_score(env);
		return;
	}
	LOCK();
	*PTR(Score, p) = *PTR(Score, other);
	UNLOCK();
}

JNIEXPORT void JNICALL BRIDGE(Score_1setUp)(JNIEnv *env, jclass c, jlong p, jobject p_, jint difficulty, jint rounds)
{
	Score *s = PTR(Score, p);

	LOCK();
	memset(s, 0, sizeof(Score));
	s->difficulty = difficulty;
	s->rounds = rounds;
	UNLOCK();
}

#define SCORE_GET(type, name, expr) \
	JNIEXPORT type JNICALL BRIDGE(Score_1##name)(JNIEnv *env, jclass c, jlong p, jobject p_) \
	{ const Score *s = PTR(Score, p); type value; LOCK(); value = (expr); UNLOCK(); return value; }
#define SCORE_SET(name, stmt) \
	JNIEXPORT void JNICALL BRIDGE(Score_1##name)(JNIEnv *env, jclass c, jlong p, jobject p_, jint value) \
	{ Score *s = PTR(Score, p); LOCK(); stmt; UNLOCK(); }

SCORE_GET(jint, difficulty, s->difficulty)
SCORE_GET(jint, maxScore, s->rounds)
SCORE_GET(jint, nextRound, s->nextRound)
SCORE_GET(jint, getShellBonus, s->shellBonus)
SCORE_GET(jboolean, isHighScore, s->highScore)
SCORE_GET(jint, totalScore, total_score(s))
SCORE_GET(jint, leaderBoardScore, leaderboard_score(s))
SCORE_SET(setNextRound, s->nextRound = value)
SCORE_SET(setShellBonus, s->shellBonus = value)
SCORE_SET(markPigeon, if (value >= 0 && value < PIGEONS) s->marked[value] = JNI_TRUE)

JNIEXPORT void JNICALL BRIDGE(Score_1setAsHighScore)(JNIEnv *env, jclass c, jlong p, jobject p_)
{
	LOCK();
	PTR(Score, p)->highScore = JNI_TRUE;
	UNLOCK();
}

JNIEXPORT jboolean JNICALL BRIDGE(Score_1isMarked)(JNIEnv *env, jclass c, jlong p, jobject p_, jint round)
{
	jboolean marked;

	LOCK();
	marked = round >= 0 && round < PIGEONS && PTR(Score, p)->marked[round];
	UNLOCK();
	return marked;
}

/* ---------------------------------------------------------------- PlayerData */

static void set_int(JNIEnv *env, PlayerData *pd, jint *field, jint value, int callback)
{
	jvalue v;

	LOCK();
	*field = value;
	UNLOCK();
	v.i = value;
	notify(env, pd, callback, v);
}

static void set_bool(JNIEnv *env, PlayerData *pd, jboolean *field, jboolean value, int callback)
{
	jvalue v;

	LOCK();
	*field = value;
	UNLOCK();
	v.z = value;
	notify(env, pd, callback, v);
}

/* Copies the score into PlayerData's own record and passes the record to the observers. */
static void set_high_score(JNIEnv *env, PlayerData *pd, int which, jlong score, int callback)
{
	jvalue v;

	if (!score) {
		null_score(env);
		return;
	}
	LOCK();
	pd->highScores[which] = *PTR(Score, score);
	UNLOCK();
	v.j = JPTR(&pd->highScores[which]);
	notify(env, pd, callback, v);
}

static void submit_score(JNIEnv *env, PlayerData *pd, int which, jlong score, int submitted, int changed)
{
	Score *s = PTR(Score, score);
	jvalue v;
	int better;

	if (!s) {
		null_score(env);
		return;
	}
	v.j = score;
	notify(env, pd, submitted, v);
	if ((*env)->ExceptionCheck(env))
		return;
	LOCK();
	better = leaderboard_score(s) > leaderboard_score(&pd->highScores[which]);
	if (better)
		s->highScore = JNI_TRUE;
	UNLOCK();
	if (better)
		set_high_score(env, pd, which, score, changed);
}

#define PLAYER_VALUE(type, getter, setter, field, callback, set) \
	JNIEXPORT type JNICALL BRIDGE(PlayerData_1##getter)(JNIEnv *env, jclass c, jlong p, jobject p_) \
	{ type value; LOCK(); value = PTR(PlayerData, p)->field; UNLOCK(); return value; } \
	JNIEXPORT void JNICALL BRIDGE(PlayerData_1##setter)(JNIEnv *env, jclass c, jlong p, jobject p_, type value) \
	{ PlayerData *pd = PTR(PlayerData, p); set(env, pd, &pd->field, value, OBS_##callback); }

PLAYER_VALUE(jint, getCoinAmount, setCoinAmount, coins, coinAmountChanged, set_int)
PLAYER_VALUE(jint, getPowerUpDurationCount, setPowerUpDurationCount, powerUpDuration, powerUpDurationCountChanged, set_int)
PLAYER_VALUE(jint, getHandlingImprovementCount, setHandlingImprovementCount, handlingImprovement, handlingImprovementCountChanged, set_int)
PLAYER_VALUE(jint, getShotSpreadExtensionCount, setShotSpreadExtensionCount, shotSpreadExtension, shotSpreadExtensionCountChanged, set_int)
PLAYER_VALUE(jint, getArcadeExtraLives, setArcadeExtraLives, arcadeExtraLives, arcadeExtraLivesChanged, set_int)
PLAYER_VALUE(jint, tutorialRecord, setTutorialRecord, tutorialRecord, tutorialRecordChanged, set_int)
PLAYER_VALUE(jint, arcadeRecord, setArcadeRecord, arcadeRecord, arcadeRecordChanged, set_int)
PLAYER_VALUE(jint, previouslySelectedMenuPage, storeSelectedMenuPage, menuPage, selectedMenuPageChanged, set_int)
PLAYER_VALUE(jboolean, isSoundsEnabled, setSoundsEnabled, soundsEnabled, soundsToggled, set_bool)
PLAYER_VALUE(jboolean, isVibrateEnabled, setVibrateEnabled, vibrateEnabled, vibrateToggled, set_bool)
PLAYER_VALUE(jboolean, isAdFree, setAdFree, adFree, adFreeToggled, set_bool)

#define PLAYER_SCORE(Level, level, WHICH) \
	JNIEXPORT jlong JNICALL BRIDGE(PlayerData_1##level##HighScore)(JNIEnv *env, jclass c, jlong p, jobject p_) \
	{ return JPTR(&PTR(PlayerData, p)->highScores[WHICH]); } \
	JNIEXPORT void JNICALL BRIDGE(PlayerData_1set##Level##HighScore)(JNIEnv *env, jclass c, jlong p, jobject p_, jlong score, jobject score_) \
	{ set_high_score(env, PTR(PlayerData, p), WHICH, score, OBS_##level##HighScoreChanged); } \
	JNIEXPORT void JNICALL BRIDGE(PlayerData_1submit##Level##Score)(JNIEnv *env, jclass c, jlong p, jobject p_, jlong score, jobject score_) \
	{ submit_score(env, PTR(PlayerData, p), WHICH, score, OBS_##level##ScoreSubmitted, OBS_##level##HighScoreChanged); }

PLAYER_SCORE(Beginner, beginner, BEGINNER)
PLAYER_SCORE(Expert, expert, EXPERT)
PLAYER_SCORE(Pro, pro, PRO)

JNIEXPORT void JNICALL BRIDGE(PlayerData_1submitArcadeScore)(JNIEnv *env, jclass c, jlong p, jobject p_, jint wave)
{
	PlayerData *pd = PTR(PlayerData, p);
	jvalue v;
	int better;

	v.i = wave;
	notify(env, pd, OBS_arcadeScoreSubmitted, v);
	if ((*env)->ExceptionCheck(env))
		return;
	LOCK();
	better = wave > pd->arcadeRecord;
	UNLOCK();
	if (better)
		set_int(env, pd, &pd->arcadeRecord, wave, OBS_arcadeRecordChanged);
}

JNIEXPORT void JNICALL BRIDGE(PlayerData_1submitTutorialTime)(JNIEnv *env, jclass c, jlong p, jobject p_, jint time)
{
	PlayerData *pd = PTR(PlayerData, p);
	jvalue v;
	int better;

	v.i = time;
	notify(env, pd, OBS_tutorialTimeSubmitted, v);
	if ((*env)->ExceptionCheck(env))
		return;
	LOCK();
	better = pd->tutorialRecord == -1 || time < pd->tutorialRecord;
	UNLOCK();
	if (better)
		set_int(env, pd, &pd->tutorialRecord, time, OBS_tutorialRecordChanged);
}

JNIEXPORT void JNICALL BRIDGE(PlayerData_1registerObserver)(JNIEnv *env, jclass c, jlong p, jobject p_, jlong observer, jobject observer_)
{
	PlayerData *pd = PTR(PlayerData, p);
	Director *d = PTR(Director, observer);

	LOCK();
	remove_observer(pd, d);
	if (pd->observerCount == pd->observerCapacity) {
		pd->observerCapacity = pd->observerCapacity * 2 + 4;
		pd->observers = realloc(pd->observers, sizeof(Director *) * pd->observerCapacity);
	}
	pd->observers[pd->observerCount++] = d;
	UNLOCK();
	say(env, "registerObserver");
}

JNIEXPORT void JNICALL BRIDGE(PlayerData_1unRegisterObserver)(JNIEnv *env, jclass c, jlong p, jobject p_, jlong observer, jobject observer_)
{
	LOCK();
	remove_observer(PTR(PlayerData, p), PTR(Director, observer));
	UNLOCK();
	say(env, "unRegisterObserver");
}

/* ---------------------------------------------------------------- Application */

static jlong application_instance(void)
{
	jlong instance;

	LOCK();
	instance = app.created ? JPTR(&app) : 0;
	UNLOCK();
	return instance;
}

JNIEXPORT jlong JNICALL BRIDGE(Application_1instance)(JNIEnv *env, jclass c)
{
	return application_instance();
}

JNIEXPORT void JNICALL BRIDGE(Application_1createInstance)(JNIEnv *env, jclass c)
{
	LOCK();
	app.created = JNI_TRUE;
	UNLOCK();
}

JNIEXPORT jlong JNICALL BRIDGE(Application_1playerData)(JNIEnv *env, jclass c, jlong p, jobject p_)
{
	return JPTR(&PTR(Application, p)->playerData);
}

JNIEXPORT jlong JNICALL BRIDGE(PlayerInfo)(JNIEnv *env, jclass c)
{
	jlong instance = application_instance();

	return instance ? JPTR(&PTR(Application, instance)->playerData) : 0;
}

JNIEXPORT void JNICALL BRIDGE(Application_1setSystemCallBack)(JNIEnv *env, jclass c, jlong p, jobject p_, jlong callBack, jobject callBack_)
{
	LOCK();
	PTR(Application, p)->systemCallBack = PTR(Director, callBack);
	UNLOCK();
	say(env, "setSystemCallBack");
}

JNIEXPORT jlong JNICALL BRIDGE(Application_1systemCallBack)(JNIEnv *env, jclass c, jlong p, jobject p_)
{
	jlong callBack;

	LOCK();
	callBack = JPTR(PTR(Application, p)->systemCallBack);
	UNLOCK();
	return callBack;
}

/* Events that the engine receives and prints. */
#define APPLICATION_EVENT(name) \
	JNIEXPORT void JNICALL BRIDGE(Application_1##name)(JNIEnv *env, jclass c, jlong p, jobject p_) { say(env, #name); }

APPLICATION_EVENT(onPaused)
APPLICATION_EVENT(backButtonPressed)
APPLICATION_EVENT(playerSuccessfullySignedIn)
APPLICATION_EVENT(playerNotSignedIn)
APPLICATION_EVENT(tutorialApproved)
APPLICATION_EVENT(adLoadedOrFailedToLoad)
APPLICATION_EVENT(sponsorBonusAdLoaded)
APPLICATION_EVENT(sponsorBonusNotFound)
APPLICATION_EVENT(sponsorBonusAdDismissed)
APPLICATION_EVENT(offerwallDismissed)
APPLICATION_EVENT(showCoinPurchasePopup)

JNIEXPORT void JNICALL BRIDGE(Application_1sponsorBonusAdClaimed)(JNIEnv *env, jclass c, jlong p, jobject p_, jint amount)
{
	say(env, "sponsorBonusAdClaimed %d", amount);
}

JNIEXPORT void JNICALL BRIDGE(Application_1onLeaderBoardRankRetrievedEvent)(JNIEnv *env, jclass c, jlong p, jobject p_, jstring leaderboardId, jint rank)
{
	const char *id = leaderboardId ? (*env)->GetStringUTFChars(env, leaderboardId, NULL) : NULL;

	say(env, "onLeaderBoardRankRetrievedEvent %s %d", id ? id : "null", rank);
	if (id)
		(*env)->ReleaseStringUTFChars(env, leaderboardId, id);
}

/* Adds the coins through the setter, so observers hear coinAmountChanged. */
JNIEXPORT void JNICALL BRIDGE(Application_1coinsSuccesfullyPurchased)(JNIEnv *env, jclass c, jlong p, jobject p_, jint amount)
{
	PlayerData *pd = &PTR(Application, p)->playerData;
	jint coins;

	say(env, "coinsSuccesfullyPurchased %d", amount);
	if ((*env)->ExceptionCheck(env))
		return;
	LOCK();
	coins = pd->coins + amount;
	UNLOCK();
	set_int(env, pd, &pd->coins, coins, OBS_coinAmountChanged);
}

/* ---------------------------------------------------------------- SystemCallBack */

/* Calls SwigDirector_SystemCallBack_<method> on the Java object behind p when there is one
 * to call (a live subclass); otherwise runs the base behaviour: nothing, or false. */
static jboolean system_call_back(JNIEnv *env, jlong p, int method, const jvalue *args, int count, jboolean returnsBoolean)
{
	jvalue all[5];
	jobject self;
	jboolean result = JNI_FALSE;
	int i;

	LOCK();
	self = local_self(env, PTR(Director, p));
	UNLOCK();
	if (!self)
		return JNI_FALSE;
	all[0].l = self;
	for (i = 0; i < count; i++)
		all[i + 1] = args[i];
	if (returnsBoolean)
		result = (*env)->CallStaticBooleanMethodA(env, bridgeClass, systemCallBackDirectors[method], all);
	else
		(*env)->CallStaticVoidMethodA(env, bridgeClass, systemCallBackDirectors[method], all);
	(*env)->DeleteLocalRef(env, self);
	return result;
}

JNIEXPORT jlong JNICALL BRIDGE(new_1SystemCallBack)(JNIEnv *env, jclass c)
{
	return JPTR(calloc(1, sizeof(Director)));
}

JNIEXPORT void JNICALL BRIDGE(delete_1SystemCallBack)(JNIEnv *env, jclass c, jlong p)
{
	Director *d = PTR(Director, p);

	LOCK();
	if (app.systemCallBack == d)
		app.systemCallBack = NULL;
	UNLOCK();
	release_self(env, d->self, d->weak);
	free(d);
}

JNIEXPORT void JNICALL BRIDGE(SystemCallBack_1director_1connect)(JNIEnv *env, jclass c, jobject obj, jlong cptr, jboolean memOwn, jboolean weakGlobal)
{
	director_connect(env, obj, cptr, memOwn, weakGlobal, SWIG_PKG "SystemCallBack");
}

JNIEXPORT void JNICALL BRIDGE(SystemCallBack_1change_1ownership)(JNIEnv *env, jclass c, jobject obj, jlong cptr, jboolean takeOrRelease)
{
	director_change_ownership(env, obj, cptr, takeOrRelease);
}

#define SCB_NATIVES_V0(name) \
	JNIEXPORT void JNICALL BRIDGE(SystemCallBack_1##name)(JNIEnv *env, jclass c, jlong p, jobject p_) \
	{ system_call_back(env, p, SCB_##name, NULL, 0, JNI_FALSE); } \
	JNIEXPORT void JNICALL BRIDGE(SystemCallBack_1##name##SwigExplicitSystemCallBack)(JNIEnv *env, jclass c, jlong p, jobject p_) { }
#define SCB_NATIVES_VS(name) \
	JNIEXPORT void JNICALL BRIDGE(SystemCallBack_1##name)(JNIEnv *env, jclass c, jlong p, jobject p_, jstring text) \
	{ jvalue arg; arg.l = text; system_call_back(env, p, SCB_##name, &arg, 1, JNI_FALSE); } \
	JNIEXPORT void JNICALL BRIDGE(SystemCallBack_1##name##SwigExplicitSystemCallBack)(JNIEnv *env, jclass c, jlong p, jobject p_, jstring text) { }
#define SCB_NATIVES_Z0(name) \
	JNIEXPORT jboolean JNICALL BRIDGE(SystemCallBack_1##name)(JNIEnv *env, jclass c, jlong p, jobject p_) \
	{ return system_call_back(env, p, SCB_##name, NULL, 0, JNI_TRUE); } \
	JNIEXPORT jboolean JNICALL BRIDGE(SystemCallBack_1##name##SwigExplicitSystemCallBack)(JNIEnv *env, jclass c, jlong p, jobject p_) \
	{ return JNI_FALSE; }
#define SCB_NATIVES(kind, name) SCB_NATIVES_##kind(name)

SYSTEM_CALLBACK_METHODS(SCB_NATIVES)

/* trackEvent: __SWIG_0 with a label, __SWIG_1 without. */
JNIEXPORT void JNICALL BRIDGE(SystemCallBack_1trackEvent_1_1SWIG_10)(JNIEnv *env, jclass c, jlong p, jobject p_, jstring category, jstring action, jstring label, jint value)
{
	jvalue args[4];

	args[0].l = category;
	args[1].l = action;
	args[2].l = label;
	args[3].i = value;
	system_call_back(env, p, SCB_trackEvent__SWIG_0, args, 4, JNI_FALSE);
}

JNIEXPORT void JNICALL BRIDGE(SystemCallBack_1trackEventSwigExplicitSystemCallBack_1_1SWIG_10)(JNIEnv *env, jclass c, jlong p, jobject p_, jstring category, jstring action, jstring label, jint value)
{
}

JNIEXPORT void JNICALL BRIDGE(SystemCallBack_1trackEvent_1_1SWIG_11)(JNIEnv *env, jclass c, jlong p, jobject p_, jstring category, jstring action, jint value)
{
	jvalue args[3];

	args[0].l = category;
	args[1].l = action;
	args[2].i = value;
	system_call_back(env, p, SCB_trackEvent__SWIG_1, args, 3, JNI_FALSE);
}

JNIEXPORT void JNICALL BRIDGE(SystemCallBack_1trackEventSwigExplicitSystemCallBack_1_1SWIG_11)(JNIEnv *env, jclass c, jlong p, jobject p_, jstring category, jstring action, jint value)
{
}

/* ---------------------------------------------------------------- GL2JNILib */

JNIEXPORT void JNICALL GL2JNI(init)(JNIEnv *env, jclass c, jint width, jint height)
{
	LOCK();
	app.width = width;
	app.height = height;
	app.created = JNI_TRUE;
	UNLOCK();
	say(env, "init %dx%d", width, height);
}

JNIEXPORT void JNICALL GL2JNI(init_1asset_1manager)(JNIEnv *env, jclass c, jobject assetManager)
{
	replace_global(env, &app.assetManager, assetManager);
}

JNIEXPORT void JNICALL GL2JNI(initSoundBridge)(JNIEnv *env, jclass c, jobject soundSystem)
{
	replace_global(env, &app.soundBridge, soundSystem);
}

JNIEXPORT void JNICALL GL2JNI(setViewSize)(JNIEnv *env, jclass c, jint width, jint height)
{
	LOCK();
	app.width = width;
	app.height = height;
	UNLOCK();
	say(env, "viewSize %dx%d", width, height);
}

JNIEXPORT void JNICALL GL2JNI(step)(JNIEnv *env, jclass c, jlong delta)
{
	LOCK();
	app.clock += delta;
	UNLOCK();
	say(env, "step %lld", (long long)delta);
}

/* Plays a sound through SoundSystem.playSound(String) when sounds are on and a bridge is set. */
static void play_sound(JNIEnv *env, const char *name)
{
	jobject bridge = NULL;
	jclass cls;
	jmethodID playSound;
	jstring text;

	LOCK();
	if (app.playerData.soundsEnabled && app.soundBridge)
		bridge = (*env)->NewLocalRef(env, app.soundBridge);
	UNLOCK();
	if (!bridge)
		return;
	cls = (*env)->GetObjectClass(env, bridge);
	playSound = (*env)->GetMethodID(env, cls, "playSound", "(Ljava/lang/String;)V");
	if (playSound) {
		text = (*env)->NewStringUTF(env, name);
		(*env)->CallVoidMethod(env, bridge, playSound, text);
		(*env)->DeleteLocalRef(env, text);
		say(env, "sound %s", name);
	}
	(*env)->DeleteLocalRef(env, cls);
	(*env)->DeleteLocalRef(env, bridge);
}

/* action: 0 down, 1 up, 2 move. A primary touch-down fires a shot. */
JNIEXPORT void JNICALL GL2JNI(touchEvent)(JNIEnv *env, jclass c, jint id, jboolean primary, jint action, jfloat x, jfloat y)
{
	say(env, "touch %d %s %d %.1f %.1f", id, primary ? "true" : "false", action, x, y);
	if (primary && action == 0 && !(*env)->ExceptionCheck(env))
		play_sound(env, "shot");
}

JNIEXPORT void JNICALL GL2JNI(onPause)(JNIEnv *env, jclass c)
{
	say(env, "GL onPause");
}
