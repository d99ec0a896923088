/*
 * Draws one row of the group notification list and routes its two tap targets. bindTo draws every
 * part. setName, setAvatar and setNotificationStatus also work one at a time for partial updates,
 * since each looks up its own view. The indicator and a progress view share one ViewSwitcher, so a
 * pending change swaps the indicator out rather than adding a view.
 */
package com.vallelix.ui.fragments.settings.notification.group

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelix.extensions.setVisible
import com.vallelix.ui.view.imageView.AvatarImageView
import com.vallelix.util.NetworkColors
import nl.vallelix.mymolex.R as AppR
import nl.vallelix.vallelix.R

/**
 * A group row: avatar, name and the notification indicator. Tapping the indicator reports to
 * groupNotificationActionListener, tapping the rest of the row to groupNotificationListener.
 */
class GroupNotificationSettingViewHolder(
    itemView: View,
    groupNotificationActionListener: (GroupNotificationUiModel.GroupNotificationItemUiModel) -> Unit,
    groupNotificationListener: (GroupNotificationUiModel.GroupNotificationItemUiModel) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set on every bind, full or partial; the listeners read it at click time.
     */
    lateinit var groupNotificationUiModel: GroupNotificationUiModel.GroupNotificationItemUiModel

    init {
        // The switcher has its own click listener, so taps on it are consumed there and never
        // reach the row listener below.
        itemView.findViewById<ViewSwitcher>(R.id.groupNotificationViewSwitcher).setOnClickListener {
            groupNotificationActionListener.invoke(groupNotificationUiModel)
        }
        itemView.setOnClickListener {
            groupNotificationListener.invoke(groupNotificationUiModel)
        }
    }

    fun bindTo(item: GroupNotificationUiModel.GroupNotificationItemUiModel) {
        groupNotificationUiModel = item
        // A recycled row keeps whatever visibility its views last had, so both views are shown
        // again here.
        itemView.findViewById<AvatarImageView>(R.id.groupNotificationAvatar).setVisible(true)
        itemView.findViewById<View>(R.id.groupNotificationSpace).setVisible(true)
        setName(item.name)
        setAvatar(item.avatar)
        setNotificationStatus(item.notificationStatus)
    }

    fun setName(name: String) {
        itemView.findViewById<TextView>(R.id.groupNotificationName).text = name
    }

    fun setAvatar(avatarUrl: String) {
        val avatar = itemView.findViewById<AvatarImageView>(R.id.groupNotificationAvatar)
        // Glide ties the load to the view's lifecycle, and into() cancels any earlier request on
        // the same target, so a recycled row does not end up with a previous group's avatar. The
        // placeholder shows until the image arrives.
        Glide.with(avatar.target)
            .load(avatarUrl)
            .placeholder(AppR.drawable.network_emblem_placeholder)
            .into(avatar.target)
    }

    /**
     * Child 0 of the switcher shows the indicator, child 1 the progress; a neutral state never
     * reaches a single group, it is drawn like the header's.
     */
    fun setNotificationStatus(notificationStatus: GroupNotificationUiModel.NotificationStatus) {
        val indicator = itemView.findViewById<ImageView>(R.id.groupNotificationIndicator)
        val viewSwitcher = itemView.findViewById<ViewSwitcher>(R.id.groupNotificationViewSwitcher)
        when (notificationStatus) {
            GroupNotificationUiModel.NotificationStatus.ENABLED -> {
                indicator.setImageResource(AppR.drawable.ic_checkmark)
                indicator.setColorFilter(NetworkColors.getInstance().toolbarBgColor, PorterDuff.Mode.SRC_ATOP)
                viewSwitcher.displayedChild = 0
            }
            GroupNotificationUiModel.NotificationStatus.DISABLED -> {
                indicator.setImageResource(AppR.drawable.background_notification_checkbox)
                // Clearing the filter matters for recycled rows: a row reused from ENABLED would
                // otherwise keep the network tint.
                indicator.clearColorFilter()
                viewSwitcher.displayedChild = 0
            }
            GroupNotificationUiModel.NotificationStatus.IN_PROGRESS -> {
                // The indicator's image is left as it was; the next ENABLED, DISABLED or NEUTRAL
                // status sets it again before showing child 0.
                viewSwitcher.displayedChild = 1
            }
            GroupNotificationUiModel.NotificationStatus.NEUTRAL -> {
                indicator.setImageResource(AppR.drawable.ic_checkbox_neutral)
                indicator.setColorFilter(NetworkColors.getInstance().toolbarBgColor, PorterDuff.Mode.SRC_ATOP)
                viewSwitcher.displayedChild = 0
            }
        }
    }
}
