/*
 * Holds the privacy settings screen state. loadSettings and updateShareEmail post actions to the
 * interactor, and stateReducer folds each result it returns into a new PrivacySettingsState. The
 * base RxViewModel receives a UI scheduler and a single-thread scheduler for reducing.
 */
package com.vallelix.viewmodel.privacy

import com.vallelix.dagger.SingleThreadScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

class PrivacySettingsViewModel(
    interactor: PrivacySettingsInteractor,
    @UiScheduler uiScheduler: Scheduler,
    @SingleThreadScheduler reduceScheduler: Scheduler
) : RxViewModel<PrivacySettingsAction, PrivacySettingsResult, PrivacySettingsState>(
    interactor = interactor,
    uiScheduler = uiScheduler,
    reduceScheduler = reduceScheduler
) {
    /**
     * Starting state before any load. shareEmailStatus stays UNKNOWN until a Loaded or
     * IsEmailShowUpdated result arrives.
     */
    override fun getDefaultState() = PrivacySettingsState(
        isLoading = false,
        isError = false,
        shareEmailStatus = PrivacySettingsState.CheckedStatus.UNKNOWN,
        error = OneShot.empty()
    )

    override fun stateReducer(): (PrivacySettingsState, PrivacySettingsResult) -> PrivacySettingsState =
        { state, result ->
            when (result) {
                // LoadingStarted clears isError, so a retry after LoadingFailed no longer shows
                // the old failure. LoadingFinished leaves isError as it is.
                PrivacySettingsResult.LoadingStarted -> state.copy(isLoading = true, isError = false)
                PrivacySettingsResult.LoadingFinished -> state.copy(isLoading = false)
                // LoadingFailed ends loading and raises isError. An Error result, by contrast,
                // only replaces the OneShot error and leaves isLoading and isError unchanged.
                PrivacySettingsResult.LoadingFailed -> state.copy(isLoading = false, isError = true)
                is PrivacySettingsResult.Error -> state.copy(error = OneShot(result.error))
                is PrivacySettingsResult.Loaded -> state.copy(shareEmailStatus = result.isShowEmail.toCheckedStatus())
                is PrivacySettingsResult.IsEmailShowUpdated -> state.copy(shareEmailStatus = result.isShow.toCheckedStatus())
            }
        }

    /**
     * Maps true to CHECKED and false to NOT_CHECKED. UNKNOWN is never produced here; only the
     * default state holds it.
     */
    private fun Boolean.toCheckedStatus(): PrivacySettingsState.CheckedStatus {
        return if (this) PrivacySettingsState.CheckedStatus.CHECKED else PrivacySettingsState.CheckedStatus.NOT_CHECKED
    }

    fun loadSettings(networkEid: String) {
        postAction(PrivacySettingsAction.LoadData(networkEid))
    }

    /**
     * Only posts the requested value. shareEmailStatus changes when an IsEmailShowUpdated result
     * comes back, not at call time.
     */
    fun updateShareEmail(networkEid: String, show: Boolean) {
        postAction(PrivacySettingsAction.UpdateShowEmail(networkEid, show))
    }
}
