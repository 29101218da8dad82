/*
 * Tests how player data moves between the engine's PlayerData, the encrypted device preferences
 * and the player's cloud save snapshots, and how scores reach leaderboards. Each test calls
 * Games.reset and starts the game signed out, then signs in by answering the sign-in screen the
 * activity launches. Helpers open a player's snapshots directly, to write what another device
 * would have saved or to read what the game wrote. The APP snapshot holds semicolon-separated
 * fields and the COINS snapshot holds "device=coins;" entries keyed by Build.SERIAL.
 */
package com.evredor.clayhuntfree;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.evredor.clayhuntfree.swig.Application;
import com.evredor.clayhuntfree.swig.Bridge;
import com.evredor.clayhuntfree.swig.Difficulty;
import com.evredor.clayhuntfree.swig.PlayerData;
import com.evredor.clayhuntfree.swig.Score;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Progress saved on the device and in the cloud save, scores to leaderboards, sign-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayerProgressTest {
	/**
	 * Snapshot names for the progress save and the per-device coin save.
	 */
	private static final String APP = "ch_saved_state_v1", COINS = "ch_saved_coin_state_v1";
	/**
	 * Prefix of every leaderboard id; the board name is appended.
	 */
	private static final String BOARD = "com.example.clayhunt.";
	@Rule
	public GameTestSupport game = new GameTestSupport();
	private final Context context = RuntimeEnvironment.getApplication();
	private PlayerData player;

	@Before
	public void startSignedOut() {
		Games.reset();
		game.start();
		// Fetched once; the tests keep reading it after stop and start, and restored values show
		// up through it.
		player = Bridge.PlayerInfo();
	}

	@Test
	public void progressIsSavedEncryptedAndRestoredIntoTheEngineOnTheNextStart() {
		player.setCoinAmount(123);
		player.setTutorialRecord(41);
		player.setBeginnerHighScore(score(Difficulty.Beginner, 10, 3, 2));
		player.setArcadeRecord(7);
		player.setArcadeExtraLives(2);
		player.setPowerUpDurationCount(3);
		player.setHandlingImprovementCount(4);
		player.setShotSpreadExtensionCount(5);
		player.setSoundsEnabled(false);
		player.setVibrateEnabled(false);
		player.setAdFree(true);
		player.storeSelectedMenuPage(2);
		// Twelve raw entries, one per value set above; no key holds the v_3_ prefix and no value
		// equals a plain value written above, so both keys and values are stored encoded.
		Map<String, ?> raw = context.getSharedPreferences("pelaajan_tiedot_v3", 0).getAll();
		assertEquals(12, raw.size());
		for (Map.Entry<String, ?> it : raw.entrySet()) {
			assertFalse(it.getKey().contains("v_3_"));
			assertFalse(asList("123", "41", "7", "false", "true").contains(it.getValue()));
		}

		// With the activity stopped, every value is set back to a default, so the checks after the
		// next start pass only if start restores the stored values.
		game.stop();
		player.setCoinAmount(0);
		player.setTutorialRecord(-1);
		player.setBeginnerHighScore(new Score());
		player.setArcadeRecord(0);
		player.setArcadeExtraLives(0);
		player.setPowerUpDurationCount(0);
		player.setHandlingImprovementCount(0);
		player.setShotSpreadExtensionCount(0);
		player.setSoundsEnabled(true);
		player.setVibrateEnabled(true);
		player.setAdFree(false);
		player.storeSelectedMenuPage(0);
		game.clearEngineLines();
		game.start();

		assertEquals(asList(123, 41, 7, 2, 3, 4, 5, 2), asList(player.getCoinAmount(), player.tutorialRecord(),
				player.arcadeRecord(), player.getArcadeExtraLives(), player.getPowerUpDurationCount(),
				player.getHandlingImprovementCount(), player.getShotSpreadExtensionCount(), player.previouslySelectedMenuPage()));
		assertEquals(asList(false, false, true), asList(player.isSoundsEnabled(), player.isVibrateEnabled(), player.isAdFree()));
		assertEquals(describe(score(Difficulty.Beginner, 10, 3, 2)), describe(player.beginnerHighScore()));
		assertTrue(game.engineLines().contains("tutorialApproved"));
	}

	@Test
	public void signedInChangesAreWrittenToTheCloudSave() {
		signInOnScreen("p1");
		player.setArcadeRecord(9);
		player.setCoinAmount(77);
		// Index 4 of the APP save is the arcade record, the same place where the conflict test
		// writes its 15.
		assertEquals("9", read("p1", APP).split(";")[4]);
		assertTrue(read("p1", COINS).contains(Build.SERIAL + "=77;"));
	}

	@Test
	public void atSignInBetterCloudResultsWinAndDamagedOnesFallBack() {
		player.setTutorialRecord(30);
		player.setBeginnerHighScore(score(Difficulty.Beginner, 10, 2, 1));
		Score expert = score(Difficulty.Expert, 10, 4, 3);
		player.setExpertHighScore(expert);
		player.setArcadeRecord(10);
		player.setArcadeExtraLives(5);
		player.setPowerUpDurationCount(1);
		player.setAdFree(false);
		Score beginner = score(Difficulty.Beginner, 10, 8, 5);
		// Cloud fields: tutorial 20, a better beginner score, a damaged expert score "10:x:", an
		// empty field, then arcade 15 and further counts. Expected outcome: tutorial 20 beats the
		// local 30 as the lower time, arcade 15 beats 10, and power-ups 4 beat 1. The local 5
		// extra lives stay, the beginner score with round 8 and 5 marks replaces round 2 and 1
		// mark, and the unreadable expert score leaves the local one in place.
		write("p2", APP, "20;" + serialized(beginner) + ";10:x:;;15;2;4;1;1;1;");

		signInOnScreen("p2");

		assertEquals(asList(20, 15, 5, 4), asList(player.tutorialRecord(), player.arcadeRecord(),
				player.getArcadeExtraLives(), player.getPowerUpDurationCount()));
		assertEquals(describe(beginner), describe(player.beginnerHighScore()));
		assertEquals(describe(expert), describe(player.expertHighScore()));
		// Ad-free was false locally, so true can only have come from the cloud save.
		assertTrue(player.isAdFree());
	}

	@Test
	public void coinsComeFromTheCloudOnlyOnTheFirstConnectAndOtherDevicesCoinsAreKept() {
		player.setCoinAmount(100);
		// The other device's entry, "tablet", sits beside this device's entry.
		write("p3", COINS, Build.SERIAL + "=500;tablet=50;");
		signInOnScreen("p3");
		// On the first connect this device's cloud coins replace the local ones: 500 replaces 100.
		assertEquals(500, player.getCoinAmount());
		player.setCoinAmount(450);
		assertTrue(read("p3", COINS).contains("tablet=50;"));

		Application.instance().systemCallBack().signOutFromGooglePlus();
		player.setCoinAmount(300);
		// After sign-out and a fresh sign-in, the local 300 is kept instead of the cloud value,
		// and it survives a restart too.
		signInOnScreen("p3");
		assertEquals(300, player.getCoinAmount());
		game.stop();
		game.start();
		assertEquals(300, player.getCoinAmount());
	}

	@Test
	public void damagedSavedScoreAndCloudCoinsFallBack() {
		// Stopped first, so the damaged entries are in place before the next start reads them.
		game.stop();
		player.setBeginnerHighScore(score(Difficulty.Beginner, 10, 3, 2));
		player.setCoinAmount(60);
		// Writes, under the game's file, key prefix and passphrase, a beginner score whose fourth
		// field "x" cannot be parsed.
		new EncryptedPreferences(context, "pelaajan_tiedot_v3", "PREFERENCES_PASSPHRASE_PLACEHOLDER", true)
				.put("v_3_beginnerHighScore", "10:0:3:x:");
		// This device's coin entry "x" is damaged, while the tablet entry stays readable.
		write("p4", COINS, "tablet=40;" + Build.SERIAL + "=x;");
		GoogleSignIn.signInScreenResult(context, "p4");
		game.start();
		// The damaged score falls back to a new Score, and the unreadable cloud coins leave the
		// local 60 unchanged.
		assertEquals(describe(new Score()), describe(player.beginnerHighScore()));
		assertEquals(60, player.getCoinAmount());
		player.setCoinAmount(55);
		// Writing new coins keeps the other device's entry.
		assertTrue(read("p4", COINS).contains("tablet=40;"));
	}

	@Test
	public void aCloudSaveThatCannotBeOpenedOrReadChangesNoCoinsAndTheFirstConnectWaitsForIt() {
		player.setCoinAmount(100);
		write("p8", COINS, Build.SERIAL + "=500;");
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// No active network, so the sign-in cannot read the cloud save and the coins stay 100.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		signInOnScreen("p8");
		assertEquals(100, player.getCoinAmount());

		shadowOf(connectivity).setActiveNetworkInfo(online);
		// Reads now fail, so a start with the network back still leaves 100.
		SnapshotContents.failReads(true);
		game.stop();
		game.start();
		assertEquals(100, player.getCoinAmount());

		SnapshotContents.failReads(false);
		game.stop();
		game.start();
		// Once reads work, start takes the cloud's 500, because no successful first connect has
		// happened yet.
		assertEquals(500, player.getCoinAmount());
	}

	@Test
	public void submittedScoresReachTheirLeaderboardsWhenSignedIn() {
		signInOnScreen("p5");
		Score beginner = score(Difficulty.Beginner, 10, 4, 1);
		Score expert = score(Difficulty.Expert, 10, 5, 2);
		Score pro = score(Difficulty.Pro, 10, 6, 3);
		player.submitArcadeScore(12);
		player.submitBeginnerScore(beginner);
		player.submitExpertScore(expert);
		player.submitProScore(pro);
		player.submitTutorialTime(33);
		// The tutorial time 33 arrives as 330, ten times the value, while the clay-shooting boards
		// get each Score's leaderBoardScore.
		assertEquals(asList(12L), Games.submittedScores("p5", BOARD + "arcadeleaderboard"));
		assertEquals(asList((long) beginner.leaderBoardScore()), Games.submittedScores("p5", BOARD + "beginnerclayshootingleaderboard"));
		assertEquals(asList((long) expert.leaderBoardScore()), Games.submittedScores("p5", BOARD + "expertclayshootingleaderboard"));
		assertEquals(asList((long) pro.leaderBoardScore()), Games.submittedScores("p5", BOARD + "proclayshootingleaderboard"));
		assertEquals(asList(330L), Games.submittedScores("p5", BOARD + "tutorialleaderboard"));
	}

	@Test
	public void signedOutScoresWaitAndTheBetterIsSubmittedAfterSignIn() {
		// While signed out, only the best of each kind is submitted after sign-in: the highest
		// arcade score, 8, and the lowest tutorial time, 20, sent as 200.
		player.submitArcadeScore(5);
		player.submitArcadeScore(8);
		player.submitArcadeScore(6);
		player.submitTutorialTime(30);
		player.submitTutorialTime(20);
		player.submitTutorialTime(25);
		signInOnScreen("p6");
		assertEquals(asList(8L), Games.submittedScores("p6", BOARD + "arcadeleaderboard"));
		assertEquals(asList(200L), Games.submittedScores("p6", BOARD + "tutorialleaderboard"));
	}

	@Test
	public void startSignsInSilentlyOnlyAfterAnEarlierSignInAndSignOutSignsOut() {
		// Waits for the GL thread so the sign-in status that start sends has been printed.
		game.awaitGlThread();
		assertTrue(game.engineLines().contains("playerNotSignedIn"));
		game.clearEngineLines();
		Application.instance().systemCallBack().signInToGooglePlus();
		Intent screen = shadowOf(game.activity).getNextStartedActivityForResult().intent;
		// A cancelled sign-in screen leaves the player signed out.
		shadowOf(game.activity).receiveResult(screen, Activity.RESULT_CANCELED, null);
		game.awaitGlThread();
		assertTrue(game.engineLines().contains("playerNotSignedIn"));
		signInOnScreen("p7");

		// A start after an earlier sign-in signs in silently and reports success, with no
		// not-signed-in line.
		restart();
		assertTrue(game.engineLines().contains("playerSuccessfullySignedIn"));
		assertFalse(game.engineLines().contains("playerNotSignedIn"));

		Application.instance().systemCallBack().signOutFromGooglePlus();
		assertFalse(game.activity.isSignedIn());
		restart();
		assertTrue(game.engineLines().contains("playerNotSignedIn"));
	}

	private void restart() {
		// Lines are cleared between stop and start, so only the new start's lines are checked.
		game.stop();
		game.clearEngineLines();
		game.start();
		game.awaitGlThread();
	}

	/** The engine asks for sign-in; the player signs in on the sign-in screen. */
	private void signInOnScreen(String playerId) {
		// The engine's request starts the sign-in screen for a result; answering it with a result
		// intent for playerId completes the sign-in.
		Application.instance().systemCallBack().signInToGooglePlus();
		Intent screen = shadowOf(game.activity).getNextStartedActivityForResult().intent;
		shadowOf(game.activity).receiveResult(screen, Activity.RESULT_OK, GoogleSignIn.signInScreenResult(game.activity, playerId));
	}

	private SnapshotsClient cloud(String playerId) {
		// Opens a snapshots client for playerId's account, taken from a sign-in result intent,
		// bypassing the activity.
		Intent signedIn = GoogleSignIn.signInScreenResult(context, playerId);
		return Games.getSnapshotsClient(context, GoogleSignIn.getSignedInAccountFromIntent(signedIn).getResult());
	}

	private String read(String playerId, String name) {
		try {
			return new String(cloud(playerId).open(name, false, 3).getResult().getData().getSnapshotContents().readFully());
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Writes the player's cloud save as his other device does. */
	private void write(String playerId, String name, String data) {
		SnapshotsClient cloud = cloud(playerId);
		Snapshot snapshot = cloud.open(name, true, 3).getResult().getData();
		snapshot.getSnapshotContents().writeBytes(data.getBytes());
		cloud.commitAndClose(snapshot, new SnapshotMetadataChange.Builder().build());
		// Signs out after writing, so the game under test still starts signed out.
		GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
	}

	/**
	 * Builds a high score of the given difficulty and rounds with the first marks pigeons marked
	 * and a shell bonus equal to marks; for example score(Beginner, 10, 3, 2) has pigeons 0 and 1
	 * marked and a bonus of 2.
	 */
	private static Score score(Difficulty difficulty, int rounds, int nextRound, int marks) {
		Score score = new Score();
		score.setUp(difficulty, rounds);
		score.setNextRound(nextRound);
		for (int i = 0; i < marks; i++) {
			score.markPigeon(i);
		}
		score.setShellBonus(marks);
		score.setAsHighScore();
		return score;
	}

	/**
	 * Gives maxScore, difficulty value, next round, a fixed 1 and the shell bonus, then 35 mark
	 * flags, each followed by ":", the layout the save strings in these tests use.
	 */
	private static String serialized(Score score) {
		String marks = "";
		for (int i = 0; i < 35; i++) {
			marks += (score.isMarked(i) ? 1 : 0) + ":";
		}
		return score.maxScore() + ":" + score.difficulty().swigValue() + ":" + score.nextRound() + ":1:" + score.getShellBonus() + ":" + marks;
	}

	/**
	 * Scores are compared as strings of their fields, plus the high-score flag and leaderboard
	 * score.
	 */
	private static String describe(Score score) {
		return serialized(score) + score.isHighScore() + score.leaderBoardScore();
	}
}
