/*
 * Outcomes fed to FeatureAnnouncementsStateReducer: a loaded slide list, or a failure that carries
 * its throwable.
 */
package com.vallelix.ui.activities.featureannouncements

import com.vallelix.model.FeatureAnnouncement

/**
 * Results of the feature announcement stream.
 */
sealed class FeatureAnnouncementsResult {
    data class DataLoaded(val slides: List<FeatureAnnouncement.Slide>) : FeatureAnnouncementsResult()
    data class Error(val error: Throwable) : FeatureAnnouncementsResult()
}
