/*
 * Base for indicators that track a ViewPager: it registers a page change listener and an adapter
 * change listener on the pager and passes events to two abstract hooks. setupWithViewPager reads
 * the pager's adapter and calls populateWithAdapter to build the indicator. Later page selections
 * call toggleSelected with the old and new index, and an adapter change runs setup again. When
 * added inside a pager as a decor view, it sets itself up when attached to the window.
 */
package com.vallelix.ui.view.infinitePager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

@ViewPager.DecorView
public abstract class PagerIndicator extends LinearLayout {
    protected ViewPager viewPager;
    protected PagerAdapter pagerAdapter;
    /**
     * Stays -1 until the first page selection and is passed as previous on that first change;
     * populateWithAdapter does not update it.
     */
    protected int selectedItemIndex = -1;
    private ViewPager.OnAdapterChangeListener onAdapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            // Calls setupWithViewPager again, which reads the new adapter; the listeners stay
            // registered once.
            setupWithViewPager(viewPager);
        }
    };
    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Selecting the page that is already selected is ignored.
            if (position != selectedItemIndex) {
                toggleSelected(selectedItemIndex, position);
                selectedItemIndex = position;
            }
        }
    };


    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only sets itself up automatically when no pager was set up beforehand.
        if (viewPager == null) {
            ViewParent parent = getParent();
            if (parent instanceof ViewPager) {
                ((ViewPager.LayoutParams) getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                setupWithViewPager((InfinitePager) parent);
            }
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Removed before it is added again, so calling setup twice for the same pager does not
        // register the page listener twice.
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(onPageChangeListener);
        // The adapter listener is added once per pager: this runs from inside it on an adapter change.
        if (this.viewPager != viewPager) {
            if (this.viewPager != null) this.viewPager.removeOnAdapterChangeListener(onAdapterChangeListener);
            viewPager.addOnAdapterChangeListener(onAdapterChangeListener);
        }
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(onPageChangeListener);

        if (this.viewPager.getAdapter() != null) {
            pagerAdapter = this.viewPager.getAdapter();
            // With an InfinitePager, getCurrentItem and getCount already refer to real pages.
            populateWithAdapter(this.viewPager.getCurrentItem(), pagerAdapter.getCount());
        }
    }

    /**
     * current is the selected index and count the page count; this runs on every setup, so
     * implementations rebuild rather than append.
     */
    abstract void populateWithAdapter(int current, int count);

    /**
     * previous may be -1 when nothing has been selected yet.
     */
    abstract void toggleSelected(int previous, int current);
}
