package com.valrorio.breaker.logomakerplus.backgrid;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import c.d.a.t;
import c.d.a.x;

import com.valrorio.breaker.logomakerplus.backtabs.BackTabs;
import com.finishbreaker.logocreator.R;

/**
 * One grid cell. A tap loads the full background into BackTabs.maskView, so BackTabs.setupViews
 * must have run first.
 */
public class BackgroundViewHolder extends RecyclerView.c0 implements
    View.OnClickListener
{
    ImageView thumbnail;

    public BackgroundViewHolder(View itemView) {
        super(itemView);

        thumbnail = (ImageView) itemView.findViewById(R.id.backBackgrouundsItem);
        thumbnail.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {


        if (view == thumbnail) {
            // Indexes the same source the adapter bound from, chosen again by useRemote.
            final int position = j();
            // Shown before loading. Both callbacks in each branch hide it again.
            BackTabs.loadingBar.setVisibility(View.VISIBLE);
            if (BackgroundFragment.useRemote) {
                BackgroundItem item = BackgroundFragment.remoteBackgrounds.get(position);

                x image = t.q(view.getContext()).l(item.getBackUrl());

                image.b();
                // Only the remote branch shows a network message in its second callback.
                image.e(BackTabs.maskView, new c.d.a.e() {
                    @Override
                    public void a() {

                        BackTabs.loadingBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void b() {
                        BackTabs.loadingBar.setVisibility(View.GONE);
                        Toast.makeText(view.getContext(), "Can't load please check your nertwork connection", Toast.LENGTH_SHORT).show();
                    }
                });


            } else {

                x image = t.q(view.getContext()).j( BackgroundFragment.localBackgrounds[position]);
                image.b();
                image.e(BackTabs.maskView, new c.d.a.e() {
                    @Override
                    public void a() {
                        BackTabs.loadingBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void b() {
                        BackTabs.loadingBar.setVisibility(View.GONE);

                    }
                });



            }


            // Reapplied on every pick, in both branches.
            BackTabs.maskView.setAlpha(BackTabs.maskOpacity);

        }
    }
}
