/*
 * Feeds the gradient mask grid from one of two sources, chosen by the static flag
 * GradientMaskFragment.useRemoteMasks: the list of remote items, loaded by URL, or the array of
 * bundled drawable ids. Both paths go through Picasso into the cell's thumbnail, with a loading
 * placeholder and no fade-in.
 */
package com.valrorio.breaker.logomakerplus.editor.text.gradientmask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.finishbreaker.logocreator.R;

import java.util.List;

public class GradientMaskAdapter extends RecyclerView.Adapter<GradientMaskViewHolder> {
    List<GradientMaskItem> items;
    int[] localMasks;
    Context context;
    public GradientMaskAdapter( List<GradientMaskItem> items,int[] localMasks ,Context c)
    {
        super();
        this.items = items;
        context = c;
        this.localMasks = localMasks;
    }

    @Override
    public int getItemCount() {
        // The flag is read on every call, so the count and each bind must see the same value; if
        // it changes, positions index the other source, whose length may differ, such as 20
        // bundled masks against a shorter remote list.
        if (GradientMaskFragment.useRemoteMasks) {
            return items.size();
        } else {
            return localMasks.length;
        }
    }

    @Override
    public void onBindViewHolder(GradientMaskViewHolder holder, int position) {
        if (GradientMaskFragment.useRemoteMasks) {
            GradientMaskItem item = items.get(position);
            RequestCreator request = Picasso.with(context).load(item.getImageUrl());
            request.placeholder(R.drawable.loading);
            request.noFade();
            request.into(holder.thumbnail);
        } else {
            RequestCreator request = Picasso.with(context).load(localMasks[position]);
            request.placeholder(R.drawable.loading);
            request.noFade();
            request.into(holder.thumbnail);
        }
    }

    @Override
    public GradientMaskViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_gradiant_mask_item_layout, parent, false);
        GradientMaskViewHolder pvh = new GradientMaskViewHolder(v);
        return pvh;
    }
}
