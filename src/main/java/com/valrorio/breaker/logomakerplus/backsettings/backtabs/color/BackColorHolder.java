/*
 * Turns a tap on a background swatch into a solid background color on BackTabs.maskView.
 */
package com.valrorio.breaker.logomakerplus.backsettings.backtabs.color;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.backtabs.BackTabs;
import com.finishbreaker.logocreator.R;

public class BackColorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView colorImage;
    public BackColorHolder(View itemView) {
        super(itemView);
        colorImage = itemView.findViewById(R.id.backColorItem);
        colorImage.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        int position = getAdapterPosition();

        if (view == colorImage)
        {
            // Clears any shape image first so that the plain color is what shows.
            BackTabs.maskView.setImageBitmap(null);
            int [] allcolor;
            allcolor = view.getContext().getResources().getIntArray(R.array.allcolors);
            BackTabs.maskView.setBackgroundColor(allcolor[position]);
            // setBackgroundColor installs a new background drawable, so the stored
            // BackTabs.maskOpacity is applied to it afterwards.
            BackTabs.maskView.getBackground().setAlpha(BackTabs.maskOpacity);
        }
    }
}
