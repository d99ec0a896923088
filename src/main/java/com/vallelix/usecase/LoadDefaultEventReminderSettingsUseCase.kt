/*
 * Fetches a network's default event reminder settings from the settings service and saves the
 * response data under the same network eid. The Completable completes once that save has run.
 */
package com.vallelix.usecase

import com.vallelix.api.SettingsService
import com.vallelix.storage.repository.DefaultEventRemindersRepository
import io.reactivex.Completable

class LoadDefaultEventReminderSettingsUseCase(
        private val defaultEventRemindersRepository: DefaultEventRemindersRepository,
        private val settingsService: SettingsService) {

    fun execute(networkEid: String): Completable {

        return settingsService.getDefaultEventReminderSettings(networkEid)
                    .flatMapCompletable {
                        // fromCallable defers the save until the response arrives and turns a
                        // thrown exception into an error.
                        Completable.fromCallable {
                                defaultEventRemindersRepository.save(networkEid, it.data) }
                    }
    }
}
