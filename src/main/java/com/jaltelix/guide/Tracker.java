/*
 * Logs each page view at info level under the tag Tracker instead of sending it anywhere.
 */
package com.jaltelix.guide;

import android.app.Activity;
import android.util.Log;

/**
 * Plain stand-in for page-view analytics: no analytics service is named or reachable, so a page
 * view is written to the Android log under the page's class name.
 */
public final class Tracker {

    static final String TAG = "Tracker";

    private Tracker() {
    }

    /** Records a view of the given page. */
    public static void track(Activity activity) {
        // The full class name is logged, for example "page view:
        // com.jaltelix.guide.Custompage367076".
        Log.i(TAG, "page view: " + activity.getClass().getName());
    }
}
