/*
 * Turns a string-array resource chosen by name at runtime into an adapter for the action bar's
 * page list, using the ActionBarSherlock spinner layouts.
 */
package com.jaltelix.guide;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Makes the adapters for lists that the app keeps as string-arrays in its resources.
 */
public class ListFactory {

    /** The string-array called name, as an adapter for the action bar's navigation list. */
    public ArrayAdapter<CharSequence> get(Context context, String name) {
        // The array is looked up by its name at runtime, and getIdentifier gives 0 when no array
        // has that name.
        int arrayId = context.getResources().getIdentifier(name, "array", context.getPackageName());
        ArrayAdapter<CharSequence> adapter =
                ArrayAdapter.createFromResource(context, arrayId, R.layout.sherlock_spinner_item);
        adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
        return adapter;
    }
}
