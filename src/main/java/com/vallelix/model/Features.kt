package com.vallelix.model

/**
 * Feature switches of a network; a switch the server does not send is off.
 */
data class Features(
    val pollsEnabled: Boolean = false,
    val privateMessagesEnabled: Boolean = false,
    val eventRemindersEnabled: Boolean = false,
    val featureAnnouncementsEnabled: Boolean = false
)
