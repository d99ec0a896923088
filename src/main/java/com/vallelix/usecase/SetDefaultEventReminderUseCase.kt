/*
 * Saves a network's default event reminders on the server, then caches the list the server
 * returns. Each returned minutesBefore becomes an EventReminder flagged true, and the repository
 * is updated for that network only after the request succeeds.
 */
package com.vallelix.usecase

import com.vallelix.api.SettingsService
import com.vallelix.api.models.SetEventRemindersRequest
import com.vallelix.model.EventReminder
import com.vallelix.model.domain.ReminderModel
import com.vallelix.storage.repository.DefaultEventRemindersRepository

import io.reactivex.Completable

class SetDefaultEventReminderUseCase(
    private val settingsService: SettingsService,
    private val defaultEventRemindersRepository: DefaultEventRemindersRepository
) {
    fun execute(networkEid: String, reminders: List<ReminderModel>): Completable {
        return settingsService.setDefaultEventReminderSettings(networkEid, SetEventRemindersRequest(reminders))
            .flatMapCompletable { updatedReminder ->
                Completable.fromCallable { defaultEventRemindersRepository.update(networkEid, updatedReminder.data.reminders.map { EventReminder(it.minutesBefore, true) }) }
            }
    }
}
