/*
 * Implements the shared message menu once for every message screen. Each call is wrapped in the
 * matching MessageDetailAction and passed to the callback that the owning view model binds with
 * setPostAction. The Impl keeps no other state. getPinResultMessage is the only method that
 * returns a value; it reads text from the StringProvider instead of posting. A view model takes
 * these methods by Kotlin interface delegation, so a method added here must also be added to Impl.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.model.domain.MessageModel
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.Likeable
import com.vallelix.usecase.StringProvider
import com.vallelix.viewmodel.rx.Action
import org.threeten.bp.LocalDateTime

/**
 * The message actions every message screen offers. A view model implements it by delegating to an
 * Impl, which turns each call into a MessageDetailAction posted through the view model's own
 * action stream (see Impl.setPostAction), so the results reach that view model's reducer.
 */
interface MessageActionsViewModelDelegate {

    fun translate(networkEid: String, messageEid: String)

    fun changeCommentable(networkEid: String, messageEid: String, commentable: Boolean)

    /**
     * Flips the like state the screen shows for the message.
     */
    fun changeLike(networkEid: String, message: Likeable)

    /**
     * newValue is the like state to set, passed through as the action's isLike.
     */
    fun changeLike(networkEid: String, messageEid: String, newValue: Boolean)

    fun changeLocked(networkEid: String, messageEid: String, messageType: MessageModel.Type, isLocked: Boolean)

    fun changeSubscribed(networkEid: String, messageEid: String, subscribed: Boolean)

    fun delete(networkEid: String, messageEid: String, messageType: MessageModel.Type)

    fun downloadFile(networkEid: String, model: AttachmentUiModel.File)

    /**
     * Maps a PinResult to the text shown to the user; it posts nothing.
     */
    fun getPinResultMessage(pinResult: PinResult): String

    fun openEditMessage(messageEid: String, messageType: MessageModel.Type)

    fun openRecipients(networkEid: String, messageEid: String)

    /**
     * A null time pins without an end date.
     */
    fun pin(networkEid: String, messageEid: String, time: LocalDateTime?)

    fun removeTranslation(messageEid: String)

    fun unpin(networkEid: String, messageEid: String)

    /**
     * stringProvider is used only by getPinResultMessage.
     */
    class Impl(private val stringProvider: StringProvider) : MessageActionsViewModelDelegate {

        /**
         * Set once by the owning view model; actions posted before that are dropped.
         */
        private var postAction: ((Action) -> Unit)? = null

        fun setPostAction(postAction: (Action) -> Unit) {
            this.postAction = postAction
        }

        private fun post(action: MessageDetailAction) {
            postAction?.invoke(action)
        }

        // Each override below builds one action and posts it; none calls the network itself.
        override fun translate(networkEid: String, messageEid: String) {
            post(MessageDetailAction.TranslateMessage(networkEid, messageEid))
        }

        override fun changeCommentable(networkEid: String, messageEid: String, commentable: Boolean) {
            post(MessageDetailAction.AllowComments(networkEid, messageEid, commentable))
        }

        // Sends the opposite of the shown state: a message shown as liked (isLiked true) yields
        // ChageLike with isLike false, and an unliked one yields isLike true.
        override fun changeLike(networkEid: String, message: Likeable) {
            changeLike(networkEid, message.eid, !message.isLiked)
        }

        override fun changeLike(networkEid: String, messageEid: String, newValue: Boolean) {
            post(MessageDetailAction.ChageLike(networkEid, messageEid, newValue))
        }

        override fun changeLocked(
            networkEid: String,
            messageEid: String,
            messageType: MessageModel.Type,
            isLocked: Boolean
        ) {
            // isLocked becomes the action's shouldLock, the lock state to apply.
            post(MessageDetailAction.Lock(networkEid, messageEid, messageType, isLocked))
        }

        override fun changeSubscribed(networkEid: String, messageEid: String, subscribed: Boolean) {
            post(MessageDetailAction.ChangeSubscribe(networkEid, messageEid, subscribed))
        }

        // Delete carries messageType alongside the eids, like Lock.
        override fun delete(networkEid: String, messageEid: String, messageType: MessageModel.Type) {
            post(MessageDetailAction.Delete(networkEid, messageEid, messageType))
        }

        // model.fileUrl may be null; it is passed on as is.
        override fun downloadFile(networkEid: String, model: AttachmentUiModel.File) {
            post(MessageDetailAction.DownloadFile(model.fileUrl, model.fileName, model.mimeType, networkEid))
        }

        // The when over the sealed PinResult is exhaustive, so a new PinResult type will not
        // compile until it gets a branch here. Each branch only picks the pin-or-unpin and
        // success-or-failure pair passed to stringProvider.
        override fun getPinResultMessage(pinResult: PinResult): String = when (pinResult) {
            is PinResult.PinOptimisticSuccess -> stringProvider.getPinResultString(isPin = true, isSuccess = true)
            PinResult.PinFail -> stringProvider.getPinResultString(isPin = true, isSuccess = false)
            PinResult.UnpinOptimisticSuccess -> stringProvider.getPinResultString(isPin = false, isSuccess = true)
            PinResult.UnpinFail -> stringProvider.getPinResultString(isPin = false, isSuccess = false)
        }

        override fun openEditMessage(messageEid: String, messageType: MessageModel.Type) {
            // The action takes messageType before messageEid, the reverse of this method's
            // parameters.
            post(MessageDetailAction.OpenEditComposeMessage(messageType, messageEid))
        }

        override fun openRecipients(networkEid: String, messageEid: String) {
            post(MessageDetailAction.OpenRecipients(networkEid, messageEid))
        }

        override fun pin(networkEid: String, messageEid: String, time: LocalDateTime?) {
            // PinMessage takes messageEid before networkEid, so the positional arguments are
            // swapped relative to this method; time becomes chosenDate.
            post(MessageDetailAction.PinMessage(messageEid, networkEid, time))
        }

        override fun removeTranslation(messageEid: String) {
            post(MessageDetailAction.RemoveTranslation(messageEid))
        }

        override fun unpin(networkEid: String, messageEid: String) {
            // Same swapped order as pin: messageEid first, then networkEid.
            post(MessageDetailAction.UnpinMessage(messageEid, networkEid))
        }
    }
}
