// Stand-in for the ad service's SDK: a banner view that stays empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * No ad is served here, so the banner stays empty.
     */
    public void loadAd() {
    }
}
