/*
 * Runs the pages under Robolectric and checks their behaviour end to end. The launcher and each
 * page load their asset start page, and the navigation extra picks another file. Saved state
 * restores the WebView's history, and back steps through that history before closing the page. The
 * refresh item reloads the page and shows a spinner during loads, and About shows the app's name
 * and version. The action-bar list starts the chosen page, downloads become view intents, and
 * geolocation is refused. Helpers open a page with an optional extra and reach its WebView through
 * Robolectric shadows.
 */
package com.jaltelix.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * These are the asset URLs of Custompage367076's start page and of the second page it links
     * to. The history helpers and the tests compare against them.
     */
    private static final String START = "file:///android_asset/Custompage367076/index.html";
    private static final String MORE = "file:///android_asset/Custompage367076/more.html";

    /**
     * setup() takes the activity through create, start, resume and visible, so each test gets a
     * page that is ready for input. A null extra leaves the intent without the navigation key.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> page, String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
        if (extra != null) {
            intent.putExtra("com.jaltelix.guide.NAVIGATION_PAGE", extra);
        }
        return Robolectric.buildActivity(page, intent).setup();
    }

    private static WebView webView(Activity page) {
        return (WebView) page.findViewById(R.id.webView1);
    }

    private static String loaded(Activity page) {
        return shadowOf(webView(page)).getLastLoadedUrl();
    }

    /** The WebView's history after the start page's link to the second page was followed. */
    private static void followLink(Activity page) {
        // Two history entries with MORE last make MORE the current URL and let the WebView go back
        // to START, without loading anything.
        shadowOf(webView(page)).pushEntryToHistory(START);
        shadowOf(webView(page)).pushEntryToHistory(MORE);
    }

    /** The page's menu, made by its own onCreateOptionsMenu. */
    private static RoboMenu menuOf(Activity page) {
        // A fresh menu is made on each call, so each test sees what onCreateOptionsMenu builds
        // from the page's current state.
        RoboMenu menu = new RoboMenu(page);
        page.onCreateOptionsMenu(menu);
        return menu;
    }

    @Test
    public void launcherOpensTheStartPageAndEachPageOpensItsOwn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher activity is whichever one the manifest names for the launch intent, so this
        // checks the manifest rather than a fixed class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(START, loaded(Robolectric.buildActivity(launcher, launch).setup().get()));

        String[] labels = app.getResources().getStringArray(R.array.list);
        for (int i = 0; i < MenuHelper.PAGES.size(); i++) {
            Activity page = open(MenuHelper.PAGES.get(i), null).get();
            String name = page.getClass().getSimpleName();
            // Each page's folder under assets is its simple class name, for example
            // Custompage367078/index.html.
            assertEquals("file:///android_asset/" + name + "/index.html", loaded(page));
            // Opening the asset throws if the file is missing, which fails the test.
            app.getAssets().open(name + "/index.html").close();
            assertSame(page.findViewById(R.id.contentLayout), webView(page).getParent());
            // Entry i of the list array must be page i's title, which keeps PAGES in the same
            // order as the array.
            assertEquals(labels[i], page.getTitle().toString());
        }
    }

    @Test
    public void extraNamesThePageToLoadAndAnEmptyOneLoadsTheStart() throws Exception {
        assertEquals("file:///android_asset/Custompage367077/more.html",
                loaded(open(Custompage367077.class, "/more.html").get()));
        RuntimeEnvironment.getApplication().getAssets().open("Custompage367077/more.html").close();
        // An empty extra counts as none, so the start page loads.
        assertEquals("file:///android_asset/Custompage367077/index.html",
                loaded(open(Custompage367077.class, "").get()));
    }

    @Test
    public void recreatedPageRestoresItsSavedHistory() {
        ActivityController<Custompage367076> controller = open(Custompage367076.class, null);
        followLink(controller.get());
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);

        // Rebuilt from the bundle, the page shows MORE with START still behind it in history.
        Activity recreated = Robolectric.buildActivity(Custompage367076.class).setup(saved).get();
        assertEquals(MORE, loaded(recreated));
        assertTrue(webView(recreated).canGoBack());
    }

    @Test
    public void backKeyGoesBackThroughHistoryThenClosesThePage() {
        Activity page = open(Custompage367076.class, null).get();
        followLink(page);

        // While there is history to go back through, the key-down alone moves back and the page
        // stays open.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(START, webView(page).getUrl());
        assertFalse(page.isFinishing());

        // With no history left, the press goes to the activity, which finishes on the key-up, so
        // both events are sent.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void refreshReloadsTheWebView() {
        Activity page = open(Custompage367076.class, null).get();
        RoboMenu menu = menuOf(page);
        assertTrue(page.onOptionsItemSelected(menu.findItem(R.id.refresh)));
        assertEquals(1, shadowOf(webView(page)).getReloadInvocations());
    }

    @Test
    public void spinnerShowsWhileAPageLoads() {
        Activity page = open(Custompage367076.class, null).get();
        WebViewClient client = shadowOf(webView(page)).getWebViewClient();
        // The client is called directly, as the WebView would call it when a load starts.
        client.onPageStarted(webView(page), START, null);
        RoboMenu menu = menuOf(page);
        assertNotNull(menu.findItem(R.id.refresh).getActionView());

        client.onPageFinished(webView(page), START);
        assertNull(menu.findItem(R.id.refresh).getActionView());
        // The menu already exists here, so the spinner must come from showProgress acting on it,
        // not from menu creation.
        client.onPageStarted(webView(page), MORE, null);
        assertNotNull(menu.findItem(R.id.refresh).getActionView());
    }

    @Test
    public void aboutShowsTheAppsNameAndVersionAndOtherItemsArePassedOn() {
        Activity page = open(Custompage367076.class, null).get();
        RoboMenu menu = menuOf(page);
        assertNotNull(menu.findItem(R.id.refresh));
        // An item the app doesn't own returns false and opens no dialog.
        assertFalse(page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        assertTrue(page.onOptionsItemSelected(menu.findItem(R.id.about)));
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertEquals("Guide", shadowOf(about).getTitle().toString());
        // The message must include the version name 1.0 that the package manager reports.
        assertTrue(shadowOf(about).getMessage().toString().contains("1.0"));
    }

    @Test
    public void actionBarListOpensTheChosenPage() {
        ActivityController<Custompage367076> controller = open(Custompage367076.class, null);
        SherlockActivity page = controller.get();
        ActionBar bar = page.getSupportActionBar();
        // Runs work posted to the main thread so the bar's state is settled before the test reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
        assertEquals(4, bar.getNavigationItemCount());
        // Entry 0 is Custompage367076's own entry, and selecting it during setup started nothing.
        assertEquals(0, bar.getSelectedNavigationIndex());
        assertNull(shadowOf(page).getNextStartedActivity());

        bar.setSelectedNavigationItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Custompage367078.class.getName(), started.getComponent().getClassName());

        // A full stop-and-return cycle must leave the bar back on the page's own entry.
        controller.pause().stop().restart().start().resume();
        assertEquals(0, bar.getSelectedNavigationIndex());
    }

    @Test
    public void downloadIsHandedToTheSystem() {
        Activity page = open(Custompage367076.class, null).get();
        shadowOf(webView(page)).getDownloadListener()
                .onDownloadStart("http://localhost/guide.pdf", "", "", "application/pdf", 10);
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost/guide.pdf", view.getDataString());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void geolocationRequestIsRefusedAndNotRetained() {
        Activity page = open(Custompage367076.class, null).get();
        final Object[] answer = new Object[3];
        shadowOf(webView(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost",
                (origin, allow, retain) -> {
                    answer[0] = origin;
                    answer[1] = allow;
                    answer[2] = retain;
                });
        assertEquals("http://localhost", answer[0]);
        // For Custompage367076 the request is refused and, because retain is false, not
        // remembered.
        assertEquals(false, answer[1]);
        assertEquals(false, answer[2]);
    }
}
