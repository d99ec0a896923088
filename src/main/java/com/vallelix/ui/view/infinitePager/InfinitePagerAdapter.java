/*
 * Forwards every PagerAdapter call to the inner adapter and converts wrapper positions with
 * toRealPosition. Calls based on objects pass through unchanged. Changes to the inner adapter's
 * data are passed on through the registered observer, so the pager refreshes too. One real page
 * can be created at several wrapper positions, e.g. 0 and 3 both show real page 2, so the inner
 * adapter must cope with creating more than one object for the same page.
 */
package com.vallelix.ui.view.infinitePager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps an adapter with copies of its pages on both sides so a pager can swipe past either end:
 * with one leading page, pages [A, B, C] become [C, A, B, C, A]. Wrapper positions are mapped back
 * to the inner adapter's ("real") positions. An adapter with fewer than two pages gets no copies.
 */
public class InfinitePagerAdapter extends PagerAdapter {

    private final PagerAdapter innerAdapter;
    private int leadingPageCount = 1;

    public InfinitePagerAdapter(PagerAdapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetChanged();
            }
        });
    }

    public PagerAdapter getInnerAdapter() {
        return innerAdapter;
    }

    /**
     * Number of copied pages put before the real ones (and as many after them).
     */
    public void setLeadingPageCount(int leadingPageCount) {
        // Negative values become 0. Nothing is notified here; the new count applies from the next
        // getCount.
        this.leadingPageCount = Math.max(0, leadingPageCount);
    }

    public int getRealCount() {
        return innerAdapter.getCount();
    }

    private int getCopyCount() {
        // With 0 or 1 real pages no copies are added, e.g. one page gives a count of 1.
        return getRealCount() > 1 ? leadingPageCount : 0;
    }

    /**
     * Wrapper position of the first real page.
     */
    public int getRealFirstPosition() {
        return getCopyCount();
    }

    /**
     * Wrapper position just after the last real page, i.e. of the first trailing copy.
     */
    public int getRealLastPosition() {
        // Example: 3 pages and 1 copy give 1 for the first real page and 4 here.
        return getRealFirstPosition() + getRealCount();
    }

    /**
     * Real position shown at a wrapper position, e.g. with 3 pages and one leading copy, 0 gives 2
     * and 4 gives 0.
     */
    public int toRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) {
            // An empty inner adapter maps every position to 0, which also avoids a modulo by zero.
            return 0;
        }
        // In Java the remainder keeps the dividend's sign, hence the correction. Example: 2 copies
        // and 3 pages, position 0: (0 - 2) % 3 = -2, plus 3 gives real page 1.
        int realPosition = (position - getRealFirstPosition()) % realCount;
        return realPosition < 0 ? realPosition + realCount : realPosition;
    }

    @Override
    public int getCount() {
        // Example: 3 pages and 1 copy give 3 + 2 = 5.
        return getRealCount() + 2 * getCopyCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return innerAdapter.instantiateItem(container, toRealPosition(position));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        innerAdapter.destroyItem(container, toRealPosition(position), object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return innerAdapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        innerAdapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        innerAdapter.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        innerAdapter.setPrimaryItem(container, toRealPosition(position), object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Passed through without converting positions, because the call identifies the page by its
        // object.
        return innerAdapter.getItemPosition(object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return innerAdapter.getPageTitle(toRealPosition(position));
    }

    @Override
    public float getPageWidth(int position) {
        return innerAdapter.getPageWidth(toRealPosition(position));
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Only the inner adapter's state is saved; leadingPageCount is not saved and must be set
        // again.
        return innerAdapter.saveState();
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        innerAdapter.restoreState(state, loader);
    }
}
