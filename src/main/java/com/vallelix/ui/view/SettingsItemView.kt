/*
 * A settings row that inflates a layout with a title, subtitle, arrow and switch. The constructor
 * reads styleable attributes into the private fields, then pushes them through the public setters.
 * Callers can use the same setters later to change the row.
 */
package com.vallelix.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.vallelix.extensions.ViewUtils
import com.vallelix.util.dp
import kotlinx.android.synthetic.main.layout_settings_item.view.*
import nl.vallelix.vallelix.R

class SettingsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var title: String? = null
    private var subTitle: String? = null
    private var indicator: Indicator = Indicator.ARROW

    init {
        inflate(context, R.layout.layout_settings_item, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = 16.dp(context)
        setPadding(padding, padding, padding, padding)

        // Attributes must be read before the setter calls below, or those calls would apply the
        // null and ARROW defaults.
        applyAttributes(context, attrs)

        setTitle(title)
        setSubtitle(subTitle)
        setIndicator(indicator)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView, 0, 0).apply {
            try {
                title = getString(2)
                subTitle = getString(1)
                // An integer with no matching entry, such as 5, falls back to ARROW, so Indicator
                // values must match the integers the attribute supplies.
                getInt(0, Indicator.ARROW.value).also { indicatorValue ->
                    indicator = Indicator.values().find { it.value == indicatorValue } ?: Indicator.ARROW
                }
            } finally {
                recycle()
            }
        }
    }

    fun setTitle(s: String?) {
        itemSettingTitle.text = s
    }

    fun setSubtitle(s: String?) {
        itemSettingSubtitle.run {
            text = s
            // Null, empty or whitespace-only text hides the subtitle.
            ViewUtils.setVisible(this, !s.isNullOrBlank())
        }
    }

    fun setChecked(checked: Boolean) {
        // The listener is removed first so that setting the state does not fire it. Nothing here
        // reattaches one, so afterwards the switch has no listener.
        itemSettingSwitch.setOnCheckedChangeListener(null)
        itemSettingSwitch.isChecked = checked
    }

    fun setIndicator(indicator: Indicator) {
        when (indicator) {
            Indicator.ARROW -> {
                ViewUtils.setVisible(itemSettingArrow, true)
                ViewUtils.setVisible(itemSettingSwitch, false)
            }
            Indicator.SWITCH -> {
                ViewUtils.setVisible(itemSettingArrow, false)
                ViewUtils.setVisible(itemSettingSwitch, true)
            }
            Indicator.NONE -> {
                ViewUtils.setVisible(itemSettingArrow, false)
                ViewUtils.setVisible(itemSettingSwitch, false)
            }
        }
    }

    enum class Indicator(val value: Int) {
        NONE(0),
        ARROW(1),
        SWITCH(2)
    }
}
