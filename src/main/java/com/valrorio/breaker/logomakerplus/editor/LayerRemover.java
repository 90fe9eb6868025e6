/*
 * Hides a layer by index. Its container is taken off the holder panel, the panel itself is hidden,
 * and the layer's visibility flag becomes false. Every list entry stays in place, so other layers
 * keep their indices.
 */
package com.valrorio.breaker.logomakerplus.editor;

import android.view.View;
import android.widget.RelativeLayout;

import com.valrorio.breaker.logomakerplus.CreateCrad;

public class LayerRemover {
    public LayerRemover(int viewClicked) {
        int currentLayer = viewClicked;
        RelativeLayout layoutToRemove = EditorState.layerLayouts.get(currentLayer);
        CreateCrad.holderPanel.removeView(layoutToRemove);
        CreateCrad.holderPanel.setVisibility(View.GONE);
        EditorState.layerVisible.set(currentLayer, false);
    }
}
