/*
 * Immutable snapshot of the screen, replaced through copy by the view model's reducer; isLastPage
 * is the inverse of the latest has-more flag.
 */
package com.vallelix.ui.activities.featureannouncements.newfeatures

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class NewFeaturesState(
    val newFeatures: List<NewFeatureUiModel>,
    val error: OneShot<Throwable>,
    val isLoading: Boolean,
    val isLastPage: Boolean
) : UiStateWithId by UiStateWithIdDelegate()
