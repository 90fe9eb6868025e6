/*
 * Backs the shapes grid from one of two sources, chosen by the static flag
 * ShapesFragment.useRemoteShapes. One source is downloaded shape items, whose thumbnails Picasso
 * loads by URL; the other is the bundled gradient drawables, loaded by resource id. Count and
 * binding both read the flag, so a change to it needs a fresh adapter, which ShapesLoadTask sets
 * right after setting the flag.
 */
package com.valrorio.breaker.logomakerplus.backsettings.backtabs.shapes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.finishbreaker.logocreator.R;

import java.util.List;

public class ShapeAdapter extends RecyclerView.Adapter<ShapeHolder> {

    List<ShapeItem> shapes;
    Context context;
    int [] gradientIds;

    public ShapeAdapter(List<ShapeItem> shapes, int[] gradientIds, Context context) {
        this.shapes = shapes;
        this.context = context;
        this.gradientIds = gradientIds;
    }

    @Override
    public int getItemCount() {
        // Remote mode with a list left empty by a failed JSON parse gives zero items, even though
        // the flag is true.
        if (ShapesFragment.useRemoteShapes) {
            return shapes.size();
        }
        else {
            return gradientIds.length;
        }
    }

    @Override
    public void onBindViewHolder(ShapeHolder holder, int position) {

        if (ShapesFragment.useRemoteShapes) {
            ShapeItem shapeItem = shapes.get(position);

            RequestCreator request = Picasso.with(context).load(shapeItem.getThumbUrl());
            // The loading drawable shows until Picasso delivers the image.
            request.placeholder(R.drawable.loading);
            request.into(holder.shapeImage);
        }
        else {
            RequestCreator request = Picasso.with(context).load(gradientIds[position]);
            request.placeholder(R.drawable.loading);
            request.into(holder.shapeImage);
        }
    }

    @Override
    public ShapeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();

        LayoutInflater inflater= LayoutInflater.from(context);
        View childView = inflater.inflate(R.layout.back_shapes_items,parent,false);

        ShapeHolder shapeHolder = new ShapeHolder(childView);

        return shapeHolder;
    }
}
