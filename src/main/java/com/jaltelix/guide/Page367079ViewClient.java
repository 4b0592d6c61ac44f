/*
 * Drives the page's refresh spinner from WebView load events and keeps progressOnMenuCreate in
 * step with it.
 */
package com.jaltelix.guide;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Custompage367079's refresh spinner while a page loads. Links stay in the WebView.
 */
class Page367079ViewClient extends WebViewClient {

    private final Custompage367079 page;

    Page367079ViewClient(Custompage367079 page) {
        this.page = page;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // A menu made later shows the spinner too.
        page.progressOnMenuCreate = true;
        // Shows the spinner on a menu that already exists.
        page.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The flag is cleared first so that a menu built after the load ends shows no spinner.
        page.progressOnMenuCreate = false;
        page.hideProgress();
    }
}
