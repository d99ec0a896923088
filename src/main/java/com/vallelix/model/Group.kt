/*
 * Immutable group record with defaults for every property, plus two helpers, withRole and
 * withNumMembers, that return changed copies. The parent property nests another Group, so a chain
 * of parents is read recursively. The current user's relation sits in EndUserMetadata, where
 * isNotificationsEnabled reads hasImpersonation.
 */
package com.vallelix.model

import com.google.gson.annotations.SerializedName

/**
 * POJO for the group API model. Every property has a default, so Gson builds it through the
 * no-argument constructor and a property missing from the response keeps its default.
 */
data class Group(
    @SerializedName("EID")
    val eid: String = "",
    /**
     * The entity type, "group".
     */
    val type: String = "group",
    val name: String = "",
    val description: String? = null,
    /**
     * "business_unit", "department", "local_department", "basic", ...
     */
    val groupType: String? = null,
    val parent: Group? = null,
    val emblemThumbnailUrl: String? = null,
    val defaultEmblemThumbnailUrl: String? = null,
    val headerBackgroundUrl: String? = null,
    val numMembers: Int = 0,
    @SerializedName("hidden")
    val isHidden: Boolean = false,
    val hasExternalMembers: Boolean = false,
    @SerializedName("_user")
    val endUserMetadata: EndUserMetadata? = null
) {
    /**
     * A copy in which the current user has the given role; a group without metadata gets metadata
     * holding only the role.
     */
    fun withRole(role: String): Group =
        copy(endUserMetadata = (endUserMetadata ?: EndUserMetadata()).copy(role = role))

    /**
     * Only the count changes; endUserMetadata and parent are the same objects as in the original.
     */
    fun withNumMembers(numMembers: Int): Group = copy(numMembers = numMembers)

    /**
     * The current user's relation to the group ("_user"). role is "member", "admin", "invitee",
     * "wannabee" or "guest". Whether the user gets the group's notifications is kept in
     * hasImpersonation, which is the API's notificationsEnabled.
     */
    data class EndUserMetadata(
        val role: String = "",
        val permissions: String = "",
        @SerializedName("notificationsEnabled")
        val hasImpersonation: Boolean = false
    ) {
        // A computed alias with no backing field, so it always equals hasImpersonation and Gson
        // never reads or writes it as its own key.
        val isNotificationsEnabled: Boolean
            get() = hasImpersonation
    }
}
