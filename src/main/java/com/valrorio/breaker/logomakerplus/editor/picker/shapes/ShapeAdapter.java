/*
 * Fills the four-column shape grid, choosing its source per call from ShapesFragment.useNetwork.
 * When the flag is true, items are the URLs in the shared name list; when false, they are the
 * bundled shape drawable ids. The item count and the binding read the same flag, so they agree
 * while it stays unchanged. Each cell is loaded through Picasso with the logo loading placeholder
 * and no fade.
 */
package com.valrorio.breaker.logomakerplus.editor.picker.shapes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.finishbreaker.logocreator.R;

import java.util.List;

public class ShapeAdapter extends RecyclerView.Adapter<ShapeViewHolder> {
    List<String> shapeNames;
    Context context;
    int[] shapeIds;

    public ShapeAdapter(List<String> shapeNames, int[] shapeIds, Context context) {
        this.shapeNames = shapeNames;
        this.context = context;
        this.shapeIds = shapeIds;
    }

    @Override
    public int getItemCount() {
        // Because the flag is read on each call, ShapesFetchTask setting it false makes the count
        // switch to shapeIds.length once the grid refreshes.
        if (ShapesFragment.useNetwork) {
            return shapeNames.size();
        } else {
            return shapeIds.length;
        }
    }

    @Override
    public void onBindViewHolder(final ShapeViewHolder holder, int position) {
        if (ShapesFragment.useNetwork) {
            RequestCreator request = Picasso.with(context).load(shapeNames.get(position));
            request.placeholder(R.drawable.logo_loading);
            request.noFade();
            request.into(holder.imageView);
        } else {
            RequestCreator request = Picasso.with(context).load(shapeIds[position]);
            request.placeholder(R.drawable.logo_loading);
            request.noFade();
            request.into(holder.imageView);
        }
    }

    @Override
    public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the logo item layout, which is why ShapeViewHolder looks up the logoItemImageView
        // id.
        View v = LayoutInflater.from(context).inflate(R.layout.logo_item_layout, parent, false);
        return new ShapeViewHolder(v);
    }
}
