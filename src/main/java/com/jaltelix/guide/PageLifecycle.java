/*
 * Gives every page one place to react to its lifecycle. Only creation has work to do: it makes the
 * page's content layout visible according to its TransitionType. The other hooks are left empty.
 */
package com.jaltelix.guide;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Hooks that every page calls from its own lifecycle methods.
 */
public final class PageLifecycle {

    private PageLifecycle() {
    }

    /** Brings the page's content layout on screen with the given transition. */
    public static void onActivityCreate(Activity activity, LinearLayout contentLayout, TransitionType transition) {
        // TransitionType has only NONE, so this switch covers every value.
        switch (transition) {
        case NONE:
            // Drops any animation set on the layout, so the content shows at once without one.
            contentLayout.clearAnimation();
            contentLayout.setVisibility(View.VISIBLE);
            break;
        }
    }

    /** Nothing to do: the pages open with TransitionType.NONE, so none closes with an animation of its own. */
    public static void onActivityBackPressed(Activity activity) {
    }

    /** Nothing to do for these pages. */
    public static void onActivityStart(Activity activity) {
    }

    /** Nothing to do for these pages. */
    public static void onActivityResume(Activity activity) {
    }

    /** Nothing to do for these pages. */
    public static void onActivityPause(Activity activity) {
    }

    /** Nothing to do for these pages. */
    public static void onActivityStop(Activity activity) {
    }

    /** Nothing to do for these pages. */
    public static void onActivityDestroy(Activity activity) {
    }
}
