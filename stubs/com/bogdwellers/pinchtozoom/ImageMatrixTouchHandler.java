/*
 * Small working replacement for the pinch-to-zoom library, which is not served here: set as an
 * ImageView's touch listener, it scales the image matrix when two fingers pinch and moves it when
 * the fingers drag.
 */
package com.bogdwellers.pinchtozoom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ImageMatrixTouchHandler implements View.OnTouchListener {

    private final Matrix matrix = new Matrix();
    private float lastX, lastY, lastDistance;
    private boolean restart = true;

    public ImageMatrixTouchHandler(Context context) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView image = (ImageView) view;
        if (image.getScaleType() != ImageView.ScaleType.MATRIX) {
            matrix.set(image.getImageMatrix());
            image.setScaleType(ImageView.ScaleType.MATRIX);
            image.setImageMatrix(matrix);
        }
        int other = event.getPointerCount() > 1 ? 1 : 0;
        float x = (event.getX(0) + event.getX(other)) / 2;
        float y = (event.getY(0) + event.getY(other)) / 2;
        float distance = (float) Math.hypot(event.getX(0) - event.getX(other), event.getY(0) - event.getY(other));
        boolean move = event.getActionMasked() == MotionEvent.ACTION_MOVE;
        // A finger put down or lifted changes the pointers, so the next move starts from them anew.
        if (move && !restart) {
            matrix.postTranslate(x - lastX, y - lastY);
            if (other > 0 && lastDistance > 0) {
                matrix.postScale(distance / lastDistance, distance / lastDistance, x, y);
            }
            image.setImageMatrix(matrix);
        }
        restart = !move;
        lastX = x;
        lastY = y;
        lastDistance = distance;
        return true;
    }
}
