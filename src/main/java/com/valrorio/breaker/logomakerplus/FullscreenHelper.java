/*
 * Hides the system bars of an activity by setting the system UI visibility flags of its window's
 * decor view.
 */
package com.valrorio.breaker.logomakerplus;

import android.app.Activity;

public class FullscreenHelper {

    /**
     * Immersive sticky full screen with the system bars hidden, the same flags (5894) that
     * CreateCrad.onWindowFocusChanged sets.
     */
    public void enableImmersiveMode(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(5894);
    }
}
