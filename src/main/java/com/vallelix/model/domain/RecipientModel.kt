/*
 * Describes a message recipient by eid and kind, with optional name, parent name and avatar URL.
 */
package com.vallelix.model.domain

data class RecipientModel(
    val eid: String,
    val type: Type,
    val name: String? = null,
    val parentName: String? = null,
    val avatarUrl: String? = null
) {
    @Suppress("unused")
    enum class Type(val type: String) {
        UNKNOWN("unknown"),

        NETWORK("network"),
        GROUP("group"),
        USER("user"),
        MESSAGE("message"),
        CONVERSATION("conversation");

        companion object {
            /**
             * Matching is exact and case-sensitive. Any unrecognised string falls back to UNKNOWN
             * instead of throwing.
             */
            fun fromString(type: String): Type =
                values().firstOrNull { it.type == type } ?: UNKNOWN
        }
    }
}
