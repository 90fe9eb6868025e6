/*
 * Draws one bitmap scaled into a fixed rectangle with the paint it is given, on a software layer.
 * The constructor also sets that paint's alpha from baseline.
 */
package com.valrorio.breaker.logomakerplus.editor2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class BitmapOverlayView extends View{
    Bitmap bitmap;
    RectF bounds ;
    Paint paint;

    public BitmapOverlayView(Context context, int width, int height,
                             int baseline,Bitmap bitmap, Paint paint) {
        super(context);
        this.bitmap=bitmap;
        this.paint = paint;
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        // Left and top are fixed at 100, so a width of 500 and a height of 400 give a 400 by 300
        // drawing area.
        bounds=new RectF(100,100, width,height);
        paint.setAlpha(baseline);

    }




    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawBitmap(bitmap, null, bounds,paint);
        // Calling invalidate inside onDraw requests another draw, so the bitmap is redrawn frame
        // after frame.
        invalidate();
    }



}
