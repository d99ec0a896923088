package com.vallelix.ui.activities.featureannouncements.newfeatures

/**
 * Actions of the list of feature announcements.
 */
sealed class NewFeaturesAction {
    /**
     * Observes the stored announcements of the network.
     */
    data class Subscribe(val networkEid: String) : NewFeaturesAction()

    /**
     * Fetches the page of announcements at offset.
     */
    data class LoadData(val networkEid: String, val offset: Int) : NewFeaturesAction()
}
