package com.vallelix.ui.activities.featureannouncements.newfeatures

import com.vallelix.model.FeatureAnnouncement

/**
 * Results of the list of feature announcements.
 */
sealed class NewFeaturesResult {
    object LoadingStarted : NewFeaturesResult()
    object LoadingFinished : NewFeaturesResult()
    data class HasMoreChanged(val hasMore: Boolean) : NewFeaturesResult()
    data class Error(val throwable: Throwable) : NewFeaturesResult()

    /**
     * Every stored announcement of the network.
     */
    data class DataLoaded(val announcements: List<FeatureAnnouncement>) : NewFeaturesResult()
}
