/*
 * Builds a new layer from a bitmap. A full-size, centred RelativeLayout holding a padded ImageView
 * is added to CreateCrad.holderPanel, then one entry is appended to each per-layer LogoStore list.
 * All the work happens in the constructor, so creating the object is the call. The lists must grow
 * together because other code reads them all by the same layer index.
 */
package com.valrorio.breaker.logomakerplus.editor2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valrorio.breaker.logomakerplus.CreateCrad;

/**
 * creates a new layer
 *
 * This is used to make new layers
 * */
public class LayerAdder {

    public LayerAdder(Context context, int startx,int starty, int alpha, Bitmap bitmap, int currentIndex){


        //create the layout
        RelativeLayout layout = new RelativeLayout(context);
        int specWidth = View.MeasureSpec.makeMeasureSpec(0 /* any */, View.MeasureSpec.UNSPECIFIED);
        int specHeight = View.MeasureSpec.makeMeasureSpec(0 /* any */, View.MeasureSpec.UNSPECIFIED);
        layout.measure(specWidth, specHeight);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params3);
        layout.setGravity(Gravity.CENTER);

        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setAlpha(255);


        //add the imageView its own layout
        ImageView iview2;
        iview2 = new ImageView(context);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        iview2.setPadding(10, 10, 10, 10);
        iview2.setLayoutParams(params2);
        iview2.setImageBitmap(bitmap);
        // Index 0 makes the image the first child of its own layout.
        layout.addView(iview2, 0);
        CreateCrad.holderPanel.addView(layout);


        //add stuff to the datastore
        LogoStore.layouts.add(layout);
        LogoStore.views.add(iview2);

        LogoStore.paints.add(p);
        LogoStore.alphas.add(alpha);
        LogoStore.offsetsX.add(startx);
        LogoStore.offsetsY.add(starty);
        LogoStore.bitmaps.add(bitmap);
        // currentIndex ends up one past the new layer only when the caller passes the layer count
        // before this call. For example, with two layers, passing 2 gives 3, so the pickers then
        // edit index 2, the new layer.
        LogoStore.currentIndex=currentIndex+1;
        RelativeLayout spareLayout= new RelativeLayout(context);
        LogoStore.spareLayouts.add(spareLayout);
        LogoStore.hiddenFlags.add(false);
        LogoStore.filteredFlags.add(false);
        // No color filter is applied yet.
        LogoStore.colors.add(Color.BLACK);
        // These are the rotation values that LayerCreator copies into Rotate3dAnimation, so a new
        // layer starts at 0 on each axis.
        LogoStore.startX.add(0);
        LogoStore.startY.add(0);
        LogoStore.startZ.add(0);


    }



}
