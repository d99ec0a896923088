/*
 * Adapter delegate that creates and binds rows for NotificationSettingUiModel items. It inflates
 * the notification setting layout and passes the switch, section click and privacy level callbacks
 * to each view holder it creates.
 */
package com.vallelix.ui.activities.settings.notification

import android.view.ViewGroup
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.inflater
import com.vallelix.usecase.model.notification.NotificationSettings
import nl.vallelix.mymolex.R

class NotificationSettingItemDelegate(
    private val switchListener: (NotificationItem, Boolean) -> Unit,
    private val clickListener: (NotificationSection) -> Unit,
    private val privacyLevelClickListener: (NotificationSettings.PrivacyLevel) -> Unit
) : AdapterDelegate<NotificationSettingUiModel, NotificationSettingItemViewHolder> {

    /**
     * The view type is the model class's hash code, so all rows of this model share one type
     * without a hand-assigned constant.
     */
    override fun getViewType(): Int = NotificationSettingUiModel::class.java.hashCode()

    /**
     * Matching goes by the item's runtime type only.
     */
    override fun isForViewType(item: Any, viewType: Int): Boolean = item is NotificationSettingUiModel

    override fun onCreateViewHolder(parent: ViewGroup): NotificationSettingItemViewHolder =
        NotificationSettingItemViewHolder(
            parent.context.inflater.inflate(R.layout.item_notification_setting, parent, false),
            switchListener, clickListener, privacyLevelClickListener
        )

    override fun onBindViewHolder(item: NotificationSettingUiModel, holder: NotificationSettingItemViewHolder) {
        // All per-item display is delegated to the view holder.
        holder.bindTo(item)
    }
}
