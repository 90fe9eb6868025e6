/*
 * Handles a tap on one color swatch: it picks the color at the same position in R.array.allcolors,
 * applies it to the selected layer's TextView with the layer's stored alpha, and records it in
 * EditorState.layerTextColors.
 */
package com.valrorio.breaker.logomakerplus.editor.text.color;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.Rotate3dAnimation;
import com.valrorio.breaker.logomakerplus.editor.EditorState;
import com.finishbreaker.logocreator.R;

public class TextColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
    ImageView image ;
    public TextColorViewHolder(View itemView)
    {
        super(itemView);
        image = itemView.findViewById(R.id.textcolorItemImageView);
        image.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == image) {
            int pos = getAdapterPosition();
            int layer = EditorState.selectedLayer;
            int x = EditorState.layerAnimX.get(layer);
            int y = EditorState.layerAnimY.get(layer);
            int ang = EditorState.layerAnimAngle.get(layer);
            EditorState.currentColor = view.getContext().getResources().getIntArray(R.array.allcolors)[pos];
            TextView textView = EditorState.layerViews.get(layer);
            if (EditorState.layerGradientEnabled.get(EditorState.selectedLayer)) {
                // When a gradient mask is on, the paint holds its shader; reset clears that along
                // with every other paint setting, so the following lines restore color, alpha,
                // text, size, typeface and shadow from the layer's stored values.
                textView.getPaint().reset();
                textView.setTextColor(EditorState.currentColor);
                // setTextColor(int) takes the swatch's own alpha, so the color list is rebuilt
                // with the layer's stored alpha, for example 128, laid over the new RGB.
                textView.setTextColor(textView.getTextColors().withAlpha(EditorState.layerAlphas.get(EditorState.selectedLayer)));
                textView.setText(EditorState.layerTexts.get(layer));
                textView.setTextSize(EditorState.layerFontSizes.get(layer));
                textView.setTypeface(EditorState.layerTypefaces.get(layer));
                textView.setShadowLayer(EditorState.layerShadowRadii.get(layer), EditorState.layerShadowDx.get(layer), EditorState.layerShadowDy.get(layer), EditorState.layerStrokeColors.get(layer));
                // Rebuilds the layer's 3D pose from its stored x, y and angle; zero duration with
                // fillAfter applies it at once and keeps it after the text is redrawn.
                Rotate3dAnimation rotation = new Rotate3dAnimation(x, x, y, y, ang, ang);
                rotation.setFillAfter(true);
                rotation.setDuration(0);
                textView.startAnimation(rotation);
            } else {
                textView.setTextColor(EditorState.currentColor);
                textView.setTextColor(textView.getTextColors().withAlpha(EditorState.layerAlphas.get(EditorState.selectedLayer)));
            }

            EditorState.layerTextColors.set(EditorState.selectedLayer, EditorState.currentColor);


        }
    }
}
