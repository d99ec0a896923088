/*
 * Binds one row of a notification settings list for any of the three NotificationSettingUiModel
 * kinds. User input goes to one of three callbacks given at construction: switch changes, section
 * taps and privacy level picks. Holders are recycled across kinds, so bindTo resets visibility,
 * enabled state and listeners on every call.
 */
package com.vallelix.ui.activities.settings.notification

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.extensions.setVisible
import com.vallelix.usecase.model.notification.NotificationSettings
import nl.vallelix.vallelix.R

/**
 * One row layout serves all three kinds of NotificationSettingUiModel; bindTo shows the control
 * the kind needs and hides the others.
 */
class NotificationSettingItemViewHolder(
    itemView: View,
    private val switchListener: (NotificationItem, Boolean) -> Unit,
    private val clickListener: (NotificationSection) -> Unit,
    private val privacyLevelClickListener: (NotificationSettings.PrivacyLevel) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val titleTextView = itemView.findViewById<TextView>(R.id.notificationSettingTitle)
    private val settingSwitch = itemView.findViewById<SwitchCompat>(R.id.notificationSettingSwitch)
    private val radioButton = itemView.findViewById<RadioButton>(R.id.notificationSettingRadioButton)
    private val arrowImageView = itemView.findViewById<ImageView>(R.id.notificationSettingArrow)

    fun bindTo(item: NotificationSettingUiModel) {
        titleTextView.text = item.title
        // Visibility follows the model kind, so exactly one of the three controls shows in a row.
        settingSwitch.setVisible(item is NotificationSettingUiModel.Switch)
        radioButton.setVisible(item is NotificationSettingUiModel.PrivacyLevel)
        arrowImageView.setVisible(item is NotificationSettingUiModel.Section)

        when (item) {
            is NotificationSettingUiModel.Switch -> {
                // The listener is detached while the state is set, so binding never reports a
                // change back.
                settingSwitch.setOnCheckedChangeListener(null)
                settingSwitch.isChecked = item.checked
                settingSwitch.isEnabled = item.enabled
                settingSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                    switchListener(item.item, isChecked)
                }
                itemView.isEnabled = item.enabled
                // Tapping the row toggles the switch, so the change reaches switchListener through
                // the checked listener above.
                itemView.setOnClickListener { settingSwitch.toggle() }
            }
            is NotificationSettingUiModel.Section -> {
                // Reset to true because this holder may last have shown a disabled switch or
                // privacy row.
                itemView.isEnabled = true
                itemView.setOnClickListener { clickListener(item.section) }
            }
            is NotificationSettingUiModel.PrivacyLevel -> {
                radioButton.isChecked = item.selected
                radioButton.isEnabled = item.enabled
                itemView.isEnabled = item.enabled
                // Only a level that is not yet selected is reported. Clicking the selected one
                // re-checks its radio so it stays marked.
                val onClick = View.OnClickListener {
                    if (!item.selected) {
                        privacyLevelClickListener(item.level)
                    } else {
                        radioButton.isChecked = true
                    }
                }
                itemView.setOnClickListener(onClick)
                // The radio gets the same listener, so tapping the radio or the row behaves the
                // same.
                radioButton.setOnClickListener(onClick)
            }
        }
    }
}
