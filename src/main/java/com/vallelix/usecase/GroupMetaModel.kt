package com.vallelix.usecase

/**
 * The outcome of loading one page of groups: whether another page may follow, and the collection
 * meta when the response carried one.
 */
data class GroupMetaModel(
    val hasMore: Boolean,
    val meta: Meta? = null
) {
    /**
     * How many groups of the collection the user belongs to, and for how many of those the user
     * switched notifications off.
     */
    data class Meta(
        val totalMemberships: Int,
        val numDisabledNotifications: Int
    )
}
