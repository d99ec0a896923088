/*
 * A view pager that wraps any adapter given to it in an InfinitePagerAdapter and translates
 * positions so callers only see real page indexes. setAdapter wraps the adapter, then init jumps
 * to the first real page and installs one internal listener on the superclass. Listeners added
 * through the public methods go into a private list, and that internal listener passes them
 * positions already mapped to real pages. When scrolling comes to rest on a leading or trailing
 * copy, the internal listener jumps without animation to the matching real page, which keeps the
 * wrap-around seamless.
 */
package com.vallelix.ui.view.infinitePager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallelix.ui.view.FixedViewPager;

import java.util.ArrayList;
import java.util.List;

import nl.vallelix.vallelix.R;

public class InfinitePager extends FixedViewPager {
    private int leadingPageCount;
    private List<OnPageChangeListener> listeners;
    private OnPageChangeListener internalListener;

    public InfinitePager(Context context) {
        this(context, null);
    }

    public InfinitePager(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.InfinitePager, 0, 0);
        try {
            // The leading page count comes from styleable index 0 and defaults to 1.
            this.leadingPageCount = a.getInt(0, 1);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        InfinitePagerAdapter infiniteAdapter = new InfinitePagerAdapter(adapter);
        infiniteAdapter.setLeadingPageCount(leadingPageCount);

        // The superclass holds the wrapper, so super.getAdapter returns it while the overridden
        // getAdapter returns the inner adapter.
        super.setAdapter(infiniteAdapter);

        // init must run after the adapter is set, because it reads the wrapper for the first real
        // position and for the listener's adapter field.
        init();
    }

    @Override
    public PagerAdapter getAdapter() {
        InfinitePagerAdapter adapter = getInfiniteAdapter();
        return adapter != null ? adapter.getInnerAdapter() : null;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Shifts the caller's real index by the first real position, e.g. item 2 with a first real
        // position of 1 becomes raw item 3; an adapter must already be set.
        item = item + getInfiniteAdapter().getRealFirstPosition();
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        InfinitePagerAdapter adapter = getInfiniteAdapter();
        // Maps the raw position back to a real index, and reports 0 when no adapter is set.
        return getAdapter() != null ? adapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    private void init() {
        // Removing the old internal listener keeps repeated setAdapter calls from stacking
        // listeners tied to old adapters.
        if (internalListener != null) super.removeOnPageChangeListener(internalListener);
        // Goes through the override, so this lands on the first real page rather than raw position
        // 0.
        setCurrentItem(0, false);

        super.addOnPageChangeListener(internalListener = new OnPageChangeListener() {
            // Captured when the listener is installed; init installs a new listener on each
            // setAdapter, so this matches the current wrapper.
            private final InfinitePagerAdapter adapter = getInfiniteAdapter();
            // Starts at -1 so the first selection is always forwarded.
            private int previousPosition = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listeners == null)
                    return;
                position = adapter.toRealPosition(position);

                for (OnPageChangeListener listener : listeners) {
                    // Scrolling past the last real page wraps around to the first one
                    if (position == (adapter.getRealCount() - 1)) {
                        // On the last real page, listeners never get a partial offset: past
                        // halfway they see page 0 at rest, otherwise the last page at rest, e.g.
                        // with 4 real pages, position 3 at offset 0.7 reports page 0.
                        if (positionOffset > 0.5f) listener.onPageScrolled(0, 0f, 0);
                        else listener.onPageScrolled(position, 0f, 0);
                    } else {
                        listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                position = adapter.toRealPosition(position);
                // The silent jump from a copy to its real page selects the same real position
                // again, and this check keeps listeners from seeing it twice.
                if (previousPosition != position) {
                    previousPosition = position;
                    if (listeners != null) {
                        for (OnPageChangeListener listener : listeners) {
                            listener.onPageSelected(position);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // When resting on a leading or trailing copy, jump silently to the matching real page
                    int currentItem = InfinitePager.super.getCurrentItem();
                    // Raw positions before the first real position, or at or after
                    // getRealLastPosition, count as copies.
                    if (currentItem <= adapter.getRealFirstPosition() - 1 || currentItem >= adapter.getRealLastPosition()) {
                        int position = adapter.toRealPosition(currentItem);
                        // The override adds the first real position back, so this lands on the
                        // real page that matches the copy.
                        setCurrentItem(position, false);
                    }
                }

                if (listeners != null) {
                    for (OnPageChangeListener listener : listeners) {
                        listener.onPageScrollStateChanged(state);
                    }
                }
            }
        });
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        // The list is created lazily; outside listeners are kept here rather than on the
        // superclass so they only receive mapped positions.
        if (listeners == null) listeners = new ArrayList<>();
        listeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        // Removing before any add, or removing a listener that was never added, does nothing.
        if (listeners != null) listeners.remove(listener);
    }

    private InfinitePagerAdapter getInfiniteAdapter() {
        // Returns null before any adapter is set; the cast holds because setAdapter only gives
        // wrappers to the superclass.
        return (InfinitePagerAdapter) super.getAdapter();
    }
}
