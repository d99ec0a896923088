/*
 * Adapter delegate for individual group rows in the same list as the header, built on the same
 * item layout. It passes two separate listeners to GroupNotificationSettingViewHolder. A full bind
 * calls bindTo. A payload bind applies only the changed status, name or avatar found in a diff
 * Bundle.
 */
package com.vallelix.ui.fragments.settings.notification.group

import android.os.Bundle
import android.view.ViewGroup
import com.vallelix.controller.adapter.delegates.AdapterDelegateWithPayload
import com.vallelix.extensions.inflater
import nl.vallelix.mymolex.R

class GroupNotificationSettingDelegate(
    private val groupNotificationActionListener: (GroupNotificationUiModel.GroupNotificationItemUiModel) -> Unit,
    private val groupNotificationListener: (GroupNotificationUiModel.GroupNotificationItemUiModel) -> Unit
) : AdapterDelegateWithPayload<GroupNotificationUiModel.GroupNotificationItemUiModel, GroupNotificationSettingViewHolder> {

    override fun getViewType(): Int {
        // The view type comes from this class's hash code, so these rows get a different view type
        // from the header delegate.
        return GroupNotificationSettingDelegate::class.java.hashCode()
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is GroupNotificationUiModel.GroupNotificationItemUiModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): GroupNotificationSettingViewHolder {
        val itemView = parent.context.inflater.inflate(R.layout.item_settings_group_notification, parent, false)
        return GroupNotificationSettingViewHolder(itemView, groupNotificationActionListener, groupNotificationListener)
    }

    override fun onBindViewHolder(
        item: GroupNotificationUiModel.GroupNotificationItemUiModel,
        viewHolder: GroupNotificationSettingViewHolder
    ) {
        viewHolder.bindTo(item)
    }

    override fun onBindViewHolder(
        item: GroupNotificationUiModel.GroupNotificationItemUiModel,
        viewHolder: GroupNotificationSettingViewHolder,
        payloads: MutableList<Any>
    ) {
        // The model is updated first, so the listeners act on the new item after a partial
        // refresh.
        viewHolder.groupNotificationUiModel = item

        // The payload list must be non-empty and start with a Bundle; otherwise this cast or index
        // throws.
        val diffBundle = payloads[0] as Bundle
        for (key: String in diffBundle.keySet()) {
            when (key) {
                // The keys are the property names "notificationStatus", "name" and "avatar", so
                // whatever builds the diff must use these names; any other key is ignored.
                GroupNotificationUiModel.GroupNotificationItemUiModel::notificationStatus.name -> {
                    val notificationStatus =
                        diffBundle.getSerializable(key) as GroupNotificationUiModel.NotificationStatus
                    viewHolder.setNotificationStatus(notificationStatus)
                }

                GroupNotificationUiModel.GroupNotificationItemUiModel::name.name -> {
                    val name = diffBundle.getString(key)!!
                    viewHolder.setName(name)
                }

                GroupNotificationUiModel.GroupNotificationItemUiModel::avatar.name -> {
                    // The avatar value is passed on as a URL string, and the !! requires it to be
                    // non-null in the Bundle.
                    val avatarUrl = diffBundle.getString(key)!!
                    viewHolder.setAvatar(avatarUrl)
                }
            }
        }
    }
}
