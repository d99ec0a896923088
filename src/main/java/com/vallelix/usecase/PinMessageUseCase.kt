/*
 * Pins a message for the active user with an optional unpin time, updating the local copy before
 * the server call. The previous pin data and pinner are captured first, so that an error from
 * either the local write or the request restores them.
 */
package com.vallelix.usecase

import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.api.TimelineService
import com.vallelix.api.models.PinRequest
import com.vallelix.model.Message
import com.vallelix.model.User
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.UserRepository
import io.reactivex.Completable
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class PinMessageUseCase(
    private val timelineService: TimelineService,
    private val dbHandler: IDBHandler,
    private val userRepository: UserRepository,
) {

    fun execute(messageEid: String, networkEid: String, time: LocalDateTime?): Completable =
        userRepository.observeActiveUser().filterSome().firstOrError()
            .flatMapCompletable { currentUser ->
                val pinRequest = PinRequest(
                    messageEid = messageEid,
                    pinnerEid = currentUser.eid,
                    unpinTime = time?.atZone(ZoneId.systemDefault())?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                )

                val messageBeforeRequest = dbHandler.getMessage(messageEid)
                val oldPinData = messageBeforeRequest?.pinned
                val oldPinner = messageBeforeRequest?.embedded?.pinner

                return@flatMapCompletable pinMessageLocally(messageEid, time)
                    .andThen(Completable.defer { timelineService.pinMessage(networkEid, pinRequest) })
                    .doOnError { rollbackMessage(messageEid, oldPinData, oldPinner) }
            }

    private fun pinMessageLocally(messageEid: String, chosenDate: LocalDateTime?): Completable =

        Completable.fromCallable {
            // Throws when the message is absent, which fails the chain and triggers the rollback
            // in execute.
            dbHandler.getMessage(messageEid)?.apply {
                pinned = Message.Pinned(
                    chosenDate?.atZone(ZoneId.systemDefault())
                )
                // The pinner becomes the active profile user only when the message already has an
                // embedded object.
                embedded?.pinner = dbHandler.activeProfileUser
            }
                ?.also { dbHandler.addMessage(it) }
                ?: throw Exception("Message should not be null")
        }

    private fun rollbackMessage(messageEid: String, pinnedData: Message.Pinned?, pinner: User?) {
        dbHandler.addMessage(dbHandler.getMessage(messageEid)?.apply {
            pinned = pinnedData
            embedded?.pinner = pinner
        })
    }
}
