/*
 * Wires three sliders, each ranging from 0 to 180, to the X, Y and angle rotation of the selected
 * editor layer. On each move, a slider builds a zero-length Rotate3dAnimation with fill-after from
 * the last value seen to the new one and starts it on the layer view, so the view shows the new
 * angle at once. The value is stored back into EditorState only when the touch ends. The three
 * rotation fields carry the last values between listeners, so moving one axis keeps the other two
 * as they are.
 */
package com.valrorio.breaker.logomakerplus.colorpicker;

import com.valrorio.breaker.logomakerplus.Rotate3dAnimation;
import com.valrorio.breaker.logomakerplus.editor.EditorState;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ColorSliders {

    /**
     * Start at zero but are overwritten from EditorState for the selected layer when setupSeekBars
     * runs.
     */
    int rotationX = 0;
    int rotationY = 0;
    int rotationZ = 0;

    public  void setupSeekBars(DiscreteSeekBar xSeekbar, DiscreteSeekBar ySeekBar, DiscreteSeekBar zSeekBar){

        // Captured once: the stop-touch handlers save into this layer's slot, while the animations
        // go to whatever layer is selected at each change.
        final int layer = EditorState.selectedLayer;


        rotationX  = EditorState.layerAnimX.get(layer);
        rotationY = EditorState.layerAnimY.get(layer);
        rotationZ = EditorState.layerAnimAngle.get(layer);


        xSeekbar.setMin(0);
        xSeekbar.setMax(180);
        xSeekbar.setProgress(EditorState.layerAnimX.get(layer));

        xSeekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

                // Passes the previous and new X value, with Y and Z each given twice unchanged;
                // moving from 30 to 45 passes 30 and 45, then rotationX becomes 45.
                final Rotate3dAnimation rotate = new Rotate3dAnimation(rotationX, value,
                        rotationY, rotationY,
                        rotationZ, rotationZ);

                rotate.setFillAfter(true);
                rotate.setDuration(0);
                EditorState.layerViews.get(EditorState.selectedLayer).startAnimation(rotate);

                // Updated after the animation is built, so the next step starts from this value.
                rotationX = value;


            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                // Saves only the value at release; the steps in between change only the view.
                EditorState.layerAnimX.set(layer, seekBar.getProgress());
            }
        });


        ySeekBar.setMin(0);
        ySeekBar.setMax(180);

        ySeekBar.setProgress(EditorState.layerAnimY.get(layer));
        ySeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {


                final Rotate3dAnimation rotate = new Rotate3dAnimation(rotationX, rotationX,
                        rotationY, value,
                        rotationZ, rotationZ);

                rotate.setFillAfter(true);
                rotate.setDuration(0);
                EditorState.layerViews.get(EditorState.selectedLayer).startAnimation(rotate);
                rotationY = value;

            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                EditorState.layerAnimY.set(layer, seekBar.getProgress());
            }
        });

        zSeekBar.setMin(0);
        zSeekBar.setMax(180);

        zSeekBar.setProgress(EditorState.layerAnimAngle.get(layer));
        zSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {


                final Rotate3dAnimation rotate = new Rotate3dAnimation(rotationX, rotationX,
                        rotationY, rotationY,
                        rotationZ, value);

                rotate.setFillAfter(true);
                rotate.setDuration(0);
                rotationZ = value;
                EditorState.layerViews.get(EditorState.selectedLayer).startAnimation(rotate);

            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                EditorState.layerAnimAngle.set(layer, seekBar.getProgress());
            }
        });




    }
}
