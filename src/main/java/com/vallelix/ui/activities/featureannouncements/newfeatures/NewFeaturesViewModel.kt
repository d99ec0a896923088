/*
 * Exposes the new-features screen as an RxViewModel. Its public methods post actions to the
 * interactor, and the reducer folds the interactor's results into NewFeaturesState.
 */
package com.vallelix.ui.activities.featureannouncements.newfeatures

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

class NewFeaturesViewModel(
    interactor: NewFeaturesInteractor,
    @UiScheduler uiScheduler: Scheduler,
    @ComputationScheduler reduceScheduler: Scheduler
) : RxViewModel<NewFeaturesAction, NewFeaturesResult, NewFeaturesState>(
    interactor, uiScheduler, reduceScheduler
) {
    /**
     * Starts with isLoading true and no features, so the screen shows loading before any result
     * arrives.
     */
    override fun getDefaultState(): NewFeaturesState = NewFeaturesState(emptyList(), OneShot.empty(), true, false)
    /**
     * DataLoaded replaces the whole list rather than appending to it.
     */
    override fun stateReducer(): (NewFeaturesState, NewFeaturesResult) -> NewFeaturesState = { state, result ->
        when (result) {
            is NewFeaturesResult.LoadingStarted -> state.copy(isLoading = true)
            is NewFeaturesResult.LoadingFinished -> state.copy(isLoading = false)
            is NewFeaturesResult.HasMoreChanged -> state.copy(isLastPage = !result.hasMore)
            is NewFeaturesResult.Error -> state.copy(error = OneShot(result.throwable), isLoading = false)
            is NewFeaturesResult.DataLoaded -> state.copy(newFeatures = result.announcements.map { NewFeatureUiModel(it) })
        }
    }

    fun load(
        networkEid: String
    ) = postAction(NewFeaturesAction.LoadData(networkEid, 0))

    fun subscribe(
        networkEid: String
    ) = postAction(NewFeaturesAction.Subscribe(networkEid))

    /**
     * The offset goes to the use case unchanged; load is the same call with offset 0.
     */
    fun loadMore(
        networkEid: String,
        offset: Int
    ) = postAction(NewFeaturesAction.LoadData(networkEid, offset))
}
