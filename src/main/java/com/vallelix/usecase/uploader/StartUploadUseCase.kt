/*
 * Creates an upload for a file attached to a message, or returns the id of one that already
 * exists. It reads the message's uploads once and matches them by file URI. Only for a new file
 * does it save a record and run ExecuteUploadUseCase.
 */
package com.vallelix.usecase.uploader

import com.vallelix.util.helper.MimeTypeHelper

import io.reactivex.Single

class StartUploadUseCase(
    private val uploadRepository: UploadRepository,
    private val mimeTypeHelper: MimeTypeHelper,
    private val executeUploadUseCase: ExecuteUploadUseCase
) {
    fun execute(
        fileUri: String,
        networkId: String,
        messageId: String,
        uploadType: String? = null
    ): Single<Long> {
        return uploadRepository.observeUploadByMessageId(messageId)
            .firstOrError()
            .flatMap { uploads ->
                val upload = uploads.firstOrNull { it.uri == fileUri }
                if (upload == null) {
                    startUpload(
                        networkId = networkId,
                        fileUri = fileUri,
                        messageId = messageId,
                        uploadType = uploadType
                    )
                } else {
                    // An existing upload's id is returned without running it again, whatever its
                    // state.
                    Single.just(upload.id)
                }
            }
    }

    private fun startUpload(
        networkId: String,
        fileUri: String,
        messageId: String,
        uploadType: String?
    ): Single<Long> {
        // Reads the file name, size and MIME type, then saves the record. The id is emitted only
        // after the upload attempt ends, and because ExecuteUploadUseCase swallows errors, this
        // happens whether the upload succeeded or failed.
        return Single.fromCallable {
            val (fileName, size) = mimeTypeHelper.getFileNameAndSizeBytes(fileUri)
            val mimeType = mimeTypeHelper.getMimeType(fileUri)
            return@fromCallable uploadRepository.saveNewUpload(fileUri, messageId, fileName, size, mimeType, uploadType)
        }.flatMap { uploadId ->
            executeUploadUseCase.execute(networkId, uploadId)
                .toSingleDefault(uploadId)
        }
    }

}
