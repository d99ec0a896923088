/*
 * Shows one group option as a row with icon, title and optional description, and turns a tap into
 * a call of the handler with that option's type. bindTo must run before the row can be tapped,
 * because the tap reads the item bound last.
 */
package com.vallelix.ui.fragments.options.group

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.extensions.setVisible
import com.vallelix.usecase.GroupOptionType
import nl.vallelix.vallelix.R

/**
 * A row of the group options sheet. Tapping the row reports its option type to clickHandler.
 */
class GroupOptionViewHolder(
    itemView: View,
    clickHandler: (GroupOptionType) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set on every bind; the click listener reads it at click time.
     */
    private lateinit var item: GroupOptionUiModel

    init {
        // The listener is set once per holder but reads item at click time, so a recycled holder
        // reports the row it is bound to now.
        itemView.setOnClickListener { clickHandler(item.optionType) }
    }

    fun bindTo(item: GroupOptionUiModel) {
        this.item = item
        itemView.findViewById<ImageView>(R.id.groupOptionIcon).setImageResource(item.icon)
        itemView.findViewById<TextView>(R.id.groupOptionTitle).text = item.title
        // The description line is hidden when the option has none.
        itemView.findViewById<TextView>(R.id.groupOptionDescription).apply {
            text = item.description
            setVisible(!item.description.isNullOrEmpty())
        }
    }
}
