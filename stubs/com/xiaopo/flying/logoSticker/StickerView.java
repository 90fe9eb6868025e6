// Stand-in for the sticker view library (not served by a registry): a canvas of stickers that can
// be dragged while it is unlocked. Written from its callers.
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
     * Told of what happens to a sticker; the last three are not sent by this stand-in.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    /**
     * Draws a border round the sticker being touched.
     */
    public boolean showBorder;
    /**
     * Keeps a dragged sticker's top-left corner inside the view.
     */
    public boolean constrained;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint();
    private OnStickerOperationListener listener;
    private boolean locked;
    private Sticker touched;
    private float lastX, lastY;
    private boolean moved;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(Color.WHITE);
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Adds the sticker in the middle of the view and draws it.
     */
    public StickerView addSticker(Sticker sticker) {
        sticker.matrix.setTranslate(Math.max(0, (getWidth() - sticker.getWidth()) / 2f),
                Math.max(0, (getHeight() - sticker.getHeight()) / 2f));
        stickers.add(sticker);
        if (listener != null) listener.onStickerAdded(sticker);
        invalidate();
        return this;
    }

    /**
     * Locks (true) or unlocks the canvas; a locked canvas lets no sticker move.
     */
    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Removes every sticker.
     */
    public void removeAllStickers() {
        for (Sticker sticker : new ArrayList<>(stickers)) {
            stickers.remove(sticker);
            if (listener != null) listener.onStickerDeleted(sticker);
        }
        touched = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (showBorder && touched != null) {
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
                if (listener != null) listener.onStickerTouchedDown(touched);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touched == null) return false;
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                if (constrained) {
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
                    if (moved) listener.onStickerDragFinished(touched);
                    else listener.onStickerClicked(touched);
                }
                invalidate();
                return touched != null;
            default:
                return touched != null;
        }
    }
}
