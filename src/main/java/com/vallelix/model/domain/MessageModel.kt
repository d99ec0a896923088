/*
 * Root interface of the message capabilities. Each capability extends it, and the Legacy adapters
 * and the Impl wrappers share eid, type and permissions through it.
 */
package com.vallelix.model.domain

/**
 * Base of every message capability: the identity, the kind of message and the end user's
 * permission string as the server sent it.
 */
interface MessageModel {
    val eid: String
    val type: Type

    /**
     * Comma separated permission names; checks are substring tests on this string.
     */
    val permissions: String

    /**
     * type holds the exact legacy messageType string. Matching in fromLegacy is case sensitive, so
     * "News" gives UNKNOWN, and "unknown" itself also maps to UNKNOWN.
     */
    enum class Type(val type: String) {
        UPDATE("update"),
        NEWS("news"),
        EVENT("event"),
        POLL("poll"),
        COMMENT("comment"),
        APP_UPDATE("app_update"),
        PRIVATE("private"),
        UNKNOWN("unknown");

        companion object {
            /**
             * Maps the legacy messageType string; a null or unmatched string gives UNKNOWN.
             */
            fun fromLegacy(messageType: String?): Type =
                values().firstOrNull { it.type == messageType } ?: UNKNOWN
        }
    }
}
