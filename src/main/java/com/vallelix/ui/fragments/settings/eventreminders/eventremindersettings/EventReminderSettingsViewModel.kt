/*
 * Holds the event reminder dialog's state and turns the dialog's calls into actions for its
 * interactor; the results come back through stateReducer. init records the network and the message
 * and starts the streams once. Toggles carry only the message, while Save carries both ids. The
 * success text is made by the mapper inside the reducer, so the dialog shows only what the state
 * holds.
 */
package com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.ui.fragments.settings.eventreminders.EventReminderAction
import com.vallelix.ui.fragments.settings.eventreminders.EventReminderResult
import com.vallelix.ui.fragments.settings.eventreminders.EventReminderUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

/**
 * The reminder dialog of one event. savedMessage carries the text to show once the reminders are
 * saved.
 */
data class EventReminderSettingsState(
    val items: List<EventReminderUiModel>,
    val isSaving: Boolean,
    val savedMessage: OneShot<String>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()

class EventReminderSettingsViewModel(
    private val eventReminderSettingsMapper: EventReminderSettingsMapper,
    interactor: EventReminderSettingsInteractor,
    @UiScheduler uiScheduler: Scheduler,
    @ComputationScheduler reduceScheduler: Scheduler
) : RxViewModel<EventReminderAction, EventReminderResult, EventReminderSettingsState>(
    interactor = interactor,
    uiScheduler = uiScheduler,
    reduceScheduler = reduceScheduler
) {

    private lateinit var networkEid: String

    private lateinit var messageEid: String

    override fun getDefaultState() = EventReminderSettingsState(
        items = emptyList(),
        isSaving = false,
        savedMessage = OneShot.empty(),
        error = OneShot.empty()
    )

    /**
     * Loaded results replace only items. Errors and a successful save set new OneShots, and later
     * copies carry those same OneShots forward until another result replaces them. Both save
     * outcomes reset isSaving to false.
     */
    override fun stateReducer(): (EventReminderSettingsState, EventReminderResult) -> EventReminderSettingsState =
        { state, result ->
            when (result) {
                is EventReminderResult.RemindersLoaded -> state.copy(
                    items = eventReminderSettingsMapper.toUiModels(result.reminders, result.selectedReminders)
                )
                is EventReminderResult.LoadDataFailed -> state.copy(error = OneShot(result.error))
                // No is-check here: SetEventReminderSuccess is an object, so the branch matches by
                // equality.
                EventReminderResult.SetEventReminderSuccess -> state.copy(
                    isSaving = false,
                    savedMessage = OneShot(eventReminderSettingsMapper.toSetSuccessMessage())
                )
                is EventReminderResult.SetEventReminderFailed -> state.copy(isSaving = false, error = OneShot(result.error))
            }
        }

    fun init(networkEid: String, messageEid: String) {
        // The view model outlives configuration changes; only its first init starts the streams.
        if (::networkEid.isInitialized) return
        this.networkEid = networkEid
        this.messageEid = messageEid
        postAction(EventReminderAction.Subscribe(networkEid, messageEid))
        postAction(EventReminderAction.LoadData(networkEid, messageEid))
    }

    /**
     * Needs init first; messageEid is lateinit, so a call before init throws.
     */
    fun onReminderSelected(minutesBefore: Int, isSelected: Boolean) {
        postAction(EventReminderAction.SelectEventReminder(messageEid, minutesBefore, isSelected))
    }

    /**
     * Each call posts one SetEventReminder, and the outcome returns as SetEventReminderSuccess or
     * SetEventReminderFailed.
     */
    fun saveReminders() {
        postAction(EventReminderAction.SetEventReminder(networkEid, messageEid))
    }
}
