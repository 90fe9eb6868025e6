package com.valrorio.breaker.logomakerplus.editor2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valrorio.breaker.logomakerplus.CreateCrad;
import com.valrorio.breaker.logomakerplus.Rotate3dAnimation;

/**
 * Copies the layer stored at the given index
 * and appends the copy as a new layer.
 *
 * */
public class LayerCreator {

    /**
     * Copies layer sourceIndex by appending one entry to each parallel LogoStore list, so all lists
     * stay the same length and in the same order. sourceIndex must be an existing index. totalCount
     * should equal the layer count before the copy, so that currentIndex-1 points at the new
     * layer.
     */
    public LayerCreator(int sourceIndex, int totalCount, Context context){


        //get the paint from the index
        Paint paint=LogoStore.paints.get(sourceIndex);
        int alpha=LogoStore.alphas.get(sourceIndex);
        Bitmap bm=LogoStore.bitmaps.get(sourceIndex);

        //get the hidden condition
        boolean isHidden=LogoStore.hiddenFlags.get(sourceIndex);

        //get the color condition
        boolean isFiltered=LogoStore.filteredFlags.get(sourceIndex);
        int color=LogoStore.colors.get(sourceIndex);


        //get the positions
        int startx=LogoStore.startX.get(sourceIndex);
        int starty=LogoStore.startY.get(sourceIndex);
        int startz=LogoStore.startZ.get(sourceIndex);

        int offsetx=LogoStore.offsetsX.get(sourceIndex);
        int offsety=LogoStore.offsetsY.get(sourceIndex);


        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params3);
        layout.setGravity(Gravity.CENTER);


        //make image view
        ImageView iview2;
        iview2 = new ImageView(context);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        iview2.setPadding(10, 10, 10, 10);
        iview2.setLayoutParams(params2);
        iview2.setImageBitmap(bm);
        // Uses the int overload, so the stored alpha is on the 0–255 scale.
        iview2.setAlpha(alpha);


        if(isFiltered){

            // Sets red, green and blue to constants taken from color and keeps the source
            // alpha. For example, 0x336699 gives 0x330000/0xFFFF = 51, 0x6600/0xFF = 102, and 0x99
            // = 153.
            float[] matrix= new float[]{
                    0,0,0,0,((0x00FF0000) & color)/(0xFFFF),
                    0,0,0,0,((0x0000FF00) & color)/(0xFF),
                    0,0,0,0,(0x000000FF) & color,
                    0,0,0,1,0};
            ColorFilter colorFilter=new ColorMatrixColorFilter(matrix);
            iview2.setColorFilter(colorFilter);
            CreateCrad.logoColorRemoveButton.setVisibility(View.VISIBLE);
        }

        layout.addView(iview2, 0);

        // The start and end values are equal. With zero duration and fill-after set, the view
        // holds that pose from the start.
        Rotate3dAnimation anim= new Rotate3dAnimation(startx, startx, starty, starty, startz, startz);
        anim.setFillAfter(true);
        anim.setDuration(0);

        //start the animation
        iview2.startAnimation(anim);
        CreateCrad.holderPanel.addView(layout);


        LogoStore.views.add(iview2);
        LogoStore.layouts.add(layout);
        // The same Paint and Bitmap objects are stored for both layers. Changing one changes the
        // other.
        LogoStore.paints.add(paint);
        LogoStore.alphas.add(alpha);
        LogoStore.offsetsX.add(offsetx);
        LogoStore.offsetsY.add(offsety);
        LogoStore.bitmaps.add(bm);
        LogoStore.currentIndex=totalCount+1;



        RelativeLayout spareLayout= new RelativeLayout(context);
        LogoStore.spareLayouts.add(spareLayout);

        // The copy gets the source's hidden, filter, color and 3D start values.
        LogoStore.hiddenFlags.add(isHidden);
        LogoStore.filteredFlags.add(isFiltered);
        LogoStore.colors.add(color);
        LogoStore.startX.add(startx);
        LogoStore.startY.add(starty);
        LogoStore.startZ.add(startz);


    }




}
