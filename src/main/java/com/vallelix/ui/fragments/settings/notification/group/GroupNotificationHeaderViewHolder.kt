/*
 * Draws one notification row using the shared item layout: a name text and a status indicator
 * inside a ViewSwitcher. For ENABLED, DISABLED and NEUTRAL the switcher shows child 0 with a
 * state-specific image; IN_PROGRESS shows child 1. Clicks on the switcher report the held model.
 * bindTo sets everything, while setText and setNotificationStatus are also called on their own by
 * payload binds.
 */
package com.vallelix.ui.fragments.settings.notification.group

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.extensions.setVisible
import com.vallelix.ui.view.imageView.AvatarImageView
import com.vallelix.util.NetworkColors
import nl.vallelix.mymolex.R as AppR
import nl.vallelix.vallelix.R

class GroupNotificationHeaderViewHolder(
    itemView: View,
    groupNotificationHeaderListener: (GroupNotificationUiModel.GroupNotificationHeaderUiModel) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Must be assigned by bindTo or a payload bind before the switcher is clicked; otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var groupNotificationHeaderUiModel: GroupNotificationUiModel.GroupNotificationHeaderUiModel

    init {
        // The listener is registered once per holder and reads the field when the click happens,
        // so rebinding only has to update the field.
        itemView.findViewById<ViewSwitcher>(R.id.groupNotificationViewSwitcher).setOnClickListener {
            groupNotificationHeaderListener.invoke(groupNotificationHeaderUiModel)
        }
    }

    fun bindTo(item: GroupNotificationUiModel.GroupNotificationHeaderUiModel) {
        groupNotificationHeaderUiModel = item
        val groupNotificationAvatar = itemView.findViewById<AvatarImageView>(R.id.groupNotificationAvatar)
        // The header has no avatar, so the avatar and its spacer are hidden in the layout it
        // shares with setting rows.
        groupNotificationAvatar.setVisible(false)
        val groupNotificationSpace = itemView.findViewById<Space>(R.id.groupNotificationSpace)
        groupNotificationSpace.setVisible(false)
        setText(item.text)
        setNotificationStatus(item.notificationStatus)
    }

    fun setText(text: String) {
        val groupName = itemView.findViewById<TextView>(R.id.groupNotificationName)
        groupName.text = text
    }

    fun setNotificationStatus(notificationStatus: GroupNotificationUiModel.NotificationStatus) {
        when (notificationStatus) {
            GroupNotificationUiModel.NotificationStatus.ENABLED -> {
                itemView.findViewById<ImageView>(R.id.groupNotificationIndicator)
                    .setImageResource(AppR.drawable.ic_checkmark)
                // SRC_ATOP tints only the image's opaque pixels with the toolbar background color.
                itemView.findViewById<ImageView>(R.id.groupNotificationIndicator)
                    .setColorFilter(NetworkColors.getInstance().toolbarBgColor, PorterDuff.Mode.SRC_ATOP)
                val viewSwitcher = itemView.findViewById<ViewSwitcher>(R.id.groupNotificationViewSwitcher)
                // Resetting to child 0 matters: without it, a row that was IN_PROGRESS would keep
                // showing child 1.
                viewSwitcher.displayedChild = 0
            }
            GroupNotificationUiModel.NotificationStatus.DISABLED -> {
                itemView.findViewById<ImageView>(R.id.groupNotificationIndicator)
                    .setImageResource(AppR.drawable.background_notification_checkbox)
                // The filter is cleared because a recycled or rebound holder may still carry the
                // tint from ENABLED or NEUTRAL.
                itemView.findViewById<ImageView>(R.id.groupNotificationIndicator).clearColorFilter()
                val viewSwitcher = itemView.findViewById<ViewSwitcher>(R.id.groupNotificationViewSwitcher)
                viewSwitcher.displayedChild = 0
            }
            // Only the switcher changes here; the indicator keeps whatever image and tint it had
            // before, and they reappear when the status returns to another state.
            GroupNotificationUiModel.NotificationStatus.IN_PROGRESS -> {
                val viewSwitcher = itemView.findViewById<ViewSwitcher>(R.id.groupNotificationViewSwitcher)
                viewSwitcher.displayedChild = 1
            }
            GroupNotificationUiModel.NotificationStatus.NEUTRAL -> {
                itemView.findViewById<ImageView>(R.id.groupNotificationIndicator)
                    .setImageResource(AppR.drawable.ic_checkbox_neutral)
                itemView.findViewById<ImageView>(R.id.groupNotificationIndicator)
                    .setColorFilter(NetworkColors.getInstance().toolbarBgColor, PorterDuff.Mode.SRC_ATOP)
                val viewSwitcher = itemView.findViewById<ViewSwitcher>(R.id.groupNotificationViewSwitcher)
                viewSwitcher.displayedChild = 0
            }
        }
    }
}
