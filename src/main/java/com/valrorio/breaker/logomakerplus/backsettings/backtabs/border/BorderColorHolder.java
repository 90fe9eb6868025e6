/*
 * Turns a tap on one border swatch into a border color change on the shared BackTabs.maskView.
 */
package com.valrorio.breaker.logomakerplus.backsettings.backtabs.border;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.backtabs.BackTabs;
import com.finishbreaker.logocreator.R;

public class BorderColorHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    ImageView colorImage;
    public BorderColorHolder(View itemView) {
        super(itemView);

        colorImage = itemView.findViewById(R.id.backBrderColorItem);
        colorImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        if (view == colorImage)
        {
            int position = getAdapterPosition();
            int [] allcolor;
            // The color is read again from R.array.allcolors rather than from the adapter. Taps
            // therefore pick the shown swatch only while the adapter is built from that same
            // array, as BorderFragment does.
            allcolor = view.getContext().getResources().getIntArray(R.array.allcolors);

            BackTabs.maskView.setBorderColor(allcolor[position]);
        }
    }
}
