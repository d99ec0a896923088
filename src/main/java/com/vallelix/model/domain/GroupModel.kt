package com.vallelix.model.domain

/**
 * A group as the app uses it; text and URL fields are empty strings rather than null.
 */
data class GroupModel(
    val eid: String,
    val type: String,
    val description: String,
    val emblemThumbnailUrl: String,
    val defaultEmblemThumbnailUrl: String,
    val groupType: GroupType,
    val parent: GroupModel?,
    val hasExternalMembers: Boolean,
    val headerBackgroundUrl: String,
    val isHidden: Boolean,
    val name: String,
    val numMembers: Int,
    val endUserMetadata: EndUserMetadata?
) {
    /**
     * The current user's permissions in this group, null without end-user metadata.
     */
    val permissions: String?
        get() = endUserMetadata?.permissions

    /**
     * Substring test on the permission string; false without end-user metadata.
     */
    fun hasPermission(permission: String): Boolean = permissions?.contains(permission) ?: false

    /**
     * role is the current user's membership role: "member", "admin", "invitee", "wannabee" or
     * "guest".
     */
    data class EndUserMetadata(
        val permissions: String,
        val role: String,
        val isNotificationsEnabled: Boolean
    )
}
