// Stand-in for the DiscreteSeekBar widget library, which no registry serves: a plain SeekBar
// (negative minimums too) with the listener the app's code calls. Written from its callers.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Draws no value bubble over the thumb while dragging, unlike the library's indicator.
 */
public class DiscreteSeekBar extends SeekBar {

    /**
     * onProgressChanged on each change (fromUser false when set from code),
     * onStartTrackingTouch when a drag starts, onStopTrackingTouch when it ends.
     */
    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The screens set each bar's range and progress themselves; a restored progress would
        // reach their listeners as a change.
        setSaveEnabled(false);
    }

    public void setOnProgressChangeListener(final OnProgressChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(DiscreteSeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(DiscreteSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(DiscreteSeekBar.this);
            }
        });
    }
}
