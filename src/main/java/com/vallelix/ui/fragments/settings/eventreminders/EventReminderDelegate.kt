/*
 * Plugs EventReminderUiModel items into a delegate-based adapter, inflating item_reminder_setting
 * rows and binding them through EventReminderViewHolder, which receives the checked-change
 * callback.
 */
package com.vallelix.ui.fragments.settings.eventreminders

import android.view.ViewGroup
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import nl.vallelix.mymolex.R

class EventReminderDelegate(private val eventReminderSelectedListener: (isChecked: Boolean, position: Int) -> Unit) :
    AdapterDelegate<EventReminderUiModel, EventReminderViewHolder> {
    /**
     * The class hash code is the same for every instance of this delegate, so all instances share
     * one view type.
     */
    override fun getViewType(): Int = this::class.java.hashCode()

    override fun isForViewType(item: Any, viewType: Int): Boolean {
        return item is EventReminderUiModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): EventReminderViewHolder {
        val itemView = parent.context.inflater.inflate(R.layout.item_reminder_setting, parent, false)
        return EventReminderViewHolder(itemView, eventReminderSelectedListener)
    }

    override fun onBindViewHolder(item: EventReminderUiModel, holder: EventReminderViewHolder) {
        holder.bindTo(item)
    }
}
