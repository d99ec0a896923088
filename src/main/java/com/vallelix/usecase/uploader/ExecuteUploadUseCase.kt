/*
 * Runs one stored upload and records each stage in the repository. It waits for the upload to be
 * Scheduled or Failed, marks it started, checks the upload type against the MIME type, and sends a
 * multipart request on the new-thread scheduler. Then, on the IO scheduler, it marks the upload
 * finished with the server's eid or marks it failed. Errors are recorded and then swallowed, so
 * the returned Completable completes either way.
 */
package com.vallelix.usecase.uploader

import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.api.FileService
import com.vallelix.dagger.IoScheduler
import com.vallelix.dagger.NewThreadScheduler

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ExecuteUploadUseCase(
    private val api: FileService,
    private val fileRequestBodyFactory: FileRequestBodyFactory,
    private val uploadRepository: UploadRepository,
    @IoScheduler private val ioScheduler: Scheduler,
    @NewThreadScheduler private val executeUploadScheduler: Scheduler
) {
    fun execute(networkId: String, uploadId: Long): Completable {
        // firstOrError takes the first emission whose state passes the filter; while the upload is
        // in any other state the chain keeps waiting, and if the stream ends with no match the
        // error leads to onFailed.
        return uploadRepository.observeUploadById(uploadId)
            .filterSome()
            .filter { upload ->
                return@filter upload.state is UploadModel.State.Scheduled || upload.state is UploadModel.State.Failed
            }
            .firstOrError()
            .doOnSuccess {
                uploadRepository.onStarted(uploadId)
            }
            .flatMap { upload ->
                if (!checkMimeTypeAndUploadTypeCompatibility(upload.mimeType, upload.uploadType)) {
                    // onStarted has already run here, so a mismatch is recorded through doOnError
                    // as onFailed.
                    return@flatMap Single.error(IllegalArgumentException())
                }

                val fileRequestBody = fileRequestBodyFactory.getBody(upload.uri, upload.mimeType)
                val multipartBody = MultipartBody.Part.createFormData("file", upload.name, fileRequestBody)
                // For uploadType "video" this builds one form part "type" with the value "video";
                // a null type sends no extra parts.
                val uploadTypeParam = upload.uploadType?.let { mapOf("type" to it.toRequestBody(MultipartBody.FORM)) }
                api.uploadFile(
                    networkEid = networkId,
                    fileName = upload.name,
                    file = multipartBody,
                    parts = uploadTypeParam ?: emptyMap()
                ).subscribeOn(executeUploadScheduler)
            }
            .observeOn(ioScheduler)
            .doOnSuccess { uploadResponse ->
                uploadRepository.onFinished(uploadId, uploadResponse.eid)
            }
            .doOnError {
                uploadRepository.onFailed(uploadId)
            }
            .ignoreElement()
            .onErrorComplete()
    }

    /**
     * For example, type "image" with "video/mp4" gives false; a null or other type always passes.
     */
    private fun checkMimeTypeAndUploadTypeCompatibility(mimeType: String, uploadType: String?): Boolean {
        return when (uploadType) {
            "video" -> mimeType.startsWith("video/")
            "image" -> mimeType.startsWith("image/")
            else -> true
        }
    }
}
