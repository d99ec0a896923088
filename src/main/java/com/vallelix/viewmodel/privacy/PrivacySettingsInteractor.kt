/*
 * Turns privacy-screen actions into result streams for loading and changing whether the primary
 * email is shown to the network. actionProcessor moves actions to the IO scheduler and shares
 * them. It routes LoadData to loadSettingsProcessor and UpdateShowEmail to
 * updateSettingsProcessor, then merges their results. Both processors use switchMap, so a newer
 * action of the same kind drops the results of the earlier one still running.
 */
package com.vallelix.viewmodel.privacy

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.UserSettings
import com.vallelix.usecase.LoadUserSettingsUseCase
import com.vallelix.usecase.UpdateUserSettingsUseCase
import com.vallelix.util.concatWith
import com.vallelix.viewmodel.rx.Interactor
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

class PrivacySettingsInteractor(
    private val loadUserSettingsUseCase: LoadUserSettingsUseCase,
    private val updateUserSettingsUseCase: UpdateUserSettingsUseCase,
    @IoScheduler private val ioScheduler: Scheduler,
) : Interactor<PrivacySettingsAction, PrivacySettingsResult> {

    override fun actionProcessor(): ObservableTransformer<in PrivacySettingsAction, out PrivacySettingsResult> = ObservableTransformer<PrivacySettingsAction, PrivacySettingsResult> {
        // publish gives both ofType filters a single upstream subscription, so each action is
        // handled once and other action types are ignored.
        it.observeOn(ioScheduler)
            .publish { shared ->
                Observable.merge(
                    listOf(
                        shared.ofType(PrivacySettingsAction.LoadData::class.java).compose(loadSettingsProcessor),
                        shared.ofType(PrivacySettingsAction.UpdateShowEmail::class.java).compose(updateSettingsProcessor)
                    )
                )
            }
    }

    /**
     * isShowEmail is true only when PRIMARY_EMAIL maps to NETWORK. A null privacy map, a missing
     * key or any other option gives false.
     */
    private val loadSettingsProcessor = ObservableTransformer<PrivacySettingsAction.LoadData, PrivacySettingsResult> {
        // Emits LoadingStarted, then either Loaded or Error followed by LoadingFailed.
        // LoadingFinished is added after the error fallback, so both outcomes end with it.
        it.switchMap { action ->
            loadUserSettingsUseCase.execute(action.networkEid)
                .map<PrivacySettingsResult> { userSettings ->
                    PrivacySettingsResult.Loaded(
                        isShowEmail = userSettings.privacy.orEmpty()[UserSettings.PrivacyType.PRIMARY_EMAIL] == UserSettings.PrivacyOption.NETWORK
                    )
                }
                .toObservable()
                .onErrorResumeNext { error: Throwable ->
                    Observable.just<PrivacySettingsResult>(
                        PrivacySettingsResult.Error(error),
                        PrivacySettingsResult.LoadingFailed
                    )
                }
                .startWith(PrivacySettingsResult.LoadingStarted)
                .concatWith(PrivacySettingsResult.LoadingFinished)
        }
    }

    private val updateSettingsProcessor = ObservableTransformer<PrivacySettingsAction.UpdateShowEmail, PrivacySettingsResult> {
        // The toggle is optimistic: IsEmailShowUpdated(isShow) is emitted before the update runs,
        // and a successful update adds nothing. For example, isShow = true sends NETWORK, and a
        // failure emits Error, then IsEmailShowUpdated(false).
        it.switchMap { action ->
            val option = if (action.isShow) UserSettings.PrivacyOption.NETWORK else UserSettings.PrivacyOption.ONLY_ME
            updateUserSettingsUseCase.execute(action.networkEid, UserSettings(privacy = mapOf(UserSettings.PrivacyType.PRIMARY_EMAIL to option)))
                .toObservable<PrivacySettingsResult>()
                .startWith(PrivacySettingsResult.IsEmailShowUpdated(action.isShow))
                // On failure the toggle is reverted to its previous value
                .onErrorResumeNext { error: Throwable ->
                    Observable.just<PrivacySettingsResult>(
                        PrivacySettingsResult.Error(error),
                        PrivacySettingsResult.IsEmailShowUpdated(isShow = !action.isShow),
                    )
                }
        }
    }
}
