/*
 * Builds each frame's rotation matrix with a platform Camera, moving every axis linearly from its
 * start angle to its end angle and pivoting on the view's centre.
 */
package com.valrorio.breaker.logomakerplus;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about its centre on the X, Y and Z axes, each from its start angle to its end
 * angle, in degrees.
 */
public class Rotate3dAnimation extends Animation {
    private final float fromX, toX, fromY, toY, fromZ, toZ;
    private float centerX, centerY;
    private Camera camera;

    public Rotate3dAnimation(float fromX, float toX, float fromY, float toY, float fromZ, float toZ) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.fromZ = fromZ;
        this.toZ = toZ;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The pivot is worked out once the view's size is known, in the view's own coordinates: a
        // 200 by 100 view turns about (100, 50).
        centerX = width / 2f;
        centerY = height / 2f;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // Save and restore keep the camera's rotation from adding up over frames, so each frame
        // starts from no rotation.
        camera.save();
        // At interpolatedTime 0.5, a turn from 0 to 90 gives 45 degrees.
        camera.rotateX(fromX + (toX - fromX) * interpolatedTime);
        camera.rotateY(fromY + (toY - fromY) * interpolatedTime);
        camera.rotateZ(fromZ + (toZ - fromZ) * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the centre to the origin before the rotation and back afterwards makes the view
        // turn about its centre, not its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
