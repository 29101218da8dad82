/*
 * Shows a full-screen popup ad. onCreate reads HTML, size and orientation from the launching
 * Intent, locks the screen orientation, and builds a dimmed overlay with a framed WebView and a
 * close button; when a non-empty "url" extra is present it runs LoadDataTask instead. Touches,
 * close clicks and page events go to TouchListener, CloseListener and PopupWebViewClient, each
 * given this activity. finishAd returns result code 3 and resets the shared AdController state.
 * The first onResume starts WinUrlTask with the win URL, and pause and resume are passed on to the
 * WebView.
 */
package com.tordetec.appsponsorsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tordetec.appsponsorsdk.resources.AdImage;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** TordeTec In App Popup Ad. */
public class PopupAdActivity extends Activity {
    /**
     * Intent extra keys read in onCreate; width and height are ints in dp, and orientation is
     * either 1, 2 or a value passed straight to setRequestedOrientation.
     */
    public static final String HTML_EXTRA = "html";
	public static final String WIDTH_EXTRA = "width";
	public static final String HEIGHT_EXTRA = "height";
    public static final String ORIENTATION_EXTRA = "orientation";
	public static final String ROTATION_EXTRA = "rotation";
    public static final String FORCE_ROTATE_EXTRA = "force_rotate";
    public static final String WIN_URL_EXTRA = "win_url";
    /**
     * Result code sent back to the caller by finishAd, with an empty Intent.
     */
    public static final int RESULT_CODE = 3;
	private static final String TAG = "PopupAdActivity";
	/**
	 * A frame is treated as medium only when the larger ad side, in pixels, exceeds this many dp
	 * converted to pixels.
	 */
	private static final int MAX_FRAME_DP = 390;
	private static final int DEFAULT_WIDTH = 300;
	private static final int DEFAULT_HEIGHT = 300;
	private WebView webView;
    /**
     * 1 picks the portrait branch and 2 the landscape branch of the orientation switch; any other
     * value is used as an ActivityInfo orientation constant.
     */
    private int orientationMode = 1;
    /**
     * Surface rotation that picks the normal or the reverse variant of the chosen orientation.
     */
    private int rotation = Surface.ROTATION_0;
    /**
     * When true, the rotation mapping is skipped and orientationMode is passed directly to
     * setRequestedOrientation.
     */
    private boolean forceRotate = false;
    /**
     * Stays empty unless the Intent carries a "url" extra; an empty value selects the local HTML
     * path in onCreate.
     */
    String url = "";
    private String winUrl = "";
    /**
     * Per-instance guard so that WinUrlTask runs once per activity object.
     */
    private boolean winReported = false;

	/**
	 * Sets the result before finish() so the caller receives RESULT_CODE. It then fades out and
	 * clears the shared AdController flags: showing becomes false and state returns to
	 * MNGAdStateCreated.
	 */
	void finishAd() {
		setResult(RESULT_CODE, new Intent());
		
		finish();
		overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	     AdController.showing = false;
	     AdController.state = AdState.MNGAdStateCreated;
	}
	
    /**
     * Maps orientationMode and rotation to a requested orientation. For example, on other devices,
     * portrait with rotation 270 gives PORTRAIT and with rotation 90 gives REVERSE_PORTRAIT.
     * Landscape with rotation 90 gives LANDSCAPE and with rotation 270 gives REVERSE_LANDSCAPE.
     */
    private void applyOrientation() {
        // For these two product and model strings the 90 and 270 roles are swapped, so the same
        // rotation maps to the opposite variant.
        boolean kindleFire = Build.PRODUCT.equals("Kindle Fire") && (Build.MODEL.equals("KFJWI") || Build.MODEL.equals("KFTT"));
        int initialOrientation = kindleFire ? Surface.ROTATION_90 : Surface.ROTATION_270;
        int inverseOrientation = kindleFire ? Surface.ROTATION_270 : Surface.ROTATION_90;
        switch (orientationMode) {
            case 1: { // portrait
                // Reverse orientations are only requested on Gingerbread and later; older versions
                // always get plain portrait or landscape.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    if (rotation == Surface.ROTATION_0 || rotation == initialOrientation) {
                        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    }
                } else {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            }
            case 2: { // landscape
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    if (rotation == Surface.ROTATION_0 || rotation == inverseOrientation) {
                        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                } else {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            }
            default: {
                this.setRequestedOrientation(orientationMode);
                break;
            }
        }
    }

	/**
	 * Builds the whole popup in code. It reads the extras first, then either gives up, builds the
	 * layout, or delegates to LoadDataTask.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,  
    			WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		
		Bundle extras = getIntent().getExtras();
		if (extras.getString("url") != null) {
			url = extras.getString("url");
		}
		
		// Any non-empty url skips all layout building here; no content view is set on that path.
		if ("".equals(url)) {
			Intent intent = getIntent();
			
			// Get the data from the intent
			float width = 0;
			float height = 0;
			String html = null;
			if (intent != null) {
				html = intent.getStringExtra(HTML_EXTRA);
				width = intent.getIntExtra(WIDTH_EXTRA, DEFAULT_WIDTH);
				height = intent.getIntExtra(HEIGHT_EXTRA, DEFAULT_HEIGHT);

                // Without an orientation extra, the current display rotation (0 to 3) becomes
                // orientationMode, so a rotation of 1 or 2 selects the portrait or landscape case.
                orientationMode = intent.getIntExtra(ORIENTATION_EXTRA,
						((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation());
				rotation = intent.getIntExtra(ROTATION_EXTRA, Surface.ROTATION_0);
                forceRotate = intent.getBooleanExtra(FORCE_ROTATE_EXTRA, false);
                winUrl = intent.getStringExtra(WIN_URL_EXTRA);
			}
			
			// Blank or missing HTML closes the activity at once without building any views or
			// changing orientation.
			if (html == null || html.trim().length() == 0) {
				finish();
			} else {
                // Apply orientation according if display is landscape or portrait
                if (!forceRotate)
                {
                    boolean kindleFire = Build.PRODUCT.equals("Kindle Fire") && (Build.MODEL.equals("KFJWI") || Build.MODEL.equals("KFTT"));
                    int initialOrientation = kindleFire ? Surface.ROTATION_90 : Surface.ROTATION_270;
                    int inverseOrientation = kindleFire ? Surface.ROTATION_270 : Surface.ROTATION_90;
                    // Same mapping as applyOrientation. For example, orientationMode 2 with
                    // rotation 0 requests LANDSCAPE.
                    switch (orientationMode) {
                        case 1: { // portrait
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                if (rotation == Surface.ROTATION_0 || rotation == initialOrientation) {
                                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                } else {
                                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                                }
                            } else {
                                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                            break;
                        }
                        case 2: { // landscape
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                if (rotation == Surface.ROTATION_0 || rotation == inverseOrientation) {
                                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                } else {
                                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                                }
                            } else {
                                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            }
                            break;
                        }
                        default: {
                            this.setRequestedOrientation(orientationMode);
                            break;
                        }
                    }
                } else {
                    setRequestedOrientation(orientationMode);
                }

				// Compute various size to build layout
				float displayWidthPx = TypedValue.applyDimension( 
						TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics() ); 

				// Converts dp to pixels with the screen density. For example, the default 300 dp
				// at density 2.0 gives 600 px.
				float displayHeightPx = TypedValue.applyDimension( 
						TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics() ); 
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
							WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
				}
				// Create the main layout
				RelativeLayout mainLayout = new RelativeLayout(this);
				mainLayout.setPadding(0, 0, 0, 0);
				mainLayout.setLayoutParams(new WindowManager.LayoutParams(
						WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));

				// Add the translucent dark gray overlay
				RelativeLayout.LayoutParams viewOverlayLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				View overlay = new View(this);
				overlay.setId(256);
				overlay.setBackgroundColor(Color.DKGRAY);
				overlay.setLayoutParams(viewOverlayLayoutParams);
				// From Honeycomb on, setAlpha dims the overlay to 80% opacity. Before that, a 3 ms
				// animation from 1 to 0.8 with fillAfter keeps the overlay at 0.8 once it ends.
				if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB )
					overlay.setAlpha(0.8f);
				else
				{
				    AlphaAnimation alpha = new AlphaAnimation(1, 0.8f); 
				    alpha.setDuration(3); 
				    alpha.setFillAfter(true); 
				    overlay.startAnimation(alpha);
				}
				
				mainLayout.addView(overlay);

				// Add the frame image
				ImageView frameImage = new ImageView(this);
				frameImage.setId(257);
				RelativeLayout.LayoutParams frameImageLayoutParams = 
						new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				frameImageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				frameImage.setLayoutParams(frameImageLayoutParams);
				
				// Depending on screen resolution, choose to use medium/large or small frame
				boolean isMedium = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, MAX_FRAME_DP, getResources().getDisplayMetrics()) < 
						(int) Math.max(displayWidthPx, displayHeightPx);
				boolean isLandscape = (displayWidthPx > displayHeightPx);
				if (isMedium) {
					if (isLandscape) {
						frameImage.setImageDrawable(AdImage.FRAME_LANDSCAPE.get(this));
					} else {
						frameImage.setImageDrawable(AdImage.FRAME_PORTRAIT.get(this));
					}
				} else {
					if (isLandscape) {
						frameImage.setImageDrawable(AdImage.FRAME_SMALL_LANDSCAPE.get(this));
					} else {
						frameImage.setImageDrawable(AdImage.FRAME_SMALL_PORTRAIT.get(this));
					}
				}
				
				// Set frame size
				frameImage.setPadding(0, 0, 0, 0);
				// The frame is 36 px larger than the WebView in each dimension. Both are centred
				// in the parent, so 18 px of frame shows on every side.
				frameImage.getLayoutParams().width = (int)displayWidthPx + 36;
				frameImage.getLayoutParams().height = (int)displayHeightPx + 36;
				frameImage.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
				mainLayout.addView(frameImage);
				frameImage.setVisibility(View.VISIBLE);

				// Add the webview
				webView = new WebView(this);
				webView.setId(258);
				webView.setScrollContainer(false);
				RelativeLayout.LayoutParams webViewLayoutParams = 
						new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// CENTER_IN_PARENT is a yes/no rule, and any non-zero value turns it on, so the
				// WebView is centred on the screen just like the frame.
				webViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, frameImage.getId());
				webView.setLayoutParams(webViewLayoutParams);
				webView.setOnTouchListener(new TouchListener(this));
				// JavaScript and plugins are enabled so the ad markup can run scripts. Froyo and
				// later use setPluginState, and older versions use setPluginsEnabled.
				webView.getSettings().setJavaScriptEnabled(true);
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
					webView.getSettings().setPluginsEnabled(true);
				} else {
					webView.getSettings().setPluginState(WebSettings.PluginState.ON);
				}
				webView.setHorizontalScrollBarEnabled(false);
				webView.setVerticalScrollBarEnabled(false);

                try {
                    // The HTML is sent base64-encoded so that characters such as '#' and '%' in
                    // the markup are not read as URL syntax by loadData.
                    String encodedHtml = Base64.encodeToString(html.getBytes("UTF-8"), Base64.DEFAULT);
                    webView.loadData(encodedHtml, "text/html; charset=utf-8", "base64");
                } catch (UnsupportedEncodingException e) {
                    webView.loadData(html, "text/html", "utf-8");
                }
				// These sizes are set after loadData but before addView, so the WebView is laid
				// out at exactly the requested pixel size.
				webView.getLayoutParams().width = (int)displayWidthPx;
				webView.getLayoutParams().height = (int)displayHeightPx;
				mainLayout.addView(webView);
				
				// Add the close button
				ImageButton closeButton = new ImageButton(this);
				closeButton.setId(259);
				closeButton.setPadding(0, 0, 0, 0);
				closeButton.setScaleType(ImageView.ScaleType.CENTER);
				RelativeLayout.LayoutParams closeButtonLayoutParams = 
						new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// Places the button to the right of and above the WebView. The -15 px left margin
				// pulls it over the WebView's right edge, and the 15 px top margin moves it down
				// onto the top corner.
				closeButtonLayoutParams.addRule(RelativeLayout.RIGHT_OF, webView.getId());
				closeButtonLayoutParams.addRule(RelativeLayout.ABOVE, webView.getId());
				closeButtonLayoutParams.leftMargin = -15;
				closeButtonLayoutParams.topMargin = 15;
				closeButton.setLayoutParams(closeButtonLayoutParams);
				closeButton.setBackgroundColor(Color.TRANSPARENT);
				// The button size follows the frame choice: the normal image with the medium
				// frame, the small one otherwise.
				if (isMedium) {
					closeButton.setImageDrawable(AdImage.CLOSE_BUTTON.get(this));
				} else {
					closeButton.setImageDrawable(AdImage.CLOSE_BUTTON_SMALL.get(this));
				}
				mainLayout.addView(closeButton);
				closeButton.setOnClickListener(new CloseListener(this));

				// set a webview client
				webView.setWebViewClient(new PopupWebViewClient(this));

				// display the popup
				setContentView(mainLayout);
			}
		}else
		{
			 // On the url path the work is handed to LoadDataTask, which is given this activity.
			 LoadDataTask task = new LoadDataTask(this);  
			    task.execute();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Any lookup or call failure is only printed, so pausing the activity continues even if
		// the WebView cannot be paused.
		try {
         if (webView != null) {
             // WebView.onPause is looked up by reflection
             Class<?> webViewClass = Class.forName("android.webkit.WebView");
             Method onPauseMethod = webViewClass.getMethod("onPause");
             onPauseMethod.invoke(webView);
         }
     } catch (IllegalArgumentException e) {
          e.printStackTrace();
     }catch (IllegalAccessException e) {
          e.printStackTrace();
     }catch (InvocationTargetException e) {
          e.printStackTrace();
     }catch (NoSuchMethodException e) {
          e.printStackTrace();
     }catch (ClassNotFoundException e) {
          e.printStackTrace();
     }
	}

	@Override
	protected void onResume() {
		// winReported is set before the task starts, so a later resume never starts a second
		// report in the same instance.
		Log.i(TAG, "onResume");

        // The win is reported on the first resume only, not each time the popup returns to the
        // foreground.
        if (!winReported) {
            winReported = true;
            new WinUrlTask(this).execute(winUrl);
        }

		super.onResume();
		
		// webView is null on the url path and when the HTML was blank, so the WebView is resumed
		// only when onCreate built it.
		if (webView != null) {
			webView.onResume();
		}
	}
}
