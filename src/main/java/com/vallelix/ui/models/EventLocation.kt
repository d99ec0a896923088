/*
 * Where an event takes place, and whether that place was edited.
 */
package com.vallelix.ui.models

data class EventLocation(
    val locationName: String,
    val isEdited: Boolean
)
