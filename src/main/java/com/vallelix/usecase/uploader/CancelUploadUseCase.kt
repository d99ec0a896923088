/*
 * Removes an upload record by id, working on the IO scheduler.
 */
package com.vallelix.usecase.uploader

import com.vallelix.dagger.IoScheduler

import io.reactivex.Completable
import io.reactivex.Scheduler

class CancelUploadUseCase(
    private val uploadRepository: UploadRepository,
    @IoScheduler private val ioScheduler: Scheduler
) {
    fun execute(uploadId: Long): Completable {
        // fromCallable waits until subscription to run the delete, so nothing is removed unless
        // the Completable is subscribed.
        return Completable.fromCallable {
            uploadRepository.deleteUpload(uploadId)
        }.subscribeOn(ioScheduler)
    }
}
