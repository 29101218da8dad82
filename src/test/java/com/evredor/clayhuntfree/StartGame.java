/*
 * Plays one short session with no checks: start, ten frames 20 ms apart so the engine steps by
 * elapsed time, a tap down and up at 400,240 on the 800x480 surface, and then back. The final wait
 * on the GL thread lets every engine line print before the rule restores standard output.
 */
package com.evredor.clayhuntfree;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric, the project's host: ClayHuntActivity, its surface, a few
 * frames and a touch. Run it with `mvn -q test -Dtest=StartGame`; the "[engine]" lines show what
 * the engine received. Its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Rule
	public GameTestSupport game = new GameTestSupport();

	@Test
	public void play() throws InterruptedException {
		game.start();
		for (int frame = 0; frame < 10; frame++) {
			Thread.sleep(20);
			game.renderer.onDrawFrame(null);
		}
		long now = SystemClock.uptimeMillis();
		game.activity.gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400f, 240f, 0));
		game.renderer.onDrawFrame(null);
		// The up event reuses the down time and comes 50 ms after it, so the two form one tap.
		game.activity.gameView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 400f, 240f, 0));
		game.renderer.onDrawFrame(null);
		game.activity.onBackPressed();
		game.awaitGlThread();
	}
}
