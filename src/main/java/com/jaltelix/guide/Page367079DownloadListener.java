/*
 * Adds nothing to PageDownloadListener, so the page's downloads go through its onDownloadStart
 * unchanged.
 */
package com.jaltelix.guide;

import android.app.Activity;

/**
 * Custompage367079's download listener, which hands a file that the page links to over to the system.
 */
class Page367079DownloadListener extends PageDownloadListener {

    Page367079DownloadListener(Activity page) {
        super(page);
    }
}
