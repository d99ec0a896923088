/*
 * Adapts a ViewPagerDelegate to FragmentPagerAdapter: the pager asks for the count, the pages and
 * the titles, and each request is passed straight to the delegate.
 */
package com.vallelix.ui.fragments;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A pager adapter whose pages, their count and their titles come from a delegate, so a host can
 * describe its tabs without subclassing an adapter. Only the current page is resumed.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    public interface ViewPagerDelegate {
        int getCount();

        Fragment createFragment(int position);

        String getName(int position);
    }

    private final ViewPagerDelegate delegate;

    public ViewPagerAdapter(FragmentManager fragmentManager, ViewPagerDelegate delegate) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position whose fragment is not already in the
        // fragment manager. The delegate must therefore return a new instance each time, and pages
        // created earlier are reused.
        return delegate.createFragment(position);
    }

    @Override
    public int getCount() {
        return delegate.getCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return delegate.getName(position);
    }
}
