/*
 * Holds the menu and action-bar list logic that all pages share. setupActionBar links a page's bar
 * to the page list, so choosing an entry starts that page's activity. applyActionBarMode records
 * which entry belongs to the page in a weak map keyed by bar, and refreshActionBar puts the bar
 * back in list mode on that entry. Menu items come from app_menu, and only About is handled here,
 * as dialog 0.
 */
package com.jaltelix.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's own menu items and the action bar's list of pages, shared by all pages.
 */
public final class MenuHelper {

    /** The app's navigation mode: the action bar lists the pages. */
    static final int ACTION_BAR_MODE = ActionBar.NAVIGATION_MODE_LIST;

    /** The pages, in the order of the entries of the string-array "list". */
    static final List<Class<? extends Activity>> PAGES = Arrays.<Class<? extends Activity>>asList(
            Custompage367076.class, Custompage367077.class, Custompage367078.class, Custompage367079.class);

    /** Each page's action bar, with the entry of that page. */
    private static final Map<ActionBar, Integer> ownEntries = new WeakHashMap<ActionBar, Integer>();

    private MenuHelper() {
    }

    /**
     * The activity is not consulted, so every page gets list navigation.
     */
    public static int getActionBarMode(Activity activity) {
        return ACTION_BAR_MODE;
    }

    /** Sets up a page's bar with the list of pages; choosing another page's entry opens that page. */
    public static void setupActionBar(ActionBar actionBar, boolean homeAsUp, final ArrayAdapter<CharSequence> list) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        actionBar.setListNavigationCallbacks(list, new ActionBar.OnNavigationListener() {
            @Override
            public boolean onNavigationItemSelected(int position, long id) {
                // The adapter's context is the page that owns this bar, so that page starts the
                // next one.
                Context page = list.getContext();
                // Selecting the page's own entry, as refreshActionBar does, starts nothing.
                // Choosing entry 2 on Custompage367076 starts Custompage367078.
                if (!PAGES.get(position).isInstance(page)) {
                    page.startActivity(new Intent(page, PAGES.get(position)));
                }
                return true;
            }
        });
    }

    public static void applyActionBarMode(Activity activity, ActionBar actionBar, int mode) {
        // The entry is the page's position in PAGES, which is also its position in the list.
        ownEntries.put(actionBar, PAGES.indexOf(activity.getClass()));
        refreshActionBar(actionBar, mode);
    }

    /** Puts the bar in the mode again, showing the entry of its own page. */
    public static void refreshActionBar(ActionBar actionBar, int mode) {
        actionBar.setNavigationMode(mode);
        Integer entry = ownEntries.get(actionBar);
        // A bar that was never passed to applyActionBarMode has no entry and keeps whatever
        // selection it had.
        if (mode == ActionBar.NAVIGATION_MODE_LIST && entry != null) {
            actionBar.setSelectedNavigationItem(entry);
        }
    }

    public static void addMenuItems(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.app_menu, menu);
    }

    /** Handles the app's own items; false for any other item. */
    public static boolean handleMenuItem(Activity activity, MenuItem item) {
        if (item.getItemId() == R.id.about) {
            activity.showDialog(0);
            return true;
        }
        // Any other item, such as home, gets false so that the caller's own handling can run.
        return false;
    }
}
