/*
 * Adapter delegate for the header row of the group notification list. It claims
 * GroupNotificationHeaderUiModel items, inflates item_settings_group_notification and passes the
 * click listener to a GroupNotificationHeaderViewHolder. A full bind calls bindTo. A payload bind
 * reads a diff Bundle and updates only the fields named by its keys.
 */
package com.vallelix.ui.fragments.settings.notification.group

import android.os.Bundle
import android.view.ViewGroup
import com.vallelix.controller.adapter.delegates.AdapterDelegateWithPayload
import com.vallelix.extensions.inflater
import nl.vallelix.mymolex.R

class GroupNotificationHeaderDelegate(
    private val groupNotificationHeaderListener: (GroupNotificationUiModel.GroupNotificationHeaderUiModel) -> Unit
) : AdapterDelegateWithPayload<GroupNotificationUiModel.GroupNotificationHeaderUiModel, GroupNotificationHeaderViewHolder> {

    override fun getViewType(): Int {
        // The view type is the hash code of this delegate's Class object, so it stays the same for
        // this delegate for the whole process.
        return GroupNotificationHeaderDelegate::class.java.hashCode()
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is GroupNotificationUiModel.GroupNotificationHeaderUiModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): GroupNotificationHeaderViewHolder {
        val itemView = parent.context.inflater.inflate(R.layout.item_settings_group_notification, parent, false)
        return GroupNotificationHeaderViewHolder(itemView, groupNotificationHeaderListener)
    }

    override fun onBindViewHolder(
        item: GroupNotificationUiModel.GroupNotificationHeaderUiModel,
        viewHolder: GroupNotificationHeaderViewHolder
    ) {
        viewHolder.bindTo(item)
    }

    override fun onBindViewHolder(
        item: GroupNotificationUiModel.GroupNotificationHeaderUiModel,
        viewHolder: GroupNotificationHeaderViewHolder,
        payloads: MutableList<Any>
    ) {
        // The model is replaced before the partial updates, so the click listener reports the
        // current item even though only some views are refreshed.
        viewHolder.groupNotificationHeaderUiModel = item
        // Only the first payload is read; the list must be non-empty and its first element a
        // Bundle, or this line throws.
        val diffBundle = payloads[0] as Bundle
        // Keys that match no branch below are ignored, so extra diff entries leave the row
        // unchanged.
        for (key: String in diffBundle.keySet()) {
            when (key) {
                // The key is the property's name, "notificationStatus", so whatever builds the
                // Bundle must use that exact name.
                GroupNotificationUiModel.GroupNotificationHeaderUiModel::notificationStatus.name -> {
                    val notificationStatus =
                        diffBundle.getSerializable(key) as GroupNotificationUiModel.NotificationStatus
                    viewHolder.setNotificationStatus(notificationStatus)
                }

                "allText" -> {
                    // The !! requires a non-null string under this key.
                    val text =
                        diffBundle.getString(key)!!
                    viewHolder.setText(text)
                }
            }
        }
    }
}
