/*
 * Wraps ViewPager's two touch methods in try/catch, turning an IllegalArgumentException from
 * either into a false result.
 */
package com.vallelix.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that survives the "pointerIndex out of range" IllegalArgumentException the framework
 * throws for some multi-touch sequences (e.g. pinching inside a page): such an event is dropped
 * instead of crashing the app.
 */
public class FixedViewPager extends ViewPager {

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false means the pager does not intercept, so the gesture stays with the child view.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false reports the event as unhandled to the parent.
            return false;
        }
    }
}
