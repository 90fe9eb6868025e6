/*
 * Supplies the cells of the text color grid: one cell per entry of the int array it is given, each
 * cell painted with that entry as its background color, with taps handled by TextColorViewHolder.
 */
package com.valrorio.breaker.logomakerplus.editor.text.color;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.finishbreaker.logocreator.R;

public class TextColorAdapter extends RecyclerView.Adapter<TextColorViewHolder> {

    int[] colors;

    public TextColorAdapter( int colors[] ,Context context)
    {
        this.colors = colors;
    }


    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(TextColorViewHolder holder, int position) {
        // Position indexes the same R.array.allcolors that TextColorViewHolder reads on a tap, so
        // a cell's swatch and the color it applies match.
        int color = colors[position];
        holder.image.setBackgroundColor(color);
    }

    @Override
    public TextColorViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_color_item, parent, false);
        TextColorViewHolder pvh = new TextColorViewHolder(v);
        return pvh;
    }
}
