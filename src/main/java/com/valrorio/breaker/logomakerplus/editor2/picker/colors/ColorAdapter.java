/*
 * Shows the color palette as swatches. Each cell's thumbnail gets the background color at its
 * position in the array passed to the constructor, and the item count is that array's length.
 * Clicks are handled in ColorViewHolder, which reads the allcolors resource by the same position,
 * so that resource and the array given here must match.
 */
package com.valrorio.breaker.logomakerplus.editor2.picker.colors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.finishbreaker.logocreator.R;

public class ColorAdapter extends  RecyclerView.Adapter<ColorViewHolder>{

    int[] colors;
    Context context;
    public ColorAdapter(int[] arr, Context c){
        colors=arr;
        context=c;
    }




    @Override
    public int getItemCount() {
        return colors.length;
    }



    @Override
    public void onBindViewHolder(ColorViewHolder holder, int i) {
        holder.thumb.setBackgroundColor(colors[i]);
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view= LayoutInflater.from(context)
                .inflate(R.layout.logo_color_tem_layout,parent,false);
        ColorViewHolder holder=new ColorViewHolder(view);
        return holder;
    }

}
