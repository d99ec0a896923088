/*
 * A data class, so two settings objects are equal when their maps are. Enum constants carry
 * lower-case JSON names; for example, UserSettings(privacy = mapOf(PRIMARY_EMAIL to ONLY_ME))
 * carries only the privacy map, with its value written as only_me.
 */
package com.vallelix.model

import com.google.gson.annotations.SerializedName

/**
 * The user's settings in a network: for each notification type the targets it is sent to, and for
 * each piece of profile data who may see it. A null map is left out when sent, so an update can
 * carry only the part it changes.
 */
data class UserSettings(
    val notifications: Map<NotificationType, Set<NotificationTarget>>? = null,
    val privacy: Map<PrivacyType, PrivacyOption>? = null
) {
    enum class NotificationTarget {
        @SerializedName("email")
        EMAIL,

        @SerializedName("mobile")
        MOBILE
    }

    /**
     * A map key, which Gson writes with name(), hence the upper-case alternate.
     */
    enum class PrivacyType {
        @SerializedName(value = "primary_email", alternate = ["PRIMARY_EMAIL"])
        PRIMARY_EMAIL
    }

    enum class PrivacyOption {
        @SerializedName("network")
        NETWORK,

        @SerializedName("only_me")
        ONLY_ME
    }
}
