package com.vallelix.ui.activities.featureannouncements

import com.vallelix.model.FeatureAnnouncement
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * The slides of the announcement shown, and a one-shot error.
 */
data class FeatureAnnouncementsState(
    val slides: List<FeatureAnnouncement.Slide>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
