// Stand-in for the ad service's SDK: a banner container that stays empty, so it takes no room.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    /**
     * Drops the placement id and size, which the SDK's AdView keeps for its banner request, so
     * nothing here ever loads a banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * No ad is served here, so the banner stays empty.
     */
    public void loadAd() {
    }
}
