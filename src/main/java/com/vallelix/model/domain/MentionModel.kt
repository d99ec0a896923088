/*
 * A mention inside a message body, located by offset and length; USER is the only kind.
 */
package com.vallelix.model.domain

/**
 * A mention inside a body: start and length are character offsets into the body text.
 */
data class MentionModel(
    val eid: String,
    val type: Type,
    val start: Int,
    val length: Int
) {
    enum class Type(val type: String) {
        USER("user")
    }
}
