/*
 * Fills a four-column logo grid, choosing its source on every call from the static flag
 * LogosFragment.useNetwork. When the flag is true, items are image URLs from the list it was
 * given; when false, they are the bundled drawable ids. getItemCount and onBindViewHolder read the
 * same flag, so the count and the binding agree as long as it is not changed between them. Each
 * cell is loaded through Picasso with a loading placeholder and no fade.
 */
package com.valrorio.breaker.logomakerplus.editor.picker.logos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.finishbreaker.logocreator.R;

import java.util.List;

public class LogoAdapter extends RecyclerView.Adapter<LogoViewHolder> {
    List<String> logoUrls;
    Context context;
    int[] logoIds;

    public LogoAdapter(List<String> logoUrls, int[] ids, Context context) {
        this.logoUrls = logoUrls;
        this.context = context;
        logoIds = ids;
    }

    @Override
    public int getItemCount() {
        // The flag is read on each call, so setting useNetwork and then calling
        // notifyDataSetChanged switches the grid between the list size and the array length.
        if (LogosFragment.useNetwork) return logoUrls.size();
        else return logoIds.length;
    }

    @Override
    public void onBindViewHolder(final LogoViewHolder holder, int position) {
        if (LogosFragment.useNetwork) {
            RequestCreator request = Picasso.with(context).load(logoUrls.get(position));
            request.placeholder(R.drawable.logo_loading);
            request.noFade();
            request.into(holder.imageView);
        } else {

            RequestCreator request = Picasso.with(context).load(logoIds[position]);
            request.placeholder(R.drawable.logo_loading);
            request.noFade();
            request.into(holder.imageView);
        }
    }

    @Override
    public LogoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.logo_item_layout, parent, false);
        return new LogoViewHolder(v);
    }
}
