/*
 * Merged feature flags handed to the app; every flag defaults to off.
 */
package com.vallelix.storage.repository.featuretoggle

data class FeatureToggleModel(
    val eventReminders: Boolean = false,
    val translation: Boolean = false,
    val isFeatureAnnouncementEnabled: Boolean = false,
    val gifInComments: Boolean = false
)
