/*
 * Both embedded and its announcements list are nullable, so readers check each level before using
 * the list.
 */
package com.vallelix.api.models

import com.google.gson.annotations.SerializedName
import com.vallelix.model.FeatureAnnouncement

/**
 * A page of feature announcements: {"_embedded": {"announcements": [...]}}.
 */
data class GetAnnouncementsResponse(
    @SerializedName("_embedded")
    val embedded: Embedded? = null
) {
    data class Embedded(
        val announcements: List<FeatureAnnouncement>? = null
    )
}
