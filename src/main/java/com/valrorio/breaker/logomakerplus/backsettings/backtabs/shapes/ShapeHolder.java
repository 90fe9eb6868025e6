/*
 * Applies a tapped shape to the shared BackTabs.maskView. It shows BackTabs.loadingBar, then has
 * Picasso load either the remote item's image URL or the bundled gradient resource, picked by
 * ShapesFragment.useRemoteShapes. The bar is hidden in both the success and the error callback.
 */
package com.valrorio.breaker.logomakerplus.backsettings.backtabs.shapes;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.valrorio.breaker.logomakerplus.backtabs.BackTabs;
import com.finishbreaker.logocreator.R;

public class ShapeHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    ImageView shapeImage;
    public ShapeHolder(View itemView) {
        super(itemView);

        shapeImage = itemView.findViewById(R.id.backShapesImageViewItem);
        shapeImage.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {

        if (view == shapeImage)
        {
            // The position indexes ShapesFragment.shapeItems or gradientIds directly, the same
            // sources the adapter bound from, so they must stay in step with the adapter.
            final int position = getAdapterPosition();
            BackTabs.loadingBar.setVisibility(View.VISIBLE);

            if (ShapesFragment.useRemoteShapes) {
                ShapeItem shapeItem = ShapesFragment.shapeItems.get(position);
                // This loads the item's image URL, not the thumbnail URL that the adapter shows.
                RequestCreator request = Picasso.with(view.getContext()).load(shapeItem.getImageUrl());
                // noFade makes the new image replace the mask contents without a fade-in.
                request.noFade();
                request.into(BackTabs.maskView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        BackTabs.loadingBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        // Hiding the bar on error as well keeps it from staying visible after a
                        // failed load.
                        BackTabs.loadingBar.setVisibility(View.GONE);

                        Toast.makeText(view.getContext(),"Can't load please check your nertwork connection",Toast.LENGTH_SHORT).show();
                    }
                });
            } else {

                RequestCreator request = Picasso.with(view.getContext()).load(ShapesFragment.gradientIds[position]);
                request.noFade();
                request.into(BackTabs.maskView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        BackTabs.loadingBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        BackTabs.loadingBar.setVisibility(View.GONE);
                        Toast.makeText(view.getContext(),"Can't load please check your nertwork connection",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            // This runs as soon as the request is started, not when the image arrives, so the mask
            // gets the stored opacity whether or not the load succeeds.
            BackTabs.maskView.setAlpha(BackTabs.maskOpacity);

        }

    }
}
