/*
 * Shows either one month and day or a start and end date range, by inflating a layout with two
 * alternative containers and making exactly one of them visible. setDate shows the single-date
 * container, and both setDateRange overloads show the range container instead. One overload
 * formats month and day through formatMultiDate, and the other takes ready-made text. Every setter
 * looks its views up again with findViewById, so the layout must already have been inflated by a
 * constructor.
 */
package com.vallelix.ui.view.customView

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import nl.vallelix.mymolex.R
import nl.vallelix.vallelix.R.id

class SimpleDateView : FrameLayout {
    companion object {
        /**
         * Builds "MONTH day" with the month coloured, e.g. month "jan" and day "5" give "JAN 5"
         * with "JAN" in the month colour; the span covers the first month.length characters, so
         * the space and day stay uncoloured.
         */
        fun formatMultiDate(context: Context, month: String, day: String): SpannableString {
            val color = ContextCompat.getColor(context, R.color.event_date_month_color)
            val string = SpannableString("${month.toUpperCase()} $day")
            string.setSpan(ForegroundColorSpan(color), 0, month.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return string
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Delegates to the four-argument constructor with zero defaults, so init runs once for this
     * path too.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        init()
    }

    private fun init() {
        View.inflate(context, R.layout.view_simple_date, this)
    }

    /**
     * Hides the range container so only the single date shows; the month is uppercased, the day is
     * shown as given.
     */
    fun setDate(month: CharSequence, day: CharSequence) {
        findViewById<LinearLayout>(R.id.singleDateLinearLayout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.multiDateLinearLayout).visibility = View.GONE

        findViewById<TextView>(R.id.monthTextView).text = month.toString().toUpperCase()
        findViewById<TextView>(R.id.dayTextView).text = day
    }

    /**
     * Each month and day pair becomes one coloured SpannableString via formatMultiDate.
     */
    fun setDateRange(
            startMonth: String,
            startDay: String,
            endMonth: String,
            endDay: String
    ) {
        findViewById<LinearLayout>(R.id.singleDateLinearLayout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.multiDateLinearLayout).visibility = View.VISIBLE

        findViewById<TextView>(R.id.multiDateStartTextView).text = formatMultiDate(context, startMonth, startDay)
        findViewById<TextView>(R.id.multiDateEndTextView).text = formatMultiDate(context, endMonth, endDay)
    }

    /**
     * Overload for already formatted text: sets it unchanged, with no uppercasing or colouring.
     */
    fun setDateRange(
            startDate: CharSequence,
            endDate: CharSequence
    ) {
        findViewById<LinearLayout>(R.id.singleDateLinearLayout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.multiDateLinearLayout).visibility = View.VISIBLE

        findViewById<TextView>(R.id.multiDateStartTextView).text = startDate
        findViewById<TextView>(R.id.multiDateEndTextView).text = endDate
    }
}
