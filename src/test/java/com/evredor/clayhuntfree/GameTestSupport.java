/*
 * A JUnit rule that builds ClayHuntActivity with Robolectric and then calls the view's renderer
 * directly on the test thread. It captures standard output so tests can read the engine's
 * "[engine] " lines. start must run before awaitGlThread or the public fields are used, because
 * they need the activity. The Tee's writes, engineLines and clearEngineLines all lock the rule
 * instance, so the buffer is never read or reset in the middle of a byte being written. after
 * stops the game and always puts the real System.out back.
 */
package com.evredor.clayhuntfree;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game as Robolectric starts ClayHuntActivity, plays the GL thread's part
 * (surface created, changed, frames) and reads what the engine stand-in printed.
 * Use as a rule: {@code @Rule public GameTestSupport game = new GameTestSupport();}
 */
public class GameTestSupport extends ExternalResource {
	public ActivityController<ClayHuntActivity> controller;
	public ClayHuntActivity activity;
	public GLSurfaceView.Renderer renderer;

	private PrintStream originalOut;
	private final ByteArrayOutputStream captured = new ByteArrayOutputStream();

	/** Starts the activity, creates and sizes its surface (800x480) and draws one frame. */
	public ClayHuntActivity start() {
		// Output is redirected only on the first start, so a restart in the same test keeps adding
		// to the same buffer and earlier lines stay until cleared.
		if (originalOut == null) {
			originalOut = System.out;
			// Autoflush is on, so each println reaches the buffer at once.
			System.setOut(new PrintStream(new Tee(originalOut, captured), true));
		}
		controller = Robolectric.buildActivity(ClayHuntActivity.class).setup();
		activity = controller.get();
		// GLSurfaceView keeps its renderer in the private field mRenderer; reading it lets tests
		// drive frames without a real GL thread.
		renderer = ReflectionHelpers.getField(activity.gameView, "mRenderer");
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 800, 480);
		renderer.onDrawFrame(null);
		// The main looper runs first, then the GL queue is drained, so events posted by the
		// looper's work have also run before start returns.
		idle();
		awaitGlThread();
		return activity;
	}

	/** Destroys the activity, as leaving the game does. */
	public void stop() {
		if (controller != null) {
			// Queued GL events run before the activity is torn down, so the lines they print are
			// captured.
			awaitGlThread();
			controller.pause().stop().destroy();
			idle();
			// Null marks the game as stopped, so a second stop, or the one in after, does nothing.
			controller = null;
		}
	}

	/** Waits until every event queued on the GL thread so far has run. */
	public void awaitGlThread() {
		// The GL thread runs queued events in order, so once this marker counts down, everything
		// queued before it has run; the 10 second limit turns a stuck thread into a failure.
		final CountDownLatch latch = new CountDownLatch(1);
		activity.gameView.queueEvent(new Runnable() {
			@Override
			public void run() {
				latch.countDown();
			}
		});
		try {
			if (!latch.await(10, TimeUnit.SECONDS)) {
				throw new AssertionError("the GL thread did not run its events");
			}
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs what waits on the main looper (runOnUiThread posts, task listeners). */
	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lines the engine printed since the rule began, without the "[engine] " prefix. */
	public synchronized List<String> engineLines() {
		List<String> lines = new ArrayList<String>();
		// Splits the whole buffer on every call, so each call returns a fresh list; trim drops
		// trailing whitespace such as a carriage return, for example "[engine] step 0\r" becomes
		// "step 0".
		for (String line : captured.toString().split("\n")) {
			if (line.startsWith("[engine] ")) {
				lines.add(line.substring("[engine] ".length()).trim());
			}
		}
		return lines;
	}

	/** Forgets the engine lines printed so far. */
	public synchronized void clearEngineLines() {
		captured.reset();
	}

	@Override
	protected void after() {
		try {
			// The finally block puts the real output back even if stopping throws.
			stop();
		} finally {
			if (originalOut != null) {
				System.setOut(originalOut);
			}
		}
	}

	private class Tee extends OutputStream {
		private final OutputStream first;
		private final OutputStream second;

		Tee(OutputStream first, OutputStream second) {
			this.first = first;
			this.second = second;
		}

		@Override
		public void write(int b) throws IOException {
			// Locks the rule instance, the same lock engineLines and clearEngineLines take, and
			// copies each byte to the console and to the capture buffer.
			synchronized (GameTestSupport.this) {
				first.write(b);
				second.write(b);
			}
		}
	}
}
