/*
 * Forwards screen calls as actions to the RxViewModel base through postAction. It also supplies
 * the starting state and the reducer that folds interactor results into it.
 */
package com.vallelix.ui.activities.featureannouncements

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

class FeatureAnnouncementsViewModel(
    interactor: FeatureAnnouncementsInteractor,
    @UiScheduler uiScheduler: Scheduler,
    @ComputationScheduler reduceScheduler: Scheduler
) : RxViewModel<FeatureAnnouncementsAction, FeatureAnnouncementsResult, FeatureAnnouncementsState>(
    interactor,
    uiScheduler,
    reduceScheduler
) {

    /**
     * Makes markAsRead post its action only on the first call for this ViewModel instance. Later
     * calls are ignored, even with a different networkEid.
     */
    private var isInited = false

    /**
     * featureEid may be left null only when isNewAnnouncement is true. Otherwise the interactor
     * reports an Error result.
     */
    fun subscribe(
        networkEid: String,
        featureEid: String? = null,
        isNewAnnouncement: Boolean
    ) {
        postAction(FeatureAnnouncementsAction.Subscribe(networkEid, featureEid, isNewAnnouncement))
    }

    fun markAsRead(networkEid: String) {
        if (!isInited) {
            postAction(FeatureAnnouncementsAction.MarkAsRead(networkEid))
            isInited = true
        }
    }

    /**
     * The screen starts with no slides and an empty OneShot until results arrive.
     */
    override fun getDefaultState(): FeatureAnnouncementsState {
        return FeatureAnnouncementsState(
            emptyList(),
            OneShot.empty()
        )
    }

    override fun stateReducer(): (FeatureAnnouncementsState, FeatureAnnouncementsResult) -> FeatureAnnouncementsState {
        return { currState, result -> FeatureAnnouncementsStateReducer(currState, result) }
    }
}
