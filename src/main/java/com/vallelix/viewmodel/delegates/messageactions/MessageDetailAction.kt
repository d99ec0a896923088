/*
 * Defines the request objects that MessageActionsViewModelDelegate.Impl builds from screen calls,
 * one per menu action on a message. Each is a data class that names the message by messageEid. All
 * but RemoveTranslation and OpenEditComposeMessage also carry its networkEid. Field order differs
 * between classes, so positional constructor calls must follow each declaration.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.model.domain.MessageModel
import com.vallelix.viewmodel.rx.Action
import org.threeten.bp.LocalDateTime

/**
 * Actions on one message that every message screen shares (timeline, update, news, poll, event).
 * They are handled by the MessageActionsInteractorDelegate of the screen's interactor.
 */
sealed class MessageDetailAction : Action {
    /**
     * isSubscribe is the subscription state to set.
     */
    data class ChangeSubscribe(val networkEid: String, val messageEid: String, val isSubscribe: Boolean) :
        MessageDetailAction()

    data class AllowComments(val networkEid: String, val messageEid: String, val isCommentable: Boolean) :
        MessageDetailAction()

    /**
     * shouldLock true asks for the message to be locked, false for it to be unlocked; messageType
     * travels along.
     */
    data class Lock(
        val networkEid: String,
        val messageEid: String,
        val messageType: MessageModel.Type,
        val shouldLock: Boolean
    ) : MessageDetailAction()

    data class Delete(val networkEid: String, val messageEid: String, val messageType: MessageModel.Type) :
        MessageDetailAction()

    /**
     * isLike is the requested state; changeLike(Likeable) fills it with the inverse of the shown
     * isLiked.
     */
    data class ChageLike(val networkEid: String, val messageEid: String, val isLike: Boolean) : MessageDetailAction()

    /**
     * fileUrl is null for a file that can't be fetched; such actions are dropped.
     */
    data class DownloadFile(
        val fileUrl: String?,
        val fileName: String,
        val mimeType: String,
        val networkEid: String
    ) : MessageDetailAction()

    data class OpenRecipients(val networkEid: String, val messageEid: String) : MessageDetailAction()

    /**
     * A null chosenDate pins without an end date.
     */
    data class PinMessage(val messageEid: String, val networkEid: String, val chosenDate: LocalDateTime?) :
        MessageDetailAction()

    /**
     * Like PinMessage, messageEid comes before networkEid here.
     */
    data class UnpinMessage(val messageEid: String, val networkEid: String) : MessageDetailAction()

    data class TranslateMessage(val networkEid: String, val messageEid: String) : MessageDetailAction()

    data class RemoveTranslation(val messageEid: String) : MessageDetailAction()

    data class OpenEditComposeMessage(val messageType: MessageModel.Type, val messageEid: String) :
        MessageDetailAction()
}
