/*
 * Drives the game through the GameTestSupport rule and checks, from the engine lines captured from
 * standard output, that start wires up the engine and frames step it by elapsed time. It also
 * checks that a touch arrives scaled to the surface and plays a shot sound, and that back and
 * pause reach the engine while window focus switches the view's render mode. Each test starts its
 * own activity, which the rule destroys afterwards.
 */
package com.evredor.clayhuntfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.evredor.clayhuntfree.swig.Application;
import com.evredor.clayhuntfree.swig.Bridge;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The game starts, touches and sounds reach the engine, back, pause and focus. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
	@Rule
	public GameTestSupport game = new GameTestSupport();

	@Test
	public void startingTheGameSetsUpTheEngineAndFramesStepIt() throws InterruptedException {
		game.start();
		assertTrue(game.engineLines().contains("viewSize 800x480"));
		assertTrue(game.engineLines().contains("setSystemCallBack"));
		assertTrue(game.engineLines().contains("registerObserver"));
		assertNotNull(Application.instance().systemCallBack());
		assertTrue(game.engineLines().contains("step 0"));

		// the first 150 ms after the surface is created step the engine by 0
		String last = "step 0";
		// Draws up to 40 frames 20 ms apart, about 800 ms in all, and stops at the first frame
		// whose step is not 0; the last engine line is read after each frame because a frame is
		// what appends a step line.
		for (int frame = 0; frame < 40 && last.equals("step 0"); frame++) {
			Thread.sleep(20);
			game.renderer.onDrawFrame(null);
			last = game.engineLines().get(game.engineLines().size() - 1);
		}
		// Passes only if a step of at least 20 was reached, one sleep's worth; the failure message
		// shows the last line seen.
		assertTrue(last, last.startsWith("step ") && Long.parseLong(last.substring(5)) >= 20);
	}

	@Test
	public void aTouchReachesTheEngineScaledAndATouchDownShoots() {
		game.start();
		// Sounds must be on for the shot to be played through the SoundPool below.
		Bridge.PlayerInfo().setSoundsEnabled(true);
		// Doubling the surface to 1600x960 means a touch at 800,480 must arrive as 400.0,240.0,
		// half its pixel position.
		game.renderer.onSurfaceChanged(null, 1600, 960);
		// Cleared so the checks below only see lines caused by this touch.
		game.clearEngineLines();

		long now = SystemClock.uptimeMillis();
		game.activity.gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 800f, 480f, 0));
		game.renderer.onDrawFrame(null);

		assertTrue(game.engineLines().toString(), game.engineLines().contains("touch 0 true 0 400.0 240.0"));
		assertTrue(game.engineLines().contains("sound shot"));
		// The renderer's private sound system and its SoundPool are read by reflection so
		// Robolectric's shadow can confirm the shot resource was really played, not only reported
		// to the engine.
		Object soundSystem = ReflectionHelpers.getField(game.renderer, "soundSystem");
		SoundPool soundPool = ReflectionHelpers.getField(soundSystem, "soundPool");
		assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.shot));
	}

	@Test
	public void backAndPauseReachTheEngineAndFocusSwitchesTheRenderMode() {
		game.start();
		game.activity.onBackPressed();
		game.controller.pause();
		// Back and pause are handed to the GL thread, so their lines are checked only after its
		// queue has drained.
		game.awaitGlThread();
		assertTrue(game.engineLines().contains("backButtonPressed"));
		assertTrue(game.engineLines().contains("onPaused"));
		// Resumed before the focus checks so they run on a live view.
		game.controller.resume();

		game.controller.windowFocusChanged(false);
		assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY, game.activity.gameView.getRenderMode());
		game.controller.windowFocusChanged(true);
		assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, game.activity.gameView.getRenderMode());
	}
}
