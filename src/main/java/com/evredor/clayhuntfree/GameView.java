/*
 * Hosts the game in an OpenGL ES 2.0 GLSurfaceView whose renderer drives the native GL2JNILib
 * library once per frame. Touch events on the UI thread are scaled to an 800x480 space and written
 * into a shared TouchState under the renderer's lock; step then reads it on the GL thread,
 * forwards it and resets it. Surface creation initialises the native side, sound, the system
 * callback and the player data store, and starts a countdown that fires the activity's
 * onPurchaseSuccess. releaseResources and releaseCallbacks let the activity tear these down.
 */
package com.evredor.clayhuntfree;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.evredor.clayhuntfree.swig.Application;
import com.evredor.clayhuntfree.swig.Bridge;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

/**
 * View that handles the rendering of the game
 * and forwards the view events to GL2JNILib
 */
class GameView extends GLSurfaceView {
	// last registered touch pointer id 
	private int pointerId = 0;

	// tag for logging
	private static String logTag = "GL2JNIView";
	// renderer that holds the touch state and the native systems
	private GameRenderer renderer = null;
	
	/**
	 * Assigned after super(context) returns, so the renderer built in configureEgl still receives
	 * it.
	 */
	private ClayHuntActivity activity;
	
	/**
	 * Constructor
	 */
	public GameView(Context context, ClayHuntActivity activity) {
		super(context);
		this.activity = activity;
		configureEgl(false, 0, 0);
	}

	/**
	 * Configures the surface view for the EGL
	 */
	private void configureEgl(boolean translucent, int depth, int stencil) {
		setEGLContextFactory(new ContextFactory());
		// Asks for 8-bit RGB, no alpha and a depth of at least 16. The depth argument of
		// configureEgl is not used.
		setEGLConfigChooser(new ConfigChooser(8, 8, 8, 0, 16, stencil));
		renderer = new GameRenderer(this, getContext(), activity);
		setRenderer(renderer);
	}

	/**
	 * Logs every pending EGL error
	 */
	private static void checkEglError(String prompt, EGL10 egl) {
		int error;
		// Drains the EGL error queue, logging each error until EGL_SUCCESS comes back.
		while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
			Log.e(logTag, String.format("%s: EGL error: 0x%x", prompt, error));
		}
	}

	/**
	 * Creates the OpenGL ES 2.0 context for the surface view
	 */
	private static class ContextFactory implements EGLContextFactory {
		private static int contextClientVersion = 0x3098;

		@Override
		public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
			Log.w(logTag, "creating OpenGL ES 2.0 context");
			checkEglError("Before eglCreateContext", egl);
			// Attribute list of key/value pairs ending with EGL_NONE, asking for a client version
			// 2 context.
			int[] attrib_list = { contextClientVersion, 2, EGL10.EGL_NONE };
			EGLContext context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);
			checkEglError("After eglCreateContext", egl);
			return context;
		}

		@Override
		public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
			// The native side is told before the context goes away, while its GL objects still
			// belong to a live context.
			GL2JNILib.onPause();
			egl.eglDestroyContext(display, context);
		}
	}

	/**
	 * Configuration chooser for the surface view
	 */
	private static class ConfigChooser implements EGLConfigChooser {
		private static int renderableType = 4; // EGL_OPENGL_ES2_BIT
		protected int redSize;
		protected int greenSize;
		protected int blueSize;
		protected int alphaSize;
		protected int depthSize;
		protected int stencilSize;
		private int[] attributeValue = new int[1];
		/**
		 * Minimum filter passed to eglChooseConfig: at least 4 bits per colour and ES 2.0
		 * renderable. Exact sizes are chosen afterwards in chooseMatchingConfig.
		 */
		private static int[] configSpec = { 
				EGL10.EGL_RED_SIZE, 4, 
				EGL10.EGL_GREEN_SIZE, 4, 
				EGL10.EGL_BLUE_SIZE, 4, 
				EGL10.EGL_RENDERABLE_TYPE, renderableType,
				EGL10.EGL_NONE 
				};

		public ConfigChooser(int r, int g, int b, int a, int depth, int stencil) {
			redSize = r;
			greenSize = g;
			blueSize = b;
			alphaSize = a;
			depthSize = depth;
			stencilSize = stencil;
		}

		private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
			// Reuses one array across calls; a failed query yields defaultValue, which is 0 for
			// every caller.
			if (egl.eglGetConfigAttrib(display, config, attribute, attributeValue)) {
				return attributeValue[0];
			}
			return defaultValue;
		}

		public EGLConfig chooseMatchingConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
			EGLConfig closestConfig = null;
			// Depth and stencil only need to reach the requested sizes, but RGB must match
			// exactly. With 8/8/8 requested, an RGB565 config is skipped unless its alpha matches,
			// in which case it is kept as a fallback.
			for (EGLConfig config : configs) {
				int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
				int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
				if ((d >= depthSize) && (s >= stencilSize)) {

					int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
					int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
					int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
					int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
					if ((r == redSize) && (g == greenSize) && (b == blueSize)) {
						return config;
					}
					else if (a == alphaSize) {
						closestConfig = config;
					}
				}
			}
			// The last non-exact config with matching alpha, or null if none passed.
			return closestConfig;
		}

		@Override
		public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
			int[] num_config = new int[1];
			// First pass with a null array only counts the matches; the second pass fetches
			// exactly that many.
			egl.eglChooseConfig(display, configSpec, null, 0, num_config);

			int numConfigs = num_config[0];
			if (numConfigs <= 0) {
				throw new IllegalArgumentException("No configs match configSpec");
			}

			EGLConfig[] configs = new EGLConfig[numConfigs];
			egl.eglChooseConfig(display, configSpec, configs, numConfigs, num_config);
			return chooseMatchingConfig(egl, display, configs);
		}
	}

	/**
	 * Contains the renderer for game view
	 *
	 */
	private static class GameRenderer implements Renderer {
		SoundSystem soundSystem = null;
		AndroidSystemCallback systemCallback = null;
		PlayerDataStore playerObserver = null;
		public int viewWidth = 800;
		public int viewHeight = 480;
		/**
		 * -1 means idle. Surface creation sets 150 and each frame subtracts the elapsed
		 * milliseconds, e.g. 150, 134, 118 at about 16 ms per frame, until it clamps to 0. The
		 * frame after that fires onPurchaseSuccess.
		 */
		private int frameCountdown = -1;
		private GLSurfaceView glView;
		private Context appContext;
		private long lastFrameTime;
		public TouchState touchState;
		private ClayHuntActivity activity;

		public GameRenderer(GLSurfaceView glView, Context context, ClayHuntActivity activity) {
			this.glView = glView;
			appContext = context;
			lastFrameTime = -1;
			touchState = new TouchState();
			this.activity = activity;
		}

		public synchronized void step(long delta) {

			// Codes passed to touchEvent are 0 for down, 1 for up and 2 for move. A move is sent
			// only when neither down nor up happened and a position was recorded, which is what
			// the -1 sentinels in TouchState signal.
			if (touchState.active) {
				if (touchState.down) {
					GL2JNILib.touchEvent(0, true, 0, touchState.touchX, touchState.touchY);
					
				}
				if (touchState.up) {
					GL2JNILib.touchEvent(0, true, 1, touchState.touchX, touchState.touchY);
				}
				if (touchState.secondaryDown) {
					GL2JNILib.touchEvent(1, false, 0, touchState.touchX, touchState.touchY);
				}
				if (!touchState.down && !touchState.up 
						&& touchState.touchX!=-1 && touchState.touchY!=-1) {
					GL2JNILib.touchEvent(0, true, 2, touchState.touchX, touchState.touchY);
				}
			}
			
			// Reset every frame, so a touch event that arrives between two frames is forwarded
			// exactly once.
			touchState.reset();
		    
			GL2JNILib.step(delta);
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			// The first frame after surface creation or renderContinuously has lastFrameTime -1,
			// so delta stays 0 instead of covering the gap since the last draw.
			long time = System.currentTimeMillis();
			long delta = 0;
			
			if (lastFrameTime != -1) {
				delta = time - lastFrameTime;
			}
			lastFrameTime = time;

			// While the countdown runs, the native game is stepped with zero time.
			if (frameCountdown == -1) {
				step(delta);
			}
			else {
				step(0);
			}
			
			if (frameCountdown == 0) {
				activity.onPurchaseSuccess();
				frameCountdown = -1;
			}
			else if (frameCountdown > 0) {
				frameCountdown -= delta;

				if (frameCountdown < 0) {
					frameCountdown = 0;
				}

				// Keeps frames coming while counting down, even in RENDERMODE_WHEN_DIRTY.
				glView.requestRender();
			}
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int w, int h) {
			// The longer side is passed as the width
			GL2JNILib.setViewSize(w > h ? w : h, w > h ? h : w);
			
			// Raw, unswapped sizes are kept because onTouchEvent scales raw touch coordinates by
			// them.
			viewWidth = w;
			viewHeight = h;
			
			Log.i(logTag, "onSurfaceChanged " + w + " , " + h);
		}

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			Log.i(logTag, "onSurfaceCreated");
			// Cleared so the first frame after a new surface does not count the time the surface
			// was gone.
			lastFrameTime = -1;
			
			// These objects are created once per renderer and kept when the surface is recreated.
			// The native init and asset manager setup run on every creation.
			if (soundSystem == null) {
				soundSystem = new SoundSystem(appContext);
				GL2JNILib.initSoundBridge(soundSystem);
			}
			
			// The longer side of the display is passed as the width
			Display display = activity.getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics (); 
			display.getMetrics(outMetrics);
			
			// Longer side as width, e.g. a 720x1280 portrait display gives w=1280 and h=720.
			int w = outMetrics.widthPixels > outMetrics.heightPixels ? outMetrics.widthPixels : outMetrics.heightPixels;
			int h = outMetrics.widthPixels > outMetrics.heightPixels ? outMetrics.heightPixels : outMetrics.widthPixels;
			
			GL2JNILib.init_asset_manager(appContext.getAssets());
			GL2JNILib.init(w, h);
			
			if (systemCallback == null) {
				systemCallback = new AndroidSystemCallback(activity, glView);
				Application.instance().setSystemCallBack(systemCallback);
			}
			
			// Restarts the countdown on every surface creation.
			frameCountdown = 150;
			
			if (playerObserver == null) {
				playerObserver = new PlayerDataStore(activity);
				Application.instance().playerData().registerObserver(playerObserver);
				playerObserver.restoreFromPrefs();
			}
			
			soundSystem.load();
		}
	}
	
	public void releaseResources() {
		// Each release is guarded and its field nulled, so calling this twice is harmless.
		if (renderer.soundSystem != null) {
			renderer.soundSystem.release();
			renderer.soundSystem = null;
		}

		if (renderer.playerObserver != null) {
			// Unregistered from the native side before detach, so no observer callback reaches a
			// detached store.
			Bridge.PlayerInfo().unRegisterObserver(renderer.playerObserver);
			
			renderer.playerObserver.detach();
			renderer.playerObserver = null;
		}
		
		if (renderer.systemCallback != null) {
			// The native side drops its callback before the Java object is released.
			Application.instance().setSystemCallBack(null);
			
			renderer.systemCallback.release();
			renderer.systemCallback = null;
		}
	}
	
	public void releaseCallbacks() {
		// drop the references to the activity and its context
		activity = null;
		// After this, notifySignedIn's queued runnable sees a null activity and skips the native
		// call.
		renderer.activity = null;
		renderer.appContext = null;
	}
	
	public void notifySignedIn() {
		queueEvent(new Runnable() {
            @Override
            public void run() {
                // Runs on the GL thread, so the activity may have been cleared since queueing.
                if (activity != null) {
                	if (Application.instance() != null) {
                		Application.instance().playerSuccessfullySignedIn();
                	}
            	}
            }
        });

		if (renderer.systemCallback != null) {
			renderer.systemCallback.onPlayerSignedIn();
		}
		
		if (renderer.playerObserver != null) {
			renderer.playerObserver.syncLeaderboards();
		}
	}
	
	public void renderWhenDirty() {
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}
	
	public void renderContinuously() {
		setRenderMode(RENDERMODE_CONTINUOUSLY);
        // Resets frame timing so the paused interval is not stepped, and finishes a running
        // countdown on the next frame.
        renderer.lastFrameTime = -1;
        
        if (renderer.frameCountdown > 0)
        {
        	renderer.frameCountdown = 0;
        }
	}
	
	/*
	 * Forwards the touch events to GL2JNILib
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	@Override public boolean onTouchEvent(final MotionEvent event) {
		// step reads and resets the touch state on the GL thread while holding the renderer
		synchronized (renderer) {
		try
		{
			// The whole handler runs under the renderer's lock, which step also holds, so a frame
			// never sees a half-written TouchState.
			int action = event.getAction();
			int pureAction = action & MotionEvent.ACTION_MASK;
			int realW = 800;
	        int realH = 480;
	        
	        // Maps view pixels to the fixed 800x480 game space, e.g. a 1600x960 view gives 0.5, so
	        // a touch at (800,480) becomes (400,240).
	        float xScale = realW / (float)renderer.viewWidth;
	        float yScale = realH / (float)renderer.viewHeight;
			
	        // Index of the pointer that changed, taken from the packed action bits; it is used for
	        // ACTION_DOWN and ACTION_POINTER_UP.
	        int touchedPointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;

	        renderer.touchState.active = true;

	        switch (pureAction)
	        {
	        case MotionEvent.ACTION_DOWN:
	        	// The first pointer becomes the tracked one; moves and pointer-ups of other
	        	// pointers are ignored.
	        	pointerId = event.getPointerId(0);
	        	
	        	if (event.getPointerCount() > touchedPointerIndex) {
		            renderer.touchState.down = true;
		            
		            renderer.touchState.touchX = event.getX(0)*xScale;
		            renderer.touchState.touchY = event.getY(0)*yScale;
		    	}
	        	else {
		    		return true;
		    	}
	            break;
	        case MotionEvent.ACTION_UP:
	        	if (event.getPointerCount() > 0) {
	        		renderer.touchState.up = true;
	        		
		            renderer.touchState.touchX = event.getX(0)*xScale;
		            renderer.touchState.touchY = event.getY(0)*yScale;
	        	}
	        	else {
		    		return true;
		    	}
	        	break;
	        case MotionEvent.ACTION_POINTER_DOWN:
	            renderer.touchState.secondaryDown = true;
	            
	            break;
	        case MotionEvent.ACTION_MOVE:
	        	// A move in the same frame as a down or up is dropped, so the down or up position
	        	// is not overwritten before step sends it.
	        	if (event.getPointerCount() > 0
	        			&& renderer.touchState.down == false
	        			&& renderer.touchState.up == false) {
	        		boolean registeredTouch = false;
	        		
	        		for (int ii = 0; ii < event.getPointerCount(); ii++)
	        		{
	        			// Pointer indices can shift as fingers lift, so the tracked pointer is
	        			// found by id rather than by index.
	        			if (pointerId == event.getPointerId(ii)) {
	        				renderer.touchState.touchX = event.getX(ii)*xScale;
	        				renderer.touchState.touchY = event.getY(ii)*yScale;
	        				
	        				registeredTouch = true;
	        				break;
	        			}
	        		}
	        		
	        		if (!registeredTouch) {
	        			return true;
	        		}
	        	}
	        	else {
		    		return true;
		    	}
	        	break;
	        case MotionEvent.ACTION_POINTER_UP:
	        	// Lifting the tracked pointer while others remain down counts as the primary up.
	        	if (event.getPointerId(touchedPointerIndex) == pointerId) {
	        		renderer.touchState.up = true;
	        		
		            renderer.touchState.touchX = event.getX(touchedPointerIndex)*xScale;
		            renderer.touchState.touchY = event.getY(touchedPointerIndex)*yScale;
	        	}
	        	else {
		    		return true;
		    	}
	        	break;
	        default:
	        	return true;
	        }
	        
		}
		catch (Exception e)
		{
			System.out.println ("TOUCH EXCEPTION " + e.toString());
		}
		}
		
		return true;
	} 
	
	/**
	 * Shared between the UI and GL threads. Writers and step both hold the renderer's lock.
	 */
	protected static class TouchState
	{
		public boolean active = false;
		public boolean down = false;
		public boolean up = false;
		public boolean secondaryDown = false;
		/**
		 * -1 marks that no position was recorded since the last reset.
		 */
		public float touchX = -1;
		public float touchY = -1;

		public void reset()
		{
			active = false;
			down = false;
			up = false;
			secondaryDown = false;
			touchX = -1;
			touchY = -1;
		}
	}
	
	@Override public void surfaceDestroyed(SurfaceHolder holder)
	{
		Log.i("Clay Hunt", "Surface destroyed \n");
		super.surfaceDestroyed(holder);
	}
}
