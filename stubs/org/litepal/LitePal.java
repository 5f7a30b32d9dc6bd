/*
 * Stand-in for LitePal (not served from a registry this build reaches): initialize keeps the
 * application context for the database classes; the app calls nothing else of it.
 */
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
