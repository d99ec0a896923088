/*
 * Carries one user's display data; only eid, name and avatarUri must be given, and every other
 * field defaults to null or false.
 */
package com.vallelix.ui.models

import com.vallelix.model.domain.HasEventModel
import com.vallelix.service.Status

data class UserUiModel(
    val eid: String,
    val name: String,
    val avatarUri: String?,
    val jobTitle: String? = null,
    val onlineStatus: Status? = null,
    val isDnd: Boolean = false,
    val isExternal: Boolean = false,
    val rsvpStatus: HasEventModel.EventResponse? = null,
    val isSelected: Boolean = false,
)
