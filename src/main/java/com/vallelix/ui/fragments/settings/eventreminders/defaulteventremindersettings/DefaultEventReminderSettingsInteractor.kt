/*
 * Turns settings-screen actions into results for default event reminders, and keeps the selected
 * reminder minutes in one shared subject. Subscribe watches the repository and emits
 * RemindersLoaded whenever the stored list or the selection changes. LoadData runs the load use
 * case and reports failures as Error. SelectEventReminder changes the selection before saving and
 * reverses the change if the save fails. All three processors read one published action stream on
 * the IO scheduler, so the Subscribe output shows the selection changes at once.
 */
package com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.ReminderModel
import com.vallelix.storage.repository.DefaultEventRemindersRepository
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsAction.LoadData
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsAction.SelectEventReminder
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsAction.Subscribe
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsResult.Error
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsResult.RemindersLoaded
import com.vallelix.usecase.LoadDefaultEventReminderSettingsUseCase
import com.vallelix.usecase.SetDefaultEventReminderUseCase
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.rx.Interactor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class DefaultEventReminderSettingsInteractor(
    private val loadDefaultEventReminderSettingsUseCase: LoadDefaultEventReminderSettingsUseCase,
    private val defaultEventRemindersRepository: DefaultEventRemindersRepository,
    private val setDefaultEventReminderUseCase: SetDefaultEventReminderUseCase,
    @IoScheduler private val ioScheduler: Scheduler
) : Interactor<DefaultEventReminderSettingsAction, DefaultEventReminderSettingsResult> {

    /**
     * Holds the minutesBefore values that are selected now. It starts as an empty set, so the
     * value!! reads below always find a value. The subscribe processor and the select processor
     * both write to it.
     */
    private val selectedDefaultRemindersSubject = BehaviorSubject.createDefault(emptySet<Int>())

    private val subscribeToDataProcessor = ObservableTransformer<Subscribe, DefaultEventReminderSettingsResult> { actions ->
        actions.switchMap { action ->
            val defaultRemindersObservable = defaultEventRemindersRepository
                .observe(action.networkEid)
                .doOnNext { reminders ->
                    val selectedReminders = reminders.filter { it.enabled }.map { it.minutesBefore }.toSet()
                    // Each repository emission replaces the whole selection with the enabled
                    // reminders, including any optimistic change that has not been saved yet.
                    selectedDefaultRemindersSubject.onNext(selectedReminders)
                }
            // Pairs the latest stored list with the latest selection, so a change to either one
            // yields a new result; distinctUntilChanged drops a pair equal to the previous one.
            defaultRemindersObservable.combineLatestWithPair(selectedDefaultRemindersSubject)
                .distinctUntilChanged()
                .map { (availableReminders, selectedReminders) ->
                    RemindersLoaded(
                        availableReminders,
                        selectedReminders.map(::ReminderModel)
                    )
                }
        }
    }

    /**
     * switchMap drops an earlier load when a new LoadData arrives. A successful load adds no
     * result here, and a failure becomes an Error result, so the action stream keeps running.
     */
    private val loadDataProcessor = ObservableTransformer<LoadData, DefaultEventReminderSettingsResult> { actions ->
        actions.switchMap { action ->
            loadDefaultEventReminderSettingsUseCase.execute(action.networkEid)
                .toObservable<DefaultEventReminderSettingsResult>()
                .onErrorReturn { Error(it) }
        }
    }

    /**
     * Example: with the selection {10, 30}, selecting 60 saves {10, 30, 60}, and deselecting 30
     * saves {10}. The save receives the whole set, not just the value that changed.
     */
    private val selectEventReminderProcessor = ObservableTransformer<SelectEventReminder, DefaultEventReminderSettingsResult> { actions ->
        actions.switchMap { action ->
            Completable.fromCallable {
                // optimistic update
                selectedDefaultRemindersSubject.onNext(
                    if (action.isSelected) {
                        // The selection is a Set, so adding a value that is already there leaves
                        // it unchanged.
                        selectedDefaultRemindersSubject.value!! + action.minutesBefore
                    } else {
                        selectedDefaultRemindersSubject.value!! - action.minutesBefore
                    }
                )
            }.andThen(Single.fromCallable { selectedDefaultRemindersSubject.value!!.map(::ReminderModel) })
                .flatMapCompletable { setDefaultEventReminderUseCase.execute(action.networkEid, it) }
                .toObservable<DefaultEventReminderSettingsResult>()
                .doOnError {
                    // Reverses the optimistic step on the current value, not on a saved copy: a
                    // failed select of 60 removes 60, and a failed deselect adds it back.
                    selectedDefaultRemindersSubject.onNext(
                        if (!action.isSelected) {
                            selectedDefaultRemindersSubject.value!! + action.minutesBefore
                        } else {
                            selectedDefaultRemindersSubject.value!! - action.minutesBefore
                        }
                    )
                }
                .onErrorReturn { Error(it) }
        }
    }

    override fun actionProcessor() = ObservableTransformer<DefaultEventReminderSettingsAction, DefaultEventReminderSettingsResult> {
        // observeOn moves the processing to the IO scheduler. publish gives the three ofType
        // branches one shared subscription, so each action reaches only the processor that matches
        // its type.
        it.observeOn(ioScheduler)
            .publish { actions ->
                Observable.merge(
                    listOf(
                        actions.ofType(Subscribe::class.java).compose(subscribeToDataProcessor),
                        actions.ofType(LoadData::class.java).compose(loadDataProcessor),
                        actions.ofType(SelectEventReminder::class.java).compose(selectEventReminderProcessor)
                    )
                )
            }
    }
}
