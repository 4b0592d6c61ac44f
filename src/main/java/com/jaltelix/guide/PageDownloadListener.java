/*
 * Turns a WebView download into an ACTION_VIEW intent that carries the link and its MIME type. The
 * page starts that intent, so another app fetches or opens the file.
 */
package com.jaltelix.guide;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a file that a page links to over to the system, so that a browser or download app fetches it.
 */
class PageDownloadListener implements DownloadListener {

    private final Activity page;

    PageDownloadListener(Activity page) {
        this.page = page;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Data and type are set together because setData and setType each clear the other.
        intent.setDataAndType(Uri.parse(url), mimetype);
        page.startActivity(intent);
    }
}
