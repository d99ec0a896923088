/*
 * Load steps of the event detail screen, folded by EventDetailViewModel's reducer.
 */
package com.vallelix.viewmodel.events

import com.vallelix.model.domain.EventModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.viewmodel.rx.Result

/**
 * LoadingFinished is never sent after LoadingFailed.
 */
sealed class EventItemResult : Result {
    object LoadingStarted : EventItemResult()
    object LoadingFinished : EventItemResult()
    /**
     * throwable reaches the screen as a one-time error, and the reducer also clears isLoading on
     * it.
     */
    data class LoadingFailed(val throwable: Throwable) : EventItemResult()

    /**
     * Emitted from the stored event, again whenever it or the feature toggles change.
     */
    data class LoadingSucceed(val event: EventModel, val featureToggle: FeatureToggleModel) : EventItemResult()
}
