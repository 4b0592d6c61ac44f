/*
 * Builds the About dialog, which MenuHelper.handleMenuItem asks for as dialog 0. It reads the
 * app's version name from the package manager, formats it into about_message under the app's name,
 * and adds one OK button.
 */
package com.jaltelix.guide;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

/**
 * Builds the app's dialogs.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    /** Dialog 0, About: the app's name and the version the package manager reports for it. */
    public static Dialog createDialog(Activity activity) {
        String version;
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The running app's own package should always be found, so the checked exception only
            // becomes an unchecked one.
            throw new IllegalStateException("The app's own package is not installed", e);
        }
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(activity.getString(R.string.about_message, version))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
