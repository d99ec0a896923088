package com.vallelix.service

/**
 * A user's presence. lastOnline is the ISO-8601 time the user was last seen online, when known; it
 * is only ever known for idle and offline users.
 */
sealed class Status(open val lastOnline: String?) {

    object Online : Status(null)

    data class Idle(override val lastOnline: String?) : Status(lastOnline)

    data class Offline(override val lastOnline: String?) : Status(lastOnline)

    object Unknown : Status(null)
}
