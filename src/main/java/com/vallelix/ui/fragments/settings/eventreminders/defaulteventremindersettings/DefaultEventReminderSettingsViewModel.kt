/*
 * Holds the default-reminders screen's state and turns fragment calls into actions for its
 * interactor; the results come back through stateReducer. The computation scheduler is handed to
 * the base as reduceScheduler and the UI scheduler as uiScheduler. init must run first, because it
 * records the network that every later toggle reuses.
 */
package com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.ui.fragments.settings.eventreminders.EventReminderUiModel
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsMapper
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

/**
 * The network's default reminder options; isLoaded turns true with the first list.
 */
data class DefaultEventReminderSettingsState(
    val items: List<EventReminderUiModel>,
    val isLoaded: Boolean,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()

class DefaultEventReminderSettingsViewModel(
    private val eventReminderSettingsMapper: EventReminderSettingsMapper,
    interactor: DefaultEventReminderSettingsInteractor,
    @UiScheduler uiScheduler: Scheduler,
    @ComputationScheduler reduceScheduler: Scheduler
) : RxViewModel<DefaultEventReminderSettingsAction, DefaultEventReminderSettingsResult, DefaultEventReminderSettingsState>(
    interactor = interactor,
    uiScheduler = uiScheduler,
    reduceScheduler = reduceScheduler
) {

    /**
     * Set once by init. Whether it is initialized is also what marks the streams as started.
     */
    private lateinit var networkEid: String

    override fun getDefaultState() = DefaultEventReminderSettingsState(
        items = emptyList(),
        isLoaded = false,
        error = OneShot.empty()
    )

    /**
     * Each RemindersLoaded rebuilds all rows from the options and the selection. For example,
     * options 0, 60 and 1440 with 60 selected give three rows, with only "1 hour before" checked.
     * An Error keeps the rows and sets a fresh OneShot.
     */
    override fun stateReducer(): (DefaultEventReminderSettingsState, DefaultEventReminderSettingsResult) -> DefaultEventReminderSettingsState =
        { state, result ->
            when (result) {
                is DefaultEventReminderSettingsResult.RemindersLoaded -> state.copy(
                    items = eventReminderSettingsMapper.toUiModels(result.reminders, result.selectedReminders),
                    isLoaded = true
                )
                is DefaultEventReminderSettingsResult.Error -> state.copy(error = OneShot(result.error))
            }
        }

    fun init(networkEid: String) {
        // The view model outlives configuration changes; only its first init starts the streams.
        if (::networkEid.isInitialized) return
        this.networkEid = networkEid
        postAction(DefaultEventReminderSettingsAction.Subscribe(networkEid))
        postAction(DefaultEventReminderSettingsAction.LoadData(networkEid))
    }

    /**
     * Needs init first: networkEid is lateinit, so a call before init throws
     * UninitializedPropertyAccessException.
     */
    fun onReminderSelected(minutesBefore: Int, isSelected: Boolean) {
        postAction(DefaultEventReminderSettingsAction.SelectEventReminder(networkEid, minutesBefore, isSelected))
    }
}
