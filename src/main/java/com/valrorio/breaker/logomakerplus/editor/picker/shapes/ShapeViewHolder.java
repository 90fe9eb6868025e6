/*
 * Backs one shape cell that, when tapped, loads its full image and puts it into the editor's
 * current layer. A tap shows CreateCrad.holderProgress and builds a Picasso Target. It then loads
 * from TabController.shapeNames or ShapesFragment.shapeIds, chosen by the same useNetwork flag the
 * adapter uses, so the tapped position maps to what the cell shows. On failure the Target hides
 * the spinner and shows a toast. On success it swaps the bitmap into the ImageView that LogoStore
 * holds at currentIndex - 1, restores that layer's stored rotation, and records the bitmap in
 * LogoStore.
 */
package com.valrorio.breaker.logomakerplus.editor.picker.shapes;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import com.valrorio.breaker.logomakerplus.CreateCrad;
import com.valrorio.breaker.logomakerplus.Rotate3dAnimation;
import com.valrorio.breaker.logomakerplus.editor2.LogoStore;
import com.valrorio.breaker.logomakerplus.editor.picker.TabController;
import com.finishbreaker.logocreator.R;

public class ShapeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView imageView;
    // Picasso holds its target only weakly, so the holder keeps the last one until it is called.
    Target loadTarget;

    public ShapeViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.logoItemImageView);
        imageView.setOnClickListener(this);
    }


    @Override
    public void onClick(final View view) {
        // The holder listens on its own image view, so this check limits the handler to taps on
        // that view.
        if (view == imageView) {
            // The position is taken at tap time, so it indexes the same source the adapter bound
            // for this cell.
            final int position = getAdapterPosition();

            CreateCrad.holderProgress.setVisibility(View.VISIBLE);

            loadTarget = new Target() {
                @Override
                public void onBitmapFailed(Drawable drawable) {
                    CreateCrad.holderProgress.setVisibility(View.GONE);
                    Toast.makeText(view.getContext(), "Can't load please check your network connection", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    CreateCrad.holderProgress.setVisibility(View.GONE);

                    // LogoStore.currentIndex is one past the active layer, so a value of 3 selects
                    // slot 2 in each LogoStore list read here.
                    int currentIndex = LogoStore.currentIndex - 1;
                    int startX = LogoStore.startX.get(currentIndex);
                    int startY = LogoStore.startY.get(currentIndex);
                    int startZ = LogoStore.startZ.get(currentIndex);
                    int offsetX = LogoStore.offsetsX.get(currentIndex);
                    int offsetY = LogoStore.offsetsY.get(currentIndex);
                    Paint paint = LogoStore.paints.get(currentIndex);
                    int alpha = LogoStore.alphas.get(currentIndex);

                    // update the views
                    ImageView imageView = LogoStore.views.get(currentIndex);
                    imageView.setImageBitmap(bitmap);

                    // Start and end are the same stored values, with zero duration and fill-after.
                    // This keeps the replaced image at the layer's saved startX, startY and startZ
                    // rather than animating it.
                    Animation animation = new Rotate3dAnimation(startX, startX, startY, startY, startZ, startZ);
                    animation.setFillAfter(true);
                    animation.setDuration(0);
                    imageView.startAnimation(animation);
                    // Writes to the same slot the view came from, so LogoStore.bitmaps matches the
                    // image now shown for that layer.
                    LogoStore.bitmaps.set(currentIndex, bitmap);
                }

                @Override
                public void onPrepareLoad(Drawable drawable) {

                }
            };
            if (ShapesFragment.useNetwork) {
                Picasso.with(view.getContext())
                        .load(TabController.shapeNames.get(position))
                        .into(loadTarget);
            } else {
                Picasso.with(view.getContext())
                        .load(ShapesFragment.shapeIds[position])
                        .into(loadTarget);
            }
        }
    }
}
