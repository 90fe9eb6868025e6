/*
 * Ties three rotation bars to one logo layer. Each move builds a zero-length 3D rotation from all
 * three current angles and applies it to the layer's view, and letting a bar go writes that bar's
 * angle back into LogoStore's per-axis list. The layer index is fixed when bindSeekBars runs, so
 * it is called again whenever the current logo changes.
 */
package com.valrorio.breaker.logomakerplus.editor2.seekbar;

import com.valrorio.breaker.logomakerplus.Rotate3dAnimation;
import com.valrorio.breaker.logomakerplus.editor2.LogoStore;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The logo layer's twin of ColorSliders: three bars, 0 to 180, that turn the current logo
 * (currentIndex - 1) live and store its angles when a bar is let go.
 */
public class SeekBarSync {

    public void bindSeekBars(DiscreteSeekBar xSeekBar, DiscreteSeekBar ySeekBar, DiscreteSeekBar zSeekBar) {
        // currentIndex counts from 1, so logo 1 is list entry 0; this needs currentIndex to be at
        // least 1 or the get calls below throw.
        final int layer = LogoStore.currentIndex - 1;
        // The lists are in X, Y, Z order to match the bars array, so one axis index reaches both.
        final List<ArrayList<Integer>> stored = Arrays.asList(LogoStore.startX, LogoStore.startY, LogoStore.startZ);
        // Seeded from the logo's stored angles, so the first turn starts from its saved pose.
        final int[] angles = {LogoStore.startX.get(layer), LogoStore.startY.get(layer), LogoStore.startZ.get(layer)};
        DiscreteSeekBar[] bars = {xSeekBar, ySeekBar, zSeekBar};
        for (int axis = 0; axis < bars.length; axis++) {
            final int barAxis = axis;
            bars[axis].setMin(0);
            bars[axis].setMax(180);
            bars[axis].setProgress(angles[axis]);
            bars[axis].setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    // The shared angles array lets a move on one bar keep the latest values of the
                    // other two axes.
                    angles[barAxis] = value;
                    // Equal start and end values, zero duration and fill-after hold the pose.
                    Rotate3dAnimation rotate = new Rotate3dAnimation(angles[0], angles[0], angles[1], angles[1], angles[2], angles[2]);
                    rotate.setFillAfter(true);
                    rotate.setDuration(0);
                    LogoStore.views.get(layer).startAnimation(rotate);
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                    // Only the moved axis is written back, and only on release, so during a drag
                    // the store keeps the pose from before it.
                    stored.get(barAxis).set(layer, seekBar.getProgress());
                }
            });
        }
    }
}
