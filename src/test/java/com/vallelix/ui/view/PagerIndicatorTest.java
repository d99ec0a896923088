/*
 * Checks that BulletIndicator and NumberIndicator, once attached with setupWithViewPager, reflect
 * the real page of an InfinitePager that holds a three-page adapter. Each test builds a fresh
 * pager and reads the indicator's state through its child views. It then jumps to the last page
 * with setCurrentItem and reads the state again. Nothing but the pager itself tells the indicators
 * about the change.
 */
package com.vallelix.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.vallelix.ui.view.infinitePager.BulletIndicator;
import com.vallelix.ui.view.infinitePager.InfinitePager;
import com.vallelix.ui.view.infinitePager.NumberIndicator;

import com.vallelix.ServerTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The indicators follow the real page of an InfinitePager of three pages. */
@RunWith(RobolectricTestRunner.class)
public class PagerIndicatorTest extends ServerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a minimal adapter in which each page is a bare View added to and removed from the
     * container. isViewFromObject compares identity because instantiateItem returns the page
     * itself as its key.
     */
    private InfinitePager pagerOfThree() {
        InfinitePager pager = new InfinitePager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }
            @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(context);
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        return pager;
    }

    @Test
    public void bulletIndicatorMarksOnlyTheCurrentPage() {
        InfinitePager pager = pagerOfThree();
        BulletIndicator indicator = new BulletIndicator(context);
        indicator.setupWithViewPager(pager);
        // The indicator has one bullet per real page, giving 3 children.
        assertEquals(3, indicator.getChildCount());
        Object selected = dot(indicator, 0);
        Object unselected = dot(indicator, 1);
        // Drawables are compared by identity, because the selected and unselected states each
        // share one instance across all bullets.
        assertNotSame(selected, unselected);
        assertSame(unselected, dot(indicator, 2));

        // Passing false jumps without smooth scrolling, so the change is applied at once.
        pager.setCurrentItem(2, false);

        assertSame(unselected, dot(indicator, 0));
        assertSame(unselected, dot(indicator, 1));
        assertSame(selected, dot(indicator, 2));
    }

    @Test
    public void numberIndicatorCountsFromOne() {
        InfinitePager pager = pagerOfThree();
        NumberIndicator indicator = new NumberIndicator(context);
        indicator.setupWithViewPager(pager);
        // Pages count from one: position 0 of 3 reads '1 / 3', and position 2 later reads '3 / 3'.
        assertEquals("1 / 3", label(indicator));

        pager.setCurrentItem(2, false);

        assertEquals("3 / 3", label(indicator));
    }

    /**
     * Assumes that every child of the indicator is an ImageView.
     */
    private static Object dot(ViewGroup indicator, int i) {
        return ((ImageView) indicator.getChildAt(i)).getDrawable();
    }

    /**
     * Assumes that the label is the indicator's first child and is a TextView.
     */
    private static String label(ViewGroup indicator) {
        return ((TextView) indicator.getChildAt(0)).getText().toString();
    }
}
