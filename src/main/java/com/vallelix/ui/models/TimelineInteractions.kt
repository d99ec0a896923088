package com.vallelix.ui.models

/**
 * The counters line of a tile: likes and comments texts (null for none), whether the user likes
 * the message, and an extra count text such as readers, votes or attendees.
 */
data class TimelineInteractions(
    val likes: String?,
    val comments: String?,
    val isLiked: Boolean,
    val countText: String? = null
)
