/*
 * Handles a tap on a gradient mask cell: it shows a progress view, loads the full mask image
 * through Picasso from the same source the adapter used, and on success fills the selected text
 * layer's glyphs with that image. The image is tiled as a repeating BitmapShader on the TextView's
 * paint. The layer is marked in layerGradientEnabled, so a later color pick resets the paint
 * first.
 */
package com.valrorio.breaker.logomakerplus.editor.text.gradientmask;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import com.valrorio.breaker.logomakerplus.CreateCrad;
import com.valrorio.breaker.logomakerplus.editor.EditorState;
import com.finishbreaker.logocreator.R;

public class GradientMaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView thumbnail;
    // Picasso holds its target only weakly, so the holder keeps the last one until it is called.
    Target target;
    public GradientMaskViewHolder(View itemView)
    {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.textGradiantsMaskItemImageView);
        thumbnail.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == thumbnail) {
            int holderPosition = getAdapterPosition();
            CreateCrad.holderProgress.setVisibility(View.VISIBLE);
            target = new Target() {

                @Override
                public void onBitmapFailed(Drawable placeHolderDrawable) {
                    CreateCrad.holderProgress.setVisibility(View.GONE);
                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                    CreateCrad.holderProgress.setVisibility(View.GONE);
                    // REPEAT on both axes tiles the mask when the text is larger than the image,
                    // for example a 100 px image repeats across 300 px wide text.
                    BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    // EditorState.selectedLayer is read when the bitmap arrives, not at the tap,
                    // so the shader goes to whichever layer is selected then.
                    EditorState.layerViews.get(EditorState.selectedLayer).getPaint().setShader(shader);
                    EditorState.currentShader = shader;
                    EditorState.isMasked = true;
                    EditorState.layerGradientEnabled.set(EditorState.selectedLayer,Boolean.TRUE);
                    EditorState.layerShaders.set(EditorState.selectedLayer,EditorState.currentShader);


                }

                @Override
                public void onPrepareLoad(Drawable errorDrawable) {
                }
            };
            // Uses the same flag and position as GradientMaskAdapter, so the mask applied matches
            // the thumbnail tapped.
            if (GradientMaskFragment.useRemoteMasks) {
                GradientMaskItem item = CreateCrad.maskItems.get(holderPosition);
                Picasso.with(view.getContext())
                        .load(item.getImageUrl())
                        .into(target);
            } else {
                Picasso.with(view.getContext())
                        .load(GradientMaskFragment.maskIds[holderPosition])
                        .into(target);

            }

        }
    }
}
