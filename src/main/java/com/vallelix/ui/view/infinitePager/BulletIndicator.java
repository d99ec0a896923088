/*
 * A pager indicator that shows one image per page, swapping between a selected and an unselected
 * drawable. Each drawable comes from a styled attribute, and a generated 6 dp white oval is used
 * when that attribute is absent. The base class calls populateWithAdapter to rebuild every bullet
 * when an adapter is set up, and toggleSelected on page changes to swap only the two affected
 * bullets.
 */
package com.vallelix.ui.view.infinitePager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.vallelix.util.UiUtils;

import nl.vallelix.vallelix.R;

@ViewPager.DecorView
public class BulletIndicator extends PagerIndicator {
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;

    public BulletIndicator(Context context) {
        this(context, null);
    }

    public BulletIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BulletIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BulletIndicator, 0, 0);
        try {
            // Index 0 holds the selected drawable and index 1 the unselected one.
            selectedDrawable = a.getDrawable(0);
            if (selectedDrawable == null)
                selectedDrawable = createDefaultIndicator(true);

            unselectedDrawable = a.getDrawable(1);
            if (unselectedDrawable == null)
                unselectedDrawable = createDefaultIndicator(false);
        } finally {
            // In finally so the typed array is recycled even if reading a drawable throws.
            a.recycle();
        }
    }

    @Override
    void populateWithAdapter(int current, int count) {
        // Clearing first keeps a second setup, after an adapter change, from appending to the old
        // bullets.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            addIndicator(i == current);
        }
    }

    private void addIndicator(boolean selected) {
        // The 6 dp value is applied as padding on every side, so each bullet takes its drawable
        // size plus 12 dp in each direction.
        int margin = UiUtils.convertDpsToPixels(getContext(), 6f);
        ImageView indicator = new ImageView(getContext());
        indicator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        indicator.setPadding(margin, margin, margin, margin);
        indicator.setImageDrawable(selected ? selectedDrawable : unselectedDrawable);
        addView(indicator);
    }

    /**
     * A previous index of -1, the base class's starting value, is mapped to the first bullet; both
     * indexes must be valid child positions.
     */
    @Override
    void toggleSelected(int previous, int current) {
        ((ImageView) getChildAt(previous == -1 ? 0 : previous)).setImageDrawable(unselectedDrawable);
        ((ImageView) getChildAt(current)).setImageDrawable(selectedDrawable);
    }

    private Drawable createDefaultIndicator(boolean selected) {
        int size = UiUtils.convertDpsToPixels(getContext(), 6f);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // The selected oval is opaque white; the unselected one is white with alpha 0x21 out of
        // 0xff.
        drawable.setColor(selected ? Color.rgb(0xff, 0xff, 0xff) : Color.argb(0x21, 0xff, 0xff, 0xff));
        drawable.setSize(size, size);
        return drawable;
    }
}
