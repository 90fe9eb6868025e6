/*
 * Creates a new text layer with default styling: a 40 sp TextView inside a square, centred
 * container. One default entry is appended to each EditorState per-layer list, and the container
 * is added to the holder panel. The caller appends the layer's text before this call and its
 * visibility flag after it. Together these grow every list by one, so the index passed in as
 * layerCount addresses the new entry in all of them.
 */
package com.valrorio.breaker.logomakerplus.editor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrorio.breaker.logomakerplus.CreateCrad;
import com.finishbreaker.logocreator.R;

public class DefaultTextCreator {

    public void addDefaultText(Context context, int layerCount, String txt) {
        TextView tv = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(textParams);
        tv.setText(txt);
        tv.setTextSize(40.0f);
        tv.setTextColor(tv.getTextColors().withAlpha(255));
        Rect bounds = new Rect();
        String[] lines = txt.split("\n");
        int longerWidth = 0;
        // Finds the widest line in pixels, measured after the 40 sp size is set. For lines "Hi"
        // and "Hello there" measuring 60 and 210 px, longerWidth ends at 210.
        for (int currentLayer = 0; currentLayer < lines.length; currentLayer++) {
            tv.getPaint().getTextBounds(lines[currentLayer], 0, lines[currentLayer].length(), bounds);
            if (bounds.width() > longerWidth) {
                longerWidth = bounds.width();
            }
        }
        RelativeLayout tvContainerLayout = new RelativeLayout(context);
        // The container is a square of the widest line plus 50 px per side, so a 210 px line gives
        // 260 x 260.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(longerWidth + 50, longerWidth + 50);
        tvContainerLayout.setLayoutParams(containerParams);
        tvContainerLayout.setGravity(Gravity.CENTER);
        // selectedLayer now points at the new layer, so later edits target it. This holds only
        // while layerCount equals the lists' size before appending.
        EditorState.selectedLayer = layerCount;
        // Black is the default for both text and stroke colour.
        EditorState.layerTextColors.add(Color.BLACK);
        // 40 matches the text size set on the TextView above.
        EditorState.layerFontSizes.add(40);
        EditorState.currentTypeface = tv.getTypeface();
        EditorState.layerTypefaces.add(tv.getTypeface());
        EditorState.layerLayouts.add(tvContainerLayout);
        EditorState.layerViews.add(tv);
        EditorState.layerPaints.add(tv.getPaint());
        EditorState.layerShadowRadii.add(0);
        EditorState.layerShadowDy.add(0);
        EditorState.layerShadowDx.add(0);
        EditorState.layerStrokeColors.add(Color.BLACK);
        EditorState.layerGradientEnabled.add(false);
        // Every layer starts with the same tiled bitmap shader. TextLayerBuilder applies it only
        // when the layer's gradient flag is true.
        Shader edtShader = new BitmapShader(BitmapFactory.decodeResource(context.getResources(), R.drawable.gradient_18), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        EditorState.layerShaders.add(edtShader);
        // Arc defaults are start 190 degrees and radius 0, with curving off, so no CurvedTextView
        // is built for this layer until the curved flag is true.
        EditorState.layerArcStarts.add(190);
        EditorState.layerArcRadii.add(0);
        EditorState.layerCurved.add(false);
        // The layer starts fully opaque, with zero for each stored 3D rotation value.
        EditorState.layerAlphas.add(255);
        EditorState.layerAnimX.add(0);
        EditorState.layerAnimY.add(0);
        EditorState.layerAnimAngle.add(0);
        tvContainerLayout.addView(tv, 0);


        CreateCrad.holderPanel.addView(tvContainerLayout);
        RelativeLayout child = new RelativeLayout(context);
        // One empty RelativeLayout per layer keeps emptyLayouts the same length as the other
        // per-layer lists.
        EditorState.emptyLayouts.add(child);

    }
}
