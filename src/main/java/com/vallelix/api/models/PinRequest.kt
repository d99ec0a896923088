package com.vallelix.api.models

/**
 * Body of timeline pin and unpin. unpinTime is an ISO-8601 date-time with offset, or null (left
 * out) for a pin without end.
 */
data class PinRequest(
    val messageEid: String,
    val pinnerEid: String,
    val unpinTime: String? = null
)
