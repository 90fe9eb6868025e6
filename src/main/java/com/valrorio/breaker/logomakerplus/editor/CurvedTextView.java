/*
 * Draws one layer's text along a 350-degree arc. The text and paint come from the layer selected
 * in EditorState when the view is constructed. The arc path is built once in the constructor, and
 * onDraw only renders it.
 */
package com.valrorio.breaker.logomakerplus.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

public class CurvedTextView extends View {
    Path arcPath = new Path();
    int circleOrigin;
    TextPaint paint;
    String text;

    public CurvedTextView(Context context, int start, int radius, int origin) {
        super(context);
        this.circleOrigin = origin;
        this.paint = EditorState.layerPaints.get(EditorState.selectedLayer);
        this.text = EditorState.layerTexts.get(EditorState.selectedLayer);
        int textWidth = (int) this.paint.measureText(this.text);
        Rect bounds = new Rect();
        this.paint.getTextBounds(this.text, 0, this.text.length(), bounds);
        float left = radius;
        float top = radius;
        float right = textWidth;
        float bottom = textWidth;
        // The oval's left and top come from radius, and its right and bottom from the measured
        // text width. For radius 0 and text 200 px wide, the oval is (0,0,200,200), a circle 200
        // px across.
        RectF rectf = new RectF(left, top, right, bottom);
        // The sweep runs 350 degrees clockwise from start, with angles measured from the 3 o'clock
        // direction. The default start of 190 set by DefaultTextCreator begins just above 9
        // o'clock.
        this.arcPath.addArc(rectf, start, 350.0f);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // circleOrigin serves as both the horizontal and the vertical offset along the path.
        // Callers pass the layer's font size here.
        canvas.drawTextOnPath(this.text, this.arcPath, this.circleOrigin, this.circleOrigin, this.paint);
        // Calling invalidate from onDraw queues another draw, so the view keeps redrawing.
        invalidate();
    }
}
