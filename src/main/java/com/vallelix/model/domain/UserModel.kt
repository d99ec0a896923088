/*
 * Immutable user record with a nested name and optional event-response metadata; data classes
 * compare by value.
 */
package com.vallelix.model.domain

data class UserModel(
    val eid: String,
    val name: Name,
    val avatarUrl: String?,
    val jobTitle: String?,
    val isExternal: Boolean?,
    val meta: Meta?
) {
    data class Name(
        val fullName: String,
        val firstName: String?,
        val familyName: String?
    )

    data class Meta(
        val response: HasEventModel.EventResponse?
    )
}
