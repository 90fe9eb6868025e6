/*
 * Binds thumbnails into a background grid from one of two sources, a list of remote items or an
 * array of local drawable ids, chosen by the shared static flag BackgroundFragment.useRemote.
 * onCreateViewHolder inflates a cell whose image view BackgroundViewHolder holds. onBindViewHolder
 * and getItemCount both read the flag, so it must not change while this adapter is attached.
 */
package com.valrorio.breaker.logomakerplus.backgrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.finishbreaker.logocreator.R;

import java.util.List;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundViewHolder> {

    List<BackgroundItem> remoteItems;
    int[] localImages;
    Context context;

    public BackgroundAdapter(List<BackgroundItem> items, int[] images, Context context){

        this.remoteItems = items;
        this.context = context;
        localImages = images;
    }
    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, int position) {


        if (BackgroundFragment.useRemote) {
            BackgroundItem item = remoteItems.get(position);

            // Picasso loads the thumbnail URL asynchronously and shows the loading drawable until
            // it arrives.
            RequestCreator img = Picasso.with(context).load(item.getThumbnailUrl());
            img.placeholder(R.drawable.loading);
            img.into(holder.thumbnail);
        }
        else{
            // Here position indexes the drawable id array, so position 3 loads localImages[3].
            RequestCreator img = Picasso.with(context).load( localImages[position]);
            img.placeholder(R.drawable.loading);
            img.into(holder.thumbnail);

        }

    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.back_background_items, parent, false);
        BackgroundViewHolder viewHolder = new BackgroundViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {

        // Must use the same flag as onBindViewHolder, or binding reads past the end of the other source.
        return (BackgroundFragment.useRemote) ? remoteItems.size() : localImages.length;
    }
}
