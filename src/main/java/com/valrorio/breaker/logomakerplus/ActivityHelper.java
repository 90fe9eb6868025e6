/*
 * Gives a screen change the platform fade in and fade out in place of the default animation,
 * casting the context to an Activity, so callers must pass one.
 */
package com.valrorio.breaker.logomakerplus;

import android.app.Activity;
import android.content.Context;

public class ActivityHelper {

    /**
     * The transition of a screen change; called right after the new screen is started.
     */
    public static void onNavigate(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
