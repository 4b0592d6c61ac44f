/*
 * Shows one guide page in a WebView inside an action-bar activity. It loads an asset page named by
 * an intent extra, else saved WebView state, else a URL from a string resource. onCreate sets up
 * the action bar through MenuHelper, attaches page-specific chrome, view and download clients,
 * then hands the content layout to PageLifecycle. Each lifecycle callback forwards to
 * PageLifecycle, while resume and pause also toggle the WebView by reflection and start or stop
 * cookie syncing. The options menu keeps its refresh item so that showProgress and hideProgress
 * can swap a spinner into it.
 */
package com.jaltelix.guide;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage367076 extends SherlockActivity {

    WebView webView;
    /**
     * -1 means the mode has not been read yet; onCreate fills it from MenuHelper and onStart
     * reuses it to refresh the action bar.
     */
    int actionBarMode = -1;
    /**
     * Null until onCreateOptionsMenu runs, so showProgress and hideProgress check it first.
     */
    private MenuItem refreshItem;
    private static ListFactory listFactory = new ListFactory();
	private int pendingIndex = -1;
	boolean active = true;
	/**
	 * Lets progress requested before the menu exists appear once the menu is built, since
	 * showProgress does nothing while refreshItem is null.
	 */
	boolean progressOnMenuCreate = false;
	boolean geolocationEnabled = false;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.custompage367076);
        
        if (actionBarMode == -1) {
        	actionBarMode = MenuHelper.getActionBarMode(this);
        }
        
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			MenuHelper.setupActionBar(actionBar, false, listFactory.get(this, "list"));
	    	MenuHelper.applyActionBarMode(this, actionBar, actionBarMode);
		}
		
		// Must come before the CookieSyncManager.getInstance calls in onResume and onPause, which
		// throw if no instance was created.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Page367076ChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
        webView.setWebViewClient(new Page367076ViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        
        // Enable JavaScript to open windows automatically
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Enable Tapping shortcuts
	    webView.getSettings().setLightTouchEnabled(true);
	    
	    // Enable Databases
	    webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		
		// Enable Local Storage (DOM Storage)
		webView.getSettings().setDomStorageEnabled(true);
		
		// Enable Plugins
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
			// setPluginState exists from API level 8, the first after ECLAIR_MR1.
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		// Zooming
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		// zoomEnabled is declared further down, but field initializers run before onCreate, so all
		// four zoom calls see true.
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		// Download support
		webView.setDownloadListener(new Page367076DownloadListener(this));
		
		String pageToVisit = "";
		Intent intent = getIntent();
        if (intent != null) {
        	// getStringExtra yields null when the extra is absent, replacing the "" default; the
        	// check below covers both null and empty.
        	pageToVisit = intent.getStringExtra("com.jaltelix.guide.NAVIGATION_PAGE");
        }
		
        // Load the requested asset page, else the saved state, else the default content
        if (pageToVisit != null && !pageToVisit.equals("")) {
        	String url = "file:///android_asset/Custompage367076" + pageToVisit;
        	webView.loadUrl(url);
        } else if (savedInstanceState != null) {
        	// Reached only without a page extra, so an activity started with one reloads that page
        	// on recreation instead of restoring its history.
        	webView.restoreState(savedInstanceState);
        } else {
        	webView.loadUrl(getString(R.string.Custompage367076_webview_content));
        }
        
		PageLifecycle.onActivityCreate(this, (LinearLayout) findViewById(R.id.contentLayout), TransitionType.NONE);
		Tracker.track(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // Stores the WebView's back/forward history in the bundle that onCreate later restores.
        webView.saveState(outState);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		
        // Back with WebView history steps back one page and consumes the key; otherwise the
        // framework handles it, so onBackPressed and its PageLifecycle call run only once no page
        // history is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
        	webView.goBack();
            result = true;
        } else {
        	result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public void onBackPressed() {
    	PageLifecycle.onActivityBackPressed(this);
    	super.onBackPressed();
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    	PageLifecycle.onActivityStart(this);
    	MenuHelper.refreshActionBar(getSupportActionBar(), actionBarMode);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	invokeWebViewMethod("onResume");
    	CookieSyncManager.getInstance().startSync();
    	PageLifecycle.onActivityResume(this);
    }
    
    @Override
	protected void onPause() {
		PageLifecycle.onActivityPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}
    
    @Override
    protected void onStop() {
    	super.onStop();
    	PageLifecycle.onActivityStop(this);
    }
    
    @Override
	protected void onDestroy() {
		PageLifecycle.onActivityDestroy(this);
		super.onDestroy();
	}
    
    private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
		        // Looks up a public no-argument WebView method by name; where the platform has
		        // none, NoSuchMethodException is swallowed and nothing happens, and access and
		        // invocation failures are ignored the same way.
		        Method method = WebView.class.getMethod(methodName);
		        method.invoke(webView);
		     } catch (NoSuchMethodException ignored) {
		     } catch (IllegalAccessException ignored) {
		     } catch (InvocationTargetException ignored) {
		     }
		}
	}
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		MenuHelper.addMenuItems(inflater, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if (progressOnMenuCreate) {
			showProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
        case R.id.refresh:
        	if(webView != null){
	        	webView.reload();
        	}
            break;
        default:
        	// Items that MenuHelper does not claim fall to the superclass, whose answer becomes
        	// the result.
        	if (!MenuHelper.handleMenuItem(this, item)) {
        		result = super.onOptionsItemSelected(item);
        	}
        	break;
        }
        return result;
    }
    
    private boolean zoomEnabled = true;
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog = null;
    	switch(id) {
    	// Id 0 is the only dialog built here; any other id goes to the superclass.
    	case 0:
			dialog = DialogFactory.createDialog(this);
    		break;
    	default:
    		dialog = super.onCreateDialog(id);
    		break;
    	}
    	return dialog;
    }
    
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
    
    protected final void showProgress() {
		// Replaces the refresh item's icon with an indeterminate progress layout; hideProgress
		// clears the action view again.
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}
}
