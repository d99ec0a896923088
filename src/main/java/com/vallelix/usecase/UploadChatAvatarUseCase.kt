/*
 * Replaces a chat's group icon by uploading a file and then pointing the chat at the uploaded file
 * through the chat API. execute loads the current chat once, overwrites its locally stored avatar,
 * and runs executeUpload. executeUpload starts the upload, watches the upload record until it
 * finishes or fails, and then calls the API. If any step errors, the old icon from the chat loaded
 * first is written back.
 */
package com.vallelix.usecase

import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.api.ChatService
import com.vallelix.api.error.ApiError
import com.vallelix.api.models.UpdateChatAvatarRequest
import com.vallelix.model.domain.ChatModel
import com.vallelix.storage.repository.ChatRepository
import com.vallelix.usecase.uploader.StartUploadUseCase
import com.vallelix.usecase.uploader.UploadModel
import com.vallelix.usecase.uploader.UploadRepository

import io.reactivex.Completable

class UploadChatAvatarUseCase(
    private val uploadUseCase: StartUploadUseCase,
    private val uploadRepository: UploadRepository,
    private val chatRepository: ChatRepository,
    private val chatApi: ChatService
) {

    fun execute(networkEid: String, chatEid: String, fileUri: String): Completable {
        // Waits for the first emission that holds a chat; if the stream ends without one,
        // firstOrError makes the Completable fail.
        return chatRepository.observeChatByEid(chatEid)
            .filterSome()
            .firstOrError()
            .flatMapCompletable { oldChat ->
                Completable.fromCallable { chatRepository.updateAvatar(chatEid, "") }
                    .andThen(executeUpload(fileUri, networkEid, chatEid))
                    .doOnError {
                        // Restore the previous group icon when the upload fails
                        chatRepository.updateAvatar(chatEid, (oldChat.details as ChatModel.ChatDetails.Group).iconThumbnailUrl)
                    }
            }
    }

    private fun executeUpload(fileUri: String, networkEid: String, chatEid: String): Completable {
        // The upload id returned here is used to follow that upload's record in the repository.
        return uploadUseCase.execute(fileUri, networkEid, chatEid, "icon")
            .flatMapObservable { uploadRepository.observeUploadById(it) }
            .filterSome()
            .filter { it.state is UploadModel.State.Finished || it.state is UploadModel.State.Failed }
            .firstOrError()
            .flatMapCompletable {
                // The else branch cannot be reached, because of the filter above.
                when (val state = it.state) {
                    is UploadModel.State.Failed -> Completable.error(ApiError(ApiError.Code.GENERIC_ERROR, "Upload failed"))
                    is UploadModel.State.Finished -> {
                        val body = UpdateChatAvatarRequest(UpdateChatAvatarRequest.Icon(state.uploadEid))
                        chatApi.updateAvatar(networkEid, chatEid, body)
                    }
                    else -> error("Filtered out")
                }
            }
    }
}
