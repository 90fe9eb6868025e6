/*
 * Makes each palette swatch clickable. A click recolors the layer being edited: the clicked color
 * becomes a color-matrix filter set on that layer's ImageView. The click also updates the layer's
 * filtered flag, its stored color and LogoStore.currentColor, then shows CreateCrad's remove-color
 * button.
 */
package com.valrorio.breaker.logomakerplus.editor2.picker.colors;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.CreateCrad;
import com.valrorio.breaker.logomakerplus.editor2.LogoStore;
import com.finishbreaker.logocreator.R;

public class ColorViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener{

    ImageView thumb;
    public ColorViewHolder(View itemView) {
        super(itemView);
        thumb=itemView.findViewById(R.id.logocolorItemImageView);
        thumb.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v==thumb){
            int ItemPosition=getAdapterPosition();
            // The adapter position indexes the allcolors resource array, the same one ColorAdapter
            // is filled from.
            int rgb = v.getContext().getResources().
                    getIntArray(R.array.allcolors)[ItemPosition];
            //set the color filter
            float[] matrix= new float[]{
                    0,0,0,0,((0x00FF0000) & rgb)/(0xFFFF),
                    0,0,0,0,((0x0000FF00) & rgb)/(0xFF),
                    0,0,0,0,(0x000000FF) & rgb,
                    0,0,0,1,0};
            // The matrix ignores the source red, green and blue and uses the masked values as
            // constant offsets, keeping only the source alpha. For example, 0xFFFF0000 gives
            // 0xFF0000/0xFFFF = 255 by integer division, with green 0 and blue 0, so the logo
            // turns solid red in its own shape.
            ColorFilter colorFilter=new ColorMatrixColorFilter(matrix);
            Paint p=LogoStore.paints.get(LogoStore.currentIndex-1);
            LogoStore.views.get(LogoStore.currentIndex-1).setColorFilter(colorFilter);
            LogoStore.currentColor=v.getContext().getResources().
                    getIntArray(R.array.allcolors)[ItemPosition];
            LogoStore.filteredFlags.set(LogoStore.currentIndex-1, true);
            LogoStore.colors.set(LogoStore.currentIndex-1, LogoStore.currentColor);
            CreateCrad.logoColorRemoveButton.setVisibility(View.VISIBLE);

        }

    }
}
