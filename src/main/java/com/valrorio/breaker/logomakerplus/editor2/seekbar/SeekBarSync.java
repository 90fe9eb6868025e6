package com.valrorio.breaker.logomakerplus.editor2.seekbar;

import com.valrorio.breaker.logomakerplus.Rotate3dAnimation;
import com.valrorio.breaker.logomakerplus.editor2.LogoStore;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * The logo layer's twin of ColorSliders: three bars, 0 to 180, that turn the current logo
 * (currentIndex - 1) live and store its angles when a bar is let go.
 */
public class SeekBarSync {

    int rotationX = 0;
    int rotationY = 0;
    int rotationZ = 0;

    public void bindSeekBars(DiscreteSeekBar xSeekBar, DiscreteSeekBar ySeekBar, DiscreteSeekBar zSeekBar) {
        final int layer = LogoStore.currentIndex - 1;
        rotationX = LogoStore.startX.get(layer);
        rotationY = LogoStore.startY.get(layer);
        rotationZ = LogoStore.startZ.get(layer);

        xSeekBar.setMin(0);
        xSeekBar.setMax(180);
        xSeekBar.setProgress(rotationX);
        xSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                rotationX = value;
                rotate(layer);
            }

            @Override
            public void b(DiscreteSeekBar seekBar) {
            }

            @Override
            public void c(DiscreteSeekBar seekBar) {
                LogoStore.startX.set(layer, seekBar.getProgress());
            }
        });

        ySeekBar.setMin(0);
        ySeekBar.setMax(180);
        ySeekBar.setProgress(rotationY);
        ySeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                rotationY = value;
                rotate(layer);
            }

            @Override
            public void b(DiscreteSeekBar seekBar) {
            }

            @Override
            public void c(DiscreteSeekBar seekBar) {
                LogoStore.startY.set(layer, seekBar.getProgress());
            }
        });

        zSeekBar.setMin(0);
        zSeekBar.setMax(180);
        zSeekBar.setProgress(rotationZ);
        zSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                rotationZ = value;
                rotate(layer);
            }

            @Override
            public void b(DiscreteSeekBar seekBar) {
            }

            @Override
            public void c(DiscreteSeekBar seekBar) {
                LogoStore.startZ.set(layer, seekBar.getProgress());
            }
        });
    }

    /**
     * Holds the logo at the bars' angles: equal start and end values, zero duration, fill-after.
     */
    private void rotate(int layer) {
        Rotate3dAnimation rotate = new Rotate3dAnimation(rotationX, rotationX, rotationY, rotationY, rotationZ, rotationZ);
        rotate.setFillAfter(true);
        rotate.setDuration(0);
        LogoStore.views.get(layer).startAnimation(rotate);
    }
}
