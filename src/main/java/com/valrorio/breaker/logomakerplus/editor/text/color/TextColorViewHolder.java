package com.valrorio.breaker.logomakerplus.editor.text.color;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.Rotate3dAnimation;
import com.valrorio.breaker.logomakerplus.editor.EditorState;
import com.finishbreaker.logocreator.R;

/**
 * Swatch cell. A tap applies its color to the selected layer and keeps that layer's alpha.
 */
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
            int fi = EditorState.selectedLayer;
            int x = (int) EditorState.layerAnimX.get(fi);
            int y = (int) EditorState.layerAnimY.get(fi);
            int ang = (int) EditorState.layerAnimAngle.get(fi);
            // Reads the same resource array the adapter binds, so the position picks the swatch
            // that was shown.
            EditorState.currentColor = view.getContext().getResources().getIntArray(R.array.allcolors)[pos];
            TextView dr = EditorState.layerViews.get(fi);
            // With a gradient on, reset() clears the shader along with every other paint setting.
            // Color, alpha, text, size, typeface, shadow and rotation are then reapplied from the
            // layer's stored values.
            if (EditorState.layerGradientEnabled.get(EditorState.selectedLayer)) {
                dr.getPaint().reset();
                dr.setTextColor(EditorState.currentColor);
                dr.setTextColor(dr.getTextColors().withAlpha(EditorState.layerAlphas.get(EditorState.selectedLayer)));
                dr.setText(EditorState.layerTexts.get(fi));
                dr.setTextSize(EditorState.layerFontSizes.get(fi));
                dr.setTypeface(EditorState.layerTypefaces.get(fi));
                dr.setShadowLayer(EditorState.layerShadowRadii.get(fi), EditorState.layerShadowDx.get(fi), EditorState.layerShadowDy.get(fi), EditorState.layerStrokeColors.get(fi));
                // Equal from and to values with zero duration and fillAfter hold the layer's
                // stored pose instead of animating.
                Rotate3dAnimation rotation = new Rotate3dAnimation(x, x, y, y, ang, ang);
                rotation.setFillAfter(true);
                rotation.setDuration(0);
                dr.startAnimation(rotation);
            } else {
                dr.setTextColor(EditorState.currentColor);
                // Setting a plain color replaces its alpha, so the layer's alpha is applied again
                // afterwards.
                dr.setTextColor(dr.getTextColors().withAlpha(EditorState.layerAlphas.get(EditorState.selectedLayer)));
            }

            // The stored color is the raw swatch value. The layer's alpha is kept separately in
            // layerAlphas.
            EditorState.layerTextColors.set(EditorState.selectedLayer, EditorState.currentColor);


        }
    }
}
