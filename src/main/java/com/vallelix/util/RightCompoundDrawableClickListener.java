/*
 * Turns touches on a text view's right compound drawable into a click callback. onTouch works out
 * where the drawable begins from the view's width, right padding, drawable width and the extra tap
 * area. Touches from there rightwards are consumed, and onDrawableClicked fires when the finger
 * lifts.
 */
package com.vallelix.util;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listener for a text view that reports taps on its right compound drawable (e.g. a clear
 * icon). Touches on the drawable, widened by the extra tap area, are consumed; others are left to
 * the view.
 */
public abstract class RightCompoundDrawableClickListener implements View.OnTouchListener {

    /**
     * Index of the right drawable in the left, top, right, bottom array that getCompoundDrawables
     * returns.
     */
    private static final int DRAWABLE_RIGHT = 2;

    private final int extraTapArea;

    /**
     * @param extraTapArea pixels added to the left of the drawable that still count as a tap on it
     */
    public RightCompoundDrawableClickListener(int extraTapArea) {
        this.extraTapArea = extraTapArea;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!(view instanceof TextView)) {
            return false;
        }
        Drawable drawable = ((TextView) view).getCompoundDrawables()[DRAWABLE_RIGHT];
        if (drawable == null) {
            return false;
        }
        // E.g. width 400, right padding 16, drawable width 48 and extra area 20 give 316, so a
        // touch at x 316 or more counts.
        int drawableStart = view.getWidth() - view.getPaddingRight() - drawable.getBounds().width() - extraTapArea;
        if (event.getX() < drawableStart) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onDrawableClicked(view);
        }
        return true;
    }

    protected abstract void onDrawableClicked(View view);
}
