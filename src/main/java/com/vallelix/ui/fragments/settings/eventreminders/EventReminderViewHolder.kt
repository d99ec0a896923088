/*
 * Binds one reminder option to a checkbox row and forwards user toggles, with the row's adapter
 * position, to a callback; both fragments use that position to look up the option's minutes.
 * Tapping anywhere on the row toggles the box, which goes through the same checked-change path as
 * tapping the box itself.
 */
package com.vallelix.ui.fragments.settings.eventreminders

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.extensions.ViewUtils
import com.vallelix.util.NetworkColors
import nl.vallelix.vallelix.R

/**
 * A reminder row with a checkbox; toggling it reports the new state and the row's adapter
 * position.
 */
class EventReminderViewHolder(
    itemView: View,
    private val eventReminderSelectedListener: (isChecked: Boolean, position: Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val checkBox = itemView.findViewById<CheckBox>(R.id.reminderSettingCheckBox)
    private val textView = itemView.findViewById<TextView>(R.id.reminderSettingTextView)

    init {
        itemView.setOnClickListener { checkBox.toggle() }
    }

    fun bindTo(item: EventReminderUiModel) {
        textView.text = item.text
        // The listener is detached while the box is set, so binding reports nothing.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.isChecked
        ViewUtils.setDrawableColorFilter(checkBox, NetworkColors.getInstance().toolbarBgColor)
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            val position = adapterPosition
            // adapterPosition is NO_POSITION while the row is being removed or its layout is
            // pending. Such a toggle cannot be mapped to an item, so it is dropped.
            if (position != RecyclerView.NO_POSITION) {
                eventReminderSelectedListener(isChecked, position)
            }
        }
    }
}
