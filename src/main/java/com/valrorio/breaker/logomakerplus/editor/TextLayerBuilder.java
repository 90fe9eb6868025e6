/*
 * Rebuilds a stored layer as a new layer. It reads every attribute of layerToOpen from
 * EditorState, creates a fresh TextView in a square, centred container, and styles it straight or
 * curved, with a colour or a shader. It then applies the stored 3D rotation and appends a copy of
 * each attribute, so the new layer lives at index layerCount. The source layer's entries stay in
 * the lists unchanged.
 */
package com.valrorio.breaker.logomakerplus.editor;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrorio.breaker.logomakerplus.CreateCrad;
import com.valrorio.breaker.logomakerplus.Rotate3dAnimation;

public class TextLayerBuilder {

    public void addLayer(Context context, int layerCount, int layerToOpen) {
        int currentLayer = 0;
        // All source attributes are read first, before any list grows and before selectedLayer
        // changes.
        String txt = EditorState.layerTexts.get(layerToOpen);
        int layerShadowRadius = EditorState.layerShadowRadii.get(layerToOpen).intValue();
        int layerShadowDy = EditorState.layerShadowDy.get(layerToOpen).intValue();
        int layerShadowDx = EditorState.layerShadowDx.get(layerToOpen).intValue();
        int layerStrokeColor = EditorState.layerStrokeColors.get(layerToOpen).intValue();
        int layerTextColor = EditorState.layerTextColors.get(layerToOpen).intValue();
        boolean layerGrdientEnabled = EditorState.layerGradientEnabled.get(layerToOpen).booleanValue();
        Shader layerShader = EditorState.layerShaders.get(layerToOpen);
        int layerArcStart = EditorState.layerArcStarts.get(layerToOpen).intValue();
        int layerArcRadius = EditorState.layerArcRadii.get(layerToOpen).intValue();
        int layerAlpha = EditorState.layerAlphas.get(layerToOpen).intValue();
        int layerAnimX = EditorState.layerAnimX.get(layerToOpen).intValue();
        int layerAnimY = EditorState.layerAnimY.get(layerToOpen).intValue();
        int layerAnimAngle = EditorState.layerAnimAngle.get(layerToOpen).intValue();
        boolean layerCurve = EditorState.layerCurved.get(layerToOpen).booleanValue();
        Typeface layerTypeface = EditorState.layerTypefaces.get(layerToOpen);
        boolean layerVisible = EditorState.layerVisible.get(layerToOpen).booleanValue();
        TextView tv = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(textParams);
        tv.setText(txt);
        // Font size and the curved checks below read selectedLayer rather than layerToOpen.
        // EditTextHolder sets selectedLayer to layerToOpen before calling, so both name the source
        // layer.
        int currentSize = EditorState.layerFontSizes.get(EditorState.selectedLayer);
        tv.setTextSize(currentSize);
        Rect bounds = new Rect();
        String[] lines = txt.split("\n");
        int longerWidth = 0;
        // Bounds are measured after the stored size is applied, so a layer saved at a larger size
        // gets a larger container. A widest line of 300 px gives 350 x 350.
        for (currentLayer = 0; currentLayer < lines.length; currentLayer++) {
            tv.getPaint().getTextBounds(lines[currentLayer], 0, lines[currentLayer].length(), bounds);
            if (bounds.width() > longerWidth) {
                longerWidth = bounds.width();
            }
        }
        RelativeLayout tvContainerLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(longerWidth + 50, longerWidth + 50);
        tvContainerLayout.setLayoutParams(containerParams);
        // The text sits in the middle of the square.
        tvContainerLayout.setGravity(Gravity.CENTER);
        tvContainerLayout.addView(tv, 0);

        // Without a gradient, the stored colour fills the text. With one, the stored shader on the
        // paint supplies the fill instead.
        if (!layerGrdientEnabled) {
            tv.setTextSize(currentSize);
            tv.setTextColor(layerTextColor);
            tv.setTypeface(layerTypeface);
            // The shadow uses the stored stroke colour, with the layer's stored radius and
            // offsets.
            tv.setShadowLayer(layerShadowRadius, layerShadowDx, layerShadowDy, layerStrokeColor);
            if (EditorState.layerCurved.get(EditorState.selectedLayer)) {
                // The curved view takes the TextView's place, so the text is drawn once.
                tvContainerLayout.removeView(tv);
                // The curved view is built while selectedLayer still names the source layer. It
                // therefore draws with the source layer's stored paint and text, not with the
                // TextView styled here.
                tvContainerLayout.addView(new CurvedTextView(context, layerArcStart, layerArcRadius, currentSize), 0);
            }
            // Alpha is applied last, to whatever colour the TextView now has. With layerAlpha 128,
            // the text becomes about half transparent.
            tv.setTextColor(tv.getTextColors().withAlpha(layerAlpha));
        } else {
            tv.setTextSize(currentSize);
            // The shader goes on the TextView's paint, which is also appended to layerPaints
            // below, so later edits of this layer reach the same paint.
            tv.getPaint().setShader(layerShader);
            tv.setTypeface(layerTypeface);
            tv.setShadowLayer(layerShadowRadius, layerShadowDx, layerShadowDy, layerStrokeColor);
            if (EditorState.layerCurved.get(EditorState.selectedLayer)) {
                tvContainerLayout.removeView(tv);
                tvContainerLayout.addView(new CurvedTextView(context, layerArcStart, layerArcRadius, currentSize), 0);
            }
            tv.setTextColor(tv.getTextColors().withAlpha(layerAlpha));
        }
        // Child 0 is the curved view when one was added, otherwise the TextView. It receives the
        // stored rotation.
        View viewToAnimate = tvContainerLayout.getChildAt(0);
        Animation anim = new Rotate3dAnimation(layerAnimX, layerAnimX, layerAnimY, layerAnimY, layerAnimAngle, layerAnimAngle);
        anim.setFillAfter(true);
        anim.setDuration(100);
        viewToAnimate.startAnimation(anim);
        // From here, selectedLayer names the new layer. The appended entries sit at layerCount
        // only while it equals the lists' size, which holds when callers pass layerCounter++.
        EditorState.selectedLayer = layerCount;
        // Every per-layer list gets exactly one entry here, including text and visibility, which
        // DefaultTextCreator leaves to its caller.
        EditorState.layerTextColors.add(layerTextColor);
        EditorState.layerLayouts.add(tvContainerLayout);
        EditorState.layerViews.add(tv);
        EditorState.layerPaints.add(tv.getPaint());
        EditorState.layerShadowRadii.add(layerShadowRadius);
        EditorState.layerShadowDy.add(layerShadowDy);
        EditorState.layerShadowDx.add(layerShadowDx);
        EditorState.layerStrokeColors.add(layerStrokeColor);
        EditorState.layerGradientEnabled.add(layerGrdientEnabled);
        EditorState.layerShaders.add(layerShader);
        EditorState.layerArcStarts.add(layerArcStart);
        EditorState.layerArcRadii.add(layerArcRadius);
        EditorState.layerCurved.add(layerCurve);
        EditorState.layerAlphas.add(layerAlpha);
        EditorState.layerAnimX.add(layerAnimX);
        EditorState.layerAnimY.add(layerAnimY);
        EditorState.layerAnimAngle.add(layerAnimAngle);
        EditorState.layerFontSizes.add(currentSize);
        EditorState.layerTypefaces.add(layerTypeface);
        EditorState.layerTexts.add(txt);
        EditorState.layerVisible.add(layerVisible);
        // addView places the new container after any existing children of the holder panel.
        CreateCrad.holderPanel.addView(tvContainerLayout);
        RelativeLayout child = new RelativeLayout(context);
        EditorState.emptyLayouts.add(child);

    }
}
