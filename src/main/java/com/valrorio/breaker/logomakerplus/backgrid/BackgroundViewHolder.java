/*
 * Holds one grid cell's thumbnail and, on a tap, loads the full-size background for that cell into
 * the shared BackTabs.maskView. BackTabs.loadingBar stays visible until Picasso reports success or
 * error. It reads BackgroundFragment.useRemote and the same static sources the adapter binds from,
 * so a tapped position maps to the same item that was drawn there.
 */
package com.valrorio.breaker.logomakerplus.backgrid;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.valrorio.breaker.logomakerplus.backtabs.BackTabs;
import com.finishbreaker.logocreator.R;

public class BackgroundViewHolder extends RecyclerView.ViewHolder implements
    View.OnClickListener
{
    ImageView thumbnail;

    public BackgroundViewHolder(View itemView) {
        super(itemView);

        thumbnail = itemView.findViewById(R.id.backBackgrouundsItem);
        thumbnail.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {


        if (view == thumbnail) {
            // This position indexes remoteBackgrounds or localBackgrounds directly, matching the
            // index the adapter used to bind the cell.
            final int position = getAdapterPosition();
            BackTabs.loadingBar.setVisibility(View.VISIBLE);
            if (BackgroundFragment.useRemote) {
                BackgroundItem item = BackgroundFragment.remoteBackgrounds.get(position);

                RequestCreator image = Picasso.with(view.getContext()).load(item.getBackUrl());

                // noFade makes the new background appear at once instead of fading in.
                image.noFade();
                image.into(BackTabs.maskView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                        BackTabs.loadingBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        BackTabs.loadingBar.setVisibility(View.GONE);
                        // Only the remote branch shows a network message; a failed local load just
                        // hides the bar.
                        Toast.makeText(view.getContext(), "Can't load please check your nertwork connection", Toast.LENGTH_SHORT).show();
                    }
                });


            } else {

                RequestCreator image = Picasso.with(view.getContext()).load( BackgroundFragment.localBackgrounds[position]);
                image.noFade();
                image.into(BackTabs.maskView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        BackTabs.loadingBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        BackTabs.loadingBar.setVisibility(View.GONE);

                    }
                });



            }


            // Runs right after the load is started, before any Picasso callback, and applies the
            // current maskOpacity, which starts at 255.
            BackTabs.maskView.setAlpha(BackTabs.maskOpacity);

        }
    }
}
