/*
 * Toggles stored on the device. Event reminders default on, unlike in the merged model, and three
 * flags carry an ApiVersion annotation.
 */
package com.vallelix.storage.repository.featuretoggle

data class LocalFeatureToggleModel(
    val eventReminders: Boolean = true,
    val cachedDatabase: Boolean = false,
    @ApiVersion("1.9.2")
    val translation: Boolean = false,
    @ApiVersion("1.9.2")
    val featureAnnouncement: Boolean = false,
    @ApiVersion("1.9.3")
    val gifInComments: Boolean = false
)
