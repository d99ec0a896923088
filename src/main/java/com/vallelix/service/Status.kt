/*
 * Models a presence as a closed set of four kinds that a when can match exhaustively, with
 * equality, hashing and text defined once in the base class.
 */
package com.vallelix.service

/**
 * A user's presence. lastOnline is the ISO-8601 time the user was last seen online, when known; it
 * is only ever known for idle and offline users. Two statuses are equal when they are of the same
 * kind with the same lastOnline.
 */
sealed class Status(val lastOnline: String?) {

    object Online : Status(null)

    class Idle(lastOnline: String?) : Status(lastOnline)

    class Offline(lastOnline: String?) : Status(lastOnline)

    object Unknown : Status(null)

    override fun equals(other: Any?): Boolean =
        other is Status && other.javaClass == javaClass && other.lastOnline == lastOnline

    /**
     * The kind is mixed into the hash, so statuses that are equal hash alike while Idle(null) and
     * Offline(null) usually land apart.
     */
    override fun hashCode(): Int = 31 * javaClass.hashCode() + (lastOnline?.hashCode() ?: 0)

    override fun toString(): String = "${javaClass.simpleName}(lastOnline=$lastOnline)"
}
