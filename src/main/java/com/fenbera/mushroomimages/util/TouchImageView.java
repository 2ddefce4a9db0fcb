/*
 * Pinch gestures flow from onTouchEvent into a ScaleGestureDetector, whose listener scales one
 * shared matrix and shows the image through it. The first scale copies the fitted matrix and
 * switches to MATRIX scaling; every later scale keeps multiplying that same matrix.
 */
package com.fenbera.mushroomimages.util;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Image view that the user zooms with two fingers. The image fits the view until the first pinch.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Accumulates every pinch: factors of 1.1 and then 1.2 leave a total scale of 1.32.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The first pinch starts from the fitted image, not from the raw bitmap size.
                if (getScaleType() != ScaleType.MATRIX) {
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // Scaling about the focus point keeps the spot between the fingers fixed on
                // screen.
                zoomMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returning true keeps the rest of each gesture's events arriving, including the second
        // finger's.
        return true;
    }
}
