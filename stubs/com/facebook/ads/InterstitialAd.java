// Stand-in for the ad service's SDK: every load ends in onError(NO_FILL), so no ad is shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            // Always reports NO_FILL at once, where the real SDK requests an ad.
            listener.onError(this, AdError.NO_FILL);
        }
    }

    /**
     * Nothing was loaded, so nothing is shown.
     */
    public boolean show() {
        return false;
    }
}
