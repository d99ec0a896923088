/*
 * A pager indicator that shows one white text label built from a string resource with the
 * one-based current page and the page count. The label view is created once in the constructor.
 * populateWithAdapter stores the count and rewrites the text, and toggleSelected reuses that
 * stored count, so only the page number changes.
 */
package com.vallelix.ui.view.infinitePager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vallelix.util.UiUtils;

import nl.vallelix.mymolex.R;

public class NumberIndicator extends PagerIndicator {

    private int count;
    private TextView indicator;

    public NumberIndicator(Context context) {
        this(context, null);
    }

    public NumberIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The 6 dp value is used as padding on every side of the label.
        int margin = UiUtils.convertDpsToPixels(getContext(), 6f);
        indicator = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        indicator.setLayoutParams(layoutParams);
        indicator.setPadding(margin, margin, margin, margin);
        indicator.setTextColor(ContextCompat.getColor(context, R.color.white));
        addView(indicator);
    }

    @Override
    void populateWithAdapter(int current, int count) {
        this.count = count;
        // current is zero-based, so current 0 with count 5 passes 1 and 5 to the format string.
        String s = getContext().getString(R.string.PROGRESS_INDICATOR_LABEL, current + 1, count);
        indicator.setText(s);
    }

    @Override
    void toggleSelected(int previous, int current) {
        // Ignores previous, since a single label only needs the new index.
        populateWithAdapter(current, count);
    }
}
