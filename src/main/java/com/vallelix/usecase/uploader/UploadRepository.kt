/*
 * Keeps upload records in memory, keyed by a numeric id, inside a BehaviorSubject that holds a
 * ConcurrentHashMap, so a new observer gets the current map and then every later change. Saving,
 * state changes and deletes change that map in place and emit it again; clearUploads emits a new
 * filtered map instead. Observers map each emission, on the injected scheduler, to one upload or
 * to one message's uploads. distinctUntilChanged then drops results equal to the last one. Saving
 * sets State.Scheduled, onStarted sets InProgress(0), and onFailed or onFinished set the end
 * states.
 */
package com.vallelix.usecase.uploader

import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoScheduler
import com.vallelix.usecase.uploader.UploadModel.State
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class UploadRepository(@param:IoScheduler private val scheduler: Scheduler) {
    private val uploadsLock = ReentrantLock()
    private var nextUploadId = 0L

    private val uploads = BehaviorSubject.createDefault<ConcurrentHashMap<Long, UploadModel>>(ConcurrentHashMap())

    /**
     * Emits an empty optional when the id is absent, for example after deleteUpload or
     * clearUploads. Each state change stores a copy of the model, so a change to this upload emits
     * again, while changes to other uploads are dropped.
     */
    fun observeUploadById(uploadId: Long) = uploads.observeOn(scheduler)
        .map { it[uploadId].toOptional() }
        .distinctUntilChanged()

    /**
     * Sorting by id gives creation order, and a message with no uploads maps to an empty list.
     */
    fun observeUploadByMessageId(messageId: String) = uploads
        .observeOn(scheduler)
        .map { map ->
            map.values
                .filter { it.messageId == messageId }
                .sortedBy { it.id }
        }
        .distinctUntilChanged()

    /**
     * Builds a new map instead of removing keys in place. For example, {0: A, 1: B} cleared for A
     * emits {1: B}, and the id counter is left as it was.
     */
    fun clearUploads(messageEid: String) {
        uploadsLock.withLock {
            val newMap = uploads.value!!

            val updatedMap = ConcurrentHashMap(newMap.filterValues { it.messageId != messageEid })
            uploads.onNext(updatedMap)
        }
    }

    /**
     * Stores the model in memory under a new id (from a counter that only grows) and returns that id.
     */
    internal fun saveNewUpload(
        fileUri: String,
        messageId: String,
        name: String,
        fileSize: Long,
        mimeType: String,
        uploadType: String?
    ): Long {
        uploadsLock.withLock {
            val newMap = uploads.value!!
            // The id comes from a counter guarded by uploadsLock, so an id is never handed out
            // twice, even after a delete or clear.
            val uploadId = nextUploadId++

            newMap[uploadId] = UploadModel(
                id = uploadId,
                messageId = messageId,
                name = name,
                mimeType = mimeType,
                uri = fileUri,
                fileSize,
                uploadType,
                state = State.Scheduled
            )

            // The same map instance is emitted again after the in-place put.
            uploads.onNext(newMap)
            return uploadId
        }
    }

    internal fun onFailed(uploadId: Long) {
        val newMap = uploads.value!!
        // An unknown id, such as a deleted one, returns without emitting.
        val upload = newMap[uploadId] ?: return
        newMap[uploadId] = upload.copy(state = State.Failed)

        uploads.onNext(newMap)
    }

    internal fun onFinished(uploadId: Long, uploadEid: String) {
        val newMap = uploads.value!!
        val upload = newMap[uploadId] ?: return
        newMap[uploadId] = upload.copy(state = State.Finished(uploadEid))

        uploads.onNext(newMap)
    }

    internal fun onStarted(uploadId: Long) {
        val newMap = uploads.value!!
        val upload = newMap[uploadId] ?: return
        newMap[uploadId] = upload.copy(state = State.InProgress(0))

        uploads.onNext(newMap)
    }

    internal fun deleteUpload(uploadId: Long) {
        val newMap = uploads.value!!
        // Removing an id that is not present still emits the unchanged map.
        newMap.remove(uploadId)

        uploads.onNext(newMap)
    }
}
