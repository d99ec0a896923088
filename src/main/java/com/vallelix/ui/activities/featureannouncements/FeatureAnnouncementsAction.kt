package com.vallelix.ui.activities.featureannouncements

/**
 * Actions of the feature announcement slides.
 */
sealed class FeatureAnnouncementsAction {
    /**
     * Shows the most recent announcement when isNewAnnouncement, otherwise the one of featureEid.
     */
    data class Subscribe(val networkEid: String, val featureEid: String?, val isNewAnnouncement: Boolean) : FeatureAnnouncementsAction()

    /**
     * Marks the most recent announcement as read.
     */
    data class MarkAsRead(val networkEid: String) : FeatureAnnouncementsAction()
}
