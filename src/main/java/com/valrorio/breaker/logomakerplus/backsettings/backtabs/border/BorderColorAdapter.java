/*
 * Feeds the border tab's grid of plain color swatches. Each item's image view gets its background
 * set to one entry of the color array given at construction. Taps are handled in
 * BorderColorHolder, which looks the color up again by adapter position.
 */
package com.valrorio.breaker.logomakerplus.backsettings.backtabs.border;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.finishbreaker.logocreator.R;

public class BorderColorAdapter extends RecyclerView.Adapter<BorderColorHolder> {

    /**
     * Color ints. The item count equals the array length, so an empty array gives an empty grid.
     */
    int [] colors;

    public BorderColorAdapter(int[] colors) {
        this.colors = colors;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(BorderColorHolder holder, int position) {
        holder.colorImage.setBackgroundColor(colors[position]);
    }

    @Override
    public BorderColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();

        LayoutInflater inflater=LayoutInflater.from(context);
        View childView = inflater.inflate(R.layout.back_border_color_item,parent,false);

        BorderColorHolder colorHolder = new BorderColorHolder(childView);
        return colorHolder;
    }
}
