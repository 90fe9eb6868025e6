package com.valrorio.breaker.logomakerplus.editor.text.gradientmask;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c.d.a.c0;
import c.d.a.t;

import com.valrorio.breaker.logomakerplus.CreateCrad;
import com.valrorio.breaker.logomakerplus.editor.EditorState;
import com.finishbreaker.logocreator.R;

/**
 * Mask cell. A tap loads the image and applies it as a repeating shader to the selected layer's
 * text.
 */
public class GradientMaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView thumbnail;
    public GradientMaskViewHolder(View itemView)
    {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.textGradiantsMaskItemImageView);
        thumbnail.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == thumbnail) {
            int holderPosition = j();
            // Shown until the load finishes. Two of the callbacks below hide it again.
            CreateCrad.holderProgress.setVisibility(View.VISIBLE);
            c0 target = new c0() {

                @Override
                public void a(Drawable placeHolderDrawable) {
                    CreateCrad.holderProgress.setVisibility(View.GONE);
                }

                @Override
                public void c(Bitmap bitmap, t.e loadedFrom) {
                    CreateCrad.holderProgress.setVisibility(View.GONE);
                    // REPEAT on both axes tiles the bitmap when it is smaller than the text.
                    BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    EditorState.layerViews.get(EditorState.selectedLayer).getPaint().setShader(shader);
                    EditorState.defaultShader = shader;
                    EditorState.isMasked = true;
                    // Marks the layer as gradient, so a later color pick resets the paint and
                    // drops this shader.
                    EditorState.layerGradientEnabled.set(EditorState.selectedLayer,Boolean.TRUE);
                    EditorState.layerShaders.set(EditorState.selectedLayer,EditorState.defaultShader);


                }

                @Override
                public void b(Drawable errorDrawable) {
                }
            };
            // Must pick the same source and index the adapter used to bind, or the tap applies a
            // different image than shown.
            if (GradientMaskFragment.useRemoteMasks) {
                GradientMaskItem item = CreateCrad.cardList.get(holderPosition);
                t.q(view.getContext())
                        .l(item.getImageUrl())
                        .f(target);
            } else {
                t.q(view.getContext())
                        .j(GradientMaskFragment.maskIds[holderPosition])
                        .f(target);

            }

        }
    }
}
