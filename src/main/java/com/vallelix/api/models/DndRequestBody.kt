package com.vallelix.api.models

/**
 * Body of POST .../users/{user_eid}/dnd. Null fields are left out of the JSON, so a request only
 * changes what it sets: the on/off switch, or the schedule and whether it is used.
 */
data class DndRequestBody(
    val dndEnabled: Boolean? = null,
    val scheduleEnabled: Boolean? = null,
    val schedule: TimeWindow? = null
)
