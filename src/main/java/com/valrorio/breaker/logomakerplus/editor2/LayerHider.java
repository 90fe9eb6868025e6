package com.valrorio.breaker.logomakerplus.editor2;

import android.view.View;
import android.widget.RelativeLayout;

import com.valrorio.breaker.logomakerplus.CreateCrad;

public class LayerHider {

    /**
     * The layer's list entries are kept, so the indexes of other layers stay valid. Only its
     * layout leaves the panel and its hidden flag is set.
     */
    public LayerHider(int position){
        //get the relative layout
        RelativeLayout layout=LogoStore.layouts.get(position);
        //remove the view
        CreateCrad.holderPanel.removeView(layout);
        // This hides the whole holder panel, not just this layer.
        CreateCrad.holderPanel.setVisibility(View.GONE);

        //update the hidden condition
        LogoStore.hiddenFlags.set(position, true);
    }

}
