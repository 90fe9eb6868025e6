/*
 * Custom view that draws multi-line text straight across, line by line, at a fixed left offset of
 * 50 px. The constructor picks the paint by editing mode: in add mode it creates and registers a
 * new one, otherwise it reuses the selected layer's paint. It then measures the widest line, and
 * the size getters derive a square from that width.
 */
package com.valrorio.breaker.logomakerplus.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

public class StraightTextView extends View {
    int textHeight;
    TextPaint paint;
    Path textPath;
    String text;
    int textWidth;

    /**
     * Both getters return the widest line's width plus 100, so the size is square; a 180 px line
     * gives 280.
     */
    public int getTxtHeight() {
        return this.textWidth + 100;
    }

    public int getTxtWidth() {
        return this.textWidth + 100;
    }

    public StraightTextView(Context context, String txt, int textSize) {
        super(context);
        this.text = txt;
        this.textPath = new Path();
        this.textPath.moveTo(50.0f, 50.0f);
        // Mode must be add or one of the six edit-style modes below. For any other value, paint
        // stays null and the measuring loop throws.
        if (EditorState.mode.matches(EditorState.modeAdd)) {
            this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.paint.setTextSize(textSize);
            this.paint.setColor(Color.BLACK);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // In add mode, the new paint, its typeface and a font size of 40 are appended to the
            // shared lists, whatever textSize was passed.
            EditorState.layerFontSizes.add(40);
            EditorState.currentTypeface = this.paint.getTypeface();
            EditorState.layerTypefaces.add(this.paint.getTypeface());
            EditorState.layerPaints.add(this.paint);
        } else if (EditorState.mode.matches(EditorState.modeEdit) || EditorState.mode.matches(EditorState.modeSize) || EditorState.mode.matches(EditorState.modeGradient) || EditorState.mode.matches(EditorState.modeCurve) || EditorState.mode.matches(EditorState.modeFix) || EditorState.mode.matches(EditorState.modeFont)) {
            this.paint = EditorState.layerPaints.get(EditorState.selectedLayer);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        Rect bounds = new Rect();
        String[] lines = txt.split("\n");
        for (int currentLayer = 0; currentLayer < lines.length; currentLayer++) {
            this.paint.getTextBounds(lines[currentLayer], 0, lines[currentLayer].length(), bounds);
            // textHeight is overwritten on each pass. It ends as the last line's bounds height
            // plus the paint's line extent, which is descent minus the negative ascent.
            this.textHeight = bounds.height();
            this.textHeight = (int) (this.textHeight - this.paint.ascent());
            this.textHeight = (int) (this.textHeight + this.paint.descent());
            // textWidth starts at 0 as a field default and ends holding the widest line.
            if (bounds.width() > this.textWidth) {
                this.textWidth = bounds.width();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textY;
        float divisor;
        String[] lines = this.text.split("\n");
        int x = canvas.getWidth() / 2;
        // Multi-line text starts at one third of the canvas height, and single-line text at one
        // half.
        if (lines.length > 1) {
            textY = canvas.getHeight() / 3;
            divisor = 3.0f;
        } else {
            textY = canvas.getHeight() / 2;
            divisor = 2.0f;
        }
        // Subtracting (descent + ascent) / divisor moves the baseline down. For height 300, ascent
        // -40 and descent 10 on one line: (10 - 40) / 2 = -15, so y = 150 + 15 = 165.
        int y = (int) (textY - ((this.paint.descent() + this.paint.ascent()) / divisor));
        for (String line : this.text.split("\n")) {
            canvas.drawText(line, 50.0f, y, this.paint);
            // Each following baseline moves down by descent minus ascent, which is 50 px in that
            // example.
            y = (int) (y + (this.paint.descent() - this.paint.ascent()));
        }
        // invalidate here queues another draw, so the view redraws continuously.
        invalidate();
    }
}
