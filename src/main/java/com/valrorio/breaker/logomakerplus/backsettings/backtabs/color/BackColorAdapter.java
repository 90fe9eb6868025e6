/*
 * Supplies the background tab's color grid, painting each item's image with one entry of the given
 * color array. Taps are handled in BackColorHolder, which looks the color up again by adapter
 * position in R.array.allcolors.
 */
package com.valrorio.breaker.logomakerplus.backsettings.backtabs.color;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.finishbreaker.logocreator.R;

public class BackColorAdapter extends RecyclerView.Adapter<BackColorHolder> {

    /**
     * Item count and binding both read this array, so position n shows colors[n]; an empty array
     * gives an empty grid.
     */
    int [] colors;

    public BackColorAdapter(int[] colors, Context context) {
        this.colors = colors;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(BackColorHolder holder, int position) {
        holder.colorImage.setBackgroundColor(colors[position]);
    }

    @Override
    public BackColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();

        LayoutInflater inflater=LayoutInflater.from(context);
        View childView = inflater.inflate(R.layout.back_color_items,parent,false);

        BackColorHolder colorHolder = new BackColorHolder(childView);
        return colorHolder;
    }
}
