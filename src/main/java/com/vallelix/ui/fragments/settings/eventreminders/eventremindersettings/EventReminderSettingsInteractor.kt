/*
 * Turns event-reminder settings actions into results on the IO scheduler, keeping each message's
 * chosen reminder minutes in memory. Loading a message stores its saved reminders in the map, and
 * selecting adds or removes minutes there; each change ticks a subject. The subscription re-reads
 * the map on every tick and pairs it with the network's default reminders. Saving sends the
 * message's current selection to the use case. The map-updating paths emit no results themselves.
 */
package com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings

import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.HasRemindersModel
import com.vallelix.model.domain.ReminderModel
import com.vallelix.storage.repository.DefaultEventRemindersRepository
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.ui.fragments.settings.eventreminders.EventReminderAction
import com.vallelix.ui.fragments.settings.eventreminders.EventReminderAction.LoadData
import com.vallelix.ui.fragments.settings.eventreminders.EventReminderAction.SelectEventReminder
import com.vallelix.ui.fragments.settings.eventreminders.EventReminderAction.SetEventReminder
import com.vallelix.ui.fragments.settings.eventreminders.EventReminderAction.Subscribe
import com.vallelix.ui.fragments.settings.eventreminders.EventReminderResult
import com.vallelix.ui.fragments.settings.eventreminders.EventReminderResult.LoadDataFailed
import com.vallelix.ui.fragments.settings.eventreminders.EventReminderResult.RemindersLoaded
import com.vallelix.ui.fragments.settings.eventreminders.EventReminderResult.SetEventReminderFailed
import com.vallelix.ui.fragments.settings.eventreminders.EventReminderResult.SetEventReminderSuccess
import com.vallelix.usecase.LoadDefaultEventReminderSettingsUseCase
import com.vallelix.usecase.SetEventRemindersUseCase
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.rx.Interactor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap

class EventReminderSettingsInteractor(
        private val messageRepository: MessageRepository,
        private val defaultEventRemindersRepository: DefaultEventRemindersRepository,
        private val loadDefaultEventReminderSettingsUseCase: LoadDefaultEventReminderSettingsUseCase,
        private val setEventRemindersUseCase: SetEventRemindersUseCase,
        @param:IoScheduler private val ioScheduler: Scheduler
) : Interactor<EventReminderAction, EventReminderResult> {

    /**
     * Chosen reminder minutes keyed by message eid; the load and select paths write it, while the
     * subscribe and save paths read it.
     */
    private val selectedRemindersMap = ConcurrentHashMap<String, Set<Int>>()
    /**
     * Carries no data and only signals that the map changed; the default value lets the subscribe
     * path read the map at once, giving an empty set before any load.
     */
    private val selectedRemindersSubject = BehaviorSubject.createDefault(Unit)

    override fun actionProcessor() = ObservableTransformer<EventReminderAction, EventReminderResult> {
        // publish shares one upstream subscription among all processors, so the LoadData routed to
        // two of them does not subscribe upstream twice.
        it.observeOn(ioScheduler).publish { shared ->
            Observable.merge(listOf(
                    shared.ofType(LoadData::class.java).compose(loadDataProcessor),
                    shared.ofType(LoadData::class.java).compose(loadSelectedRemindersProcessor),
                    shared.ofType(Subscribe::class.java).compose(subscribedToDataProcessor),
                    shared.ofType(SetEventReminder::class.java).compose(setEventReminderProcessor),
                    shared.ofType(SelectEventReminder::class.java).compose(selectEventReminderProcessor)))
        }
    }

    /**
     * switchMap drops the previous subscription's streams when a new Subscribe arrives.
     */
    private val subscribedToDataProcessor = ObservableTransformer<Subscribe, EventReminderResult> { actions ->
        actions.switchMap { action ->
            val reminders = defaultEventRemindersRepository.observe(action.networkEid).distinctUntilChanged()

            // Each tick re-reads the map, so selecting 15 with {5} stored yields {5, 15} here.
            val selectedReminders = selectedRemindersSubject.map {
                selectedRemindersMap[action.messageEid] ?: emptySet()
            }

            // Emits once both sources have a value; distinctUntilChanged drops a result equal to
            // the previous one, such as after a tick that left the set unchanged.
            reminders.combineLatestWithPair(selectedReminders).map { (reminders, selectedReminders) ->
                RemindersLoaded(reminders, selectedReminders.map(::ReminderModel))
            }.distinctUntilChanged()
        }
    }

    private val loadDataProcessor = ObservableTransformer<LoadData, EventReminderResult> { actions ->
        actions.switchMap {
            // An error becomes LoadDataFailed instead of ending the action stream.
            loadDefaultEventReminderSettingsUseCase.execute(it.networkEid).toObservable<EventReminderResult>().onErrorReturn {
                LoadDataFailed(it)
            }
        }
    }

    /**
     * flatMap keeps each earlier message's observation alive, and each one writes its own key.
     */
    private val loadSelectedRemindersProcessor = ObservableTransformer<LoadData, EventReminderResult> { actions ->
        actions.flatMap { action ->
            messageRepository
                    .observeByEid(action.messageEid)
                    .filterSome()
                    .ofType(HasRemindersModel::class.java)
                    .map { it.reminders }
                    .doOnNext { reminders ->
                        selectedRemindersMap[action.messageEid] = reminders.map { it.minutesBefore }.toSet()
                        // The tick makes the subscribe path re-read the newly stored set;
                        // ignoreElements then drops every item, so no result comes from here.
                        selectedRemindersSubject.onNext(Unit)
                    }
                    .ignoreElements()
                    .toObservable()
        }
    }

    private val setEventReminderProcessor = ObservableTransformer<SetEventReminder, EventReminderResult> { actions ->
        actions.switchMap {
            // Sends the current selection; a message that was never loaded or selected gives an
            // empty list.
            val reminders = selectedRemindersMap[it.messageEid]?.map(::ReminderModel) ?: emptyList()
            // Errors become SetEventReminderFailed, and switchMap abandons a save still in flight
            // when another arrives.
            setEventRemindersUseCase.execute(it.networkEid, it.messageEid, reminders)
                    .toObservable()
                    .map<EventReminderResult> { SetEventReminderSuccess }
                    .onErrorReturn { SetEventReminderFailed(it) }
        }
    }

    private val selectEventReminderProcessor = ObservableTransformer<SelectEventReminder, EventReminderResult> { actions ->
        actions.flatMap {
            // The update runs only when the completable is subscribed, and it emits no result.
            Completable.fromCallable {
                val items = selectedRemindersMap[it.messageEid] ?: emptySet()
                // Set operations ignore duplicates: selecting 30 with {10, 30} stored, or
                // deselecting 60 with {10}, leaves the set unchanged.
                val newItems = if (it.isSelected) items + it.minutesBefore else items - it.minutesBefore
                selectedRemindersMap[it.messageEid] = newItems
                selectedRemindersSubject.onNext(Unit)
            }.toObservable()
        }
    }

}
