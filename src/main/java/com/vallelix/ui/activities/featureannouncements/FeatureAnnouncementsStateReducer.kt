/*
 * Acts as the reduce function of the feature announcement screen, folding each result into a copy
 * of the state.
 */
package com.vallelix.ui.activities.featureannouncements

import com.vallelix.viewmodel.rx.OneShot

/**
 * Builds the next feature announcements state: loaded slides replace the shown ones, and an
 * error keeps them.
 */
object FeatureAnnouncementsStateReducer :
        (FeatureAnnouncementsState, FeatureAnnouncementsResult) -> FeatureAnnouncementsState {

    /**
     * Both branches copy the state, so loaded slides leave the last error untouched, and each
     * error gets a fresh OneShot.
     */
    override fun invoke(state: FeatureAnnouncementsState, result: FeatureAnnouncementsResult): FeatureAnnouncementsState =
        when (result) {
            is FeatureAnnouncementsResult.DataLoaded -> state.copy(slides = result.slides)
            is FeatureAnnouncementsResult.Error -> state.copy(error = OneShot(result.error))
        }
}
