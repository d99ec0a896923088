/*
 * Immutable record of a push device: its type, id, an on/off map per notification type, the
 * privacy level and an optional white-label app name. Gson reads and writes the privacy level as
 * its lower-case name.
 */
package com.vallelix.model

import com.google.gson.annotations.SerializedName

/**
 * A device registered for push notifications. privacyLevel decides how much of a message a push
 * shows: HIGH shows nothing, MEDIUM the author, LOW everything.
 */
data class Device(
    val type: String,
    val deviceId: String,
    val notificationTypes: Map<NotificationType, Boolean>,
    val privacyLevel: PrivacyLevel,
    val whiteLabelApp: String?
) {
    enum class PrivacyLevel {
        @SerializedName("high")
        HIGH,

        @SerializedName("medium")
        MEDIUM,

        @SerializedName("low")
        LOW
    }
}
