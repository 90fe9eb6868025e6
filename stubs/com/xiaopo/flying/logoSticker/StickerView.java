// Stand-in for the sticker view library (not served by a registry): a canvas of stickers that can
// be dragged while it is unlocked. Written from its callers; the short names are theirs.
package com.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    /**
     * Told of what happens to a sticker: a added, b clicked, c removed, d dragged, e touched
     * down; f, g and h are not sent by this stand-in.
     */
    public interface b_2 {
        void a(i sticker);

        void b(i sticker);

        void c(i sticker);

        void d(i sticker);

        void e(i sticker);

        void f(i sticker);

        void g(i sticker);

        void h(i sticker);
    }

    /**
     * Draws a border round the sticker being touched.
     */
    public boolean a;
    /**
     * Keeps a dragged sticker's top-left corner inside the view.
     */
    public boolean b_4;

    private final List<i> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint();
    private b_2 listener;
    private boolean locked;
    private i touched;
    private float lastX, lastY;
    private boolean moved;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(Color.WHITE);
    }

    public StickerView B(b_2 listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Adds the sticker in the middle of the view and draws it.
     */
    public StickerView a(i sticker) {
        sticker.matrix.setTranslate(Math.max(0, (getWidth() - sticker.getWidth()) / 2f),
                Math.max(0, (getHeight() - sticker.getHeight()) / 2f));
        stickers.add(sticker);
        if (listener != null) listener.a(sticker);
        invalidate();
        return this;
    }

    /**
     * Locks (true) or unlocks the canvas; a locked canvas lets no sticker move.
     */
    public StickerView A(boolean locked) {
        this.locked = locked;
        return this;
    }

    public boolean u() {
        return locked;
    }

    /**
     * Removes every sticker.
     */
    public void y() {
        for (i sticker : new ArrayList<>(stickers)) {
            stickers.remove(sticker);
            if (listener != null) listener.c(sticker);
        }
        touched = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (i sticker : stickers) {
            sticker.draw(canvas);
        }
        if (a && touched != null) {
            canvas.drawRect(touched.bounds(), borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = null;
                for (int n = stickers.size() - 1; n >= 0 && touched == null; n--) {
                    if (stickers.get(n).bounds().contains(event.getX(), event.getY())) touched = stickers.get(n);
                }
                if (touched == null) return false;
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                if (listener != null) listener.e(touched);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touched == null) return false;
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                if (b_4) {
                    float left = touched.bounds().left, top = touched.bounds().top;
                    dx = Math.max(-left, Math.min(getWidth() - left, dx));
                    dy = Math.max(-top, Math.min(getHeight() - top, dy));
                }
                touched.matrix.postTranslate(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                moved = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (touched != null && listener != null) {
                    if (moved) listener.d(touched);
                    else listener.b(touched);
                }
                invalidate();
                return touched != null;
            default:
                return touched != null;
        }
    }
}
