/*
 * Shows either one date as month over day or a date range as two lines. It does this by inflating
 * a layout that holds both forms and toggling which one is visible. Every constructor ends in
 * init, which inflates the layout into this frame and caches its text views. setDate and
 * setDateRange can therefore be called at any time after construction, and whichever was called
 * last decides which form is shown.
 */
package com.vallelix.ui.view.customView;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import nl.vallelix.mymolex.R;

public class RoundedDateView extends FrameLayout {

    private View singleDateLayout;
    private View multiDateLayout;

    private TextView singleDateDayText;
    private TextView singleDateMonthText;
    private TextView multiDateStartText;
    private TextView multiDateEndText;

    public RoundedDateView(Context context) {
        super(context);
        init();
    }

    public RoundedDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The one-argument constructor calls init itself because it does not chain through here. Any
     * new constructor must also reach init exactly once, or the layout would be inflated twice or
     * not at all.
     */
    public RoundedDateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View root = inflate(getContext(), R.layout.view_rounded_date, this);

        singleDateLayout = root.findViewById(R.id.singleDateLinearLayout);
        multiDateLayout = root.findViewById(R.id.multiDateLinearLayout);

        singleDateDayText = root.findViewById(R.id.dayTextView);
        singleDateMonthText = root.findViewById(R.id.monthTextView);
        multiDateStartText = root.findViewById(R.id.multiDateStartTextView);
        multiDateEndText = root.findViewById(R.id.multiDateEndTextView);
    }

    public void setDate(String month, String day) {
        singleDateLayout.setVisibility(VISIBLE);
        multiDateLayout.setVisibility(GONE);

        // A null month throws here, because toUpperCase is called on it.
        singleDateMonthText.setText(month.toUpperCase());
        singleDateDayText.setText(day);
    }

    public void setDateRange(String startMonth, String startDate, String endMonth, String endDate) {
        singleDateLayout.setVisibility(GONE);
        multiDateLayout.setVisibility(VISIBLE);

        multiDateStartText.setText(formatMultiDate(startMonth, startDate));
        multiDateEndText.setText(formatMultiDate(endMonth, endDate));
    }

    private SpannableString formatMultiDate(String month, String date) {
        final int monthColor = ContextCompat.getColor(getContext(), R.color.event_date_month_color);
        // For month "Mar" and date "5" this gives "MAR 5", with the colour span on characters 0 to
        // 3 and the date left in the default text colour.
        final SpannableString sb = new SpannableString(month.toUpperCase() + " " + date);
        final ForegroundColorSpan fcs = new ForegroundColorSpan(monthColor);

        sb.setSpan(fcs, 0, month.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return sb;
    }
}
