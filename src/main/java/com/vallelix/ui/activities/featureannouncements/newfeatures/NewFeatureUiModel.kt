/*
 * Maps an announcement to a list row made of its eid and a title.
 */
package com.vallelix.ui.activities.featureannouncements.newfeatures

import com.vallelix.model.FeatureAnnouncement

/**
 * A row of the list of feature announcements, titled by its first slide.
 */
data class NewFeatureUiModel(
    val eid: String,
    val title: String
) {
    /**
     * An announcement without slides gets an empty title.
     */
    constructor(announcement: FeatureAnnouncement) : this(
        announcement.eid,
        announcement.slides.firstOrNull()?.title.orEmpty()
    )
}
