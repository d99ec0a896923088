/*
 * Either a responder with a nullable avatar and nullable response, or a Counter holding how many
 * responders are left out.
 */
package com.vallelix.ui.models

import com.vallelix.model.domain.HasEventModel

/**
 * One entry of an event's audience row: a responder's avatar, or a counter of the responders not
 * shown.
 */
sealed class AudienceItem {
    data class User(
        val avatarUrl: String?,
        val responseType: HasEventModel.EventResponse?
    ) : AudienceItem()

    data class Counter(val count: Int) : AudienceItem()
}
