/*
 * Capability of a message that later activity can lift in the timeline, recorded as the latest
 * activity's type and time.
 */
package com.vallelix.model.domain

import java.util.Date

interface HasBubbleModel : MessageModel {
    /**
     * The latest activity that moved the message up the timeline, null when there was none.
     */
    val bubble: Bubble?

    /**
     * type names the activity (for example "comment" or "like"); bubbled is when it happened.
     */
    data class Bubble(
        val type: String,
        val bubbled: Date
    )
}
