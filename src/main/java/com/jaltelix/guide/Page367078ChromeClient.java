/*
 * Answers each geolocation prompt from the page's WebView with the page's geolocationEnabled flag,
 * as read at that moment.
 */
package com.jaltelix.guide;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Custompage367078's requests for the user's location with the page's geolocationEnabled.
 */
class Page367078ChromeClient extends WebChromeClient {

    private final Custompage367078 page;

    Page367078ChromeClient(Custompage367078 page) {
        this.page = page;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Passing false for retain means the answer is not remembered, so each later request comes
        // back here.
        callback.invoke(origin, page.geolocationEnabled, false);
    }
}
