/*
 * Drives the detail screen for one update. Load requests are posted as UpdateAction.LoadData
 * actions into the RxViewModel pipeline, and stateReducer folds each Result that comes back into
 * an UpdateState. Message actions such as like, pin, delete or translate are passed to
 * MessageActionsViewModelDelegate.Impl. The init block hands that delegate this view model's
 * postAction, so it can push its own actions into the same stream. Loading results switch the
 * loading and error flags and set the mapped tile, while MessageDetailResult navigation and error
 * results are stored as OneShot values.
 */
package com.vallelix.viewmodel.update

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.model.domain.MessageModel
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.Likeable
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers
import com.vallelix.util.Logger
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.delegates.messageactions.PinResult
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler
import org.threeten.bp.LocalDateTime

class UpdateDetailViewModel(
    interactor: UpdateInteractor,
    private val uiMessageMapper: TimelineUiMessageMappers,
    @UiScheduler uiScheduler: Scheduler,
    @ComputationScheduler computationScheduler: Scheduler,
    private val logger: Logger,
    private val messageActionsViewModelDelegate: MessageActionsViewModelDelegate.Impl,
) : RxViewModel<Action, Result, UpdateState>(interactor, uiScheduler, computationScheduler),
    MessageActionsViewModelDelegate {

    init {
        // This must run at construction, before any forwarded action is called, so that actions
        // the delegate posts reach this view model's pipeline.
        messageActionsViewModelDelegate.setPostAction(::postAction)
    }

    override fun getDefaultState(): UpdateState =
        UpdateState(true, false, null, OneShot.empty(), OneShot.empty())

    override fun stateReducer(): (state: UpdateState, partialState: Result) -> UpdateState =
        { prevState, result ->
            when (result) {
                // Starting a load clears any earlier error flag, so a retry after a failure shows
                // loading instead of the error.
                UpdateResult.LoadingStarted -> prevState.copy(isLoading = true, isError = false)
                // Finishing only lowers the loading flag and leaves isError and update unchanged,
                // so a failure reported before this result stays visible.
                UpdateResult.LoadingFinished -> prevState.copy(isLoading = false)
                is UpdateResult.LoadingFailed -> prevState.copy(isLoading = false, isError = true)
                is UpdateResult.LoadingSucceed -> prevState.copy(
                    update = uiMessageMapper.mapToUpdateTileUiModel(
                        update = result.update,
                        resolvedTranslation = result.translation,
                        shortVersion = false,
                    )
                )

                is MessageDetailResult.Navigation -> {
                    // The target is wrapped in a OneShot so it can be consumed once, rather than
                    // being replayed each time the state is emitted again.
                    prevState.copy(navigateTo = OneShot(result.navigateTo))
                }
                is MessageDetailResult.Error -> {
                    // Errors are wrapped in a OneShot for the same reason, so the screen can show
                    // each one once.
                    prevState.copy(error = OneShot(result.error))
                }
                else -> {
                    // A Result that no branch handles is reported to the logger, and the state is
                    // returned unchanged instead of failing the stream.
                    logger.report("Unhandled result: $result")
                    prevState
                }
            }
        }

    override fun translate(networkEid: String, messageEid: String) {
        messageActionsViewModelDelegate.translate(networkEid, messageEid)
        // The delegate runs first, then the update is loaded again with withTranslation set to true
        // so the mapped tile picks up the translation.
        loadUpdate(networkEid, messageEid, withTranslation = true)
    }

    /**
     * When withTranslation is true, the update is streamed with the message's stored translation;
     * translate passes true.
     */
    fun loadUpdate(networkEid: String, updateEid: String, withTranslation: Boolean = false) {
        // All three arguments travel in the action, so the load and its translation choice are
        // handled by the pipeline rather than here.
        postAction(UpdateAction.LoadData(networkEid, updateEid, withTranslation))
    }

    /**
     * This override and each one below it forward their arguments unchanged to the delegate. The
     * update is not reloaded here, unlike in translate.
     */
    override fun changeCommentable(networkEid: String, messageEid: String, commentable: Boolean) {
        messageActionsViewModelDelegate.changeCommentable(networkEid, messageEid, commentable)
    }

    override fun changeLike(networkEid: String, message: Likeable) =
        messageActionsViewModelDelegate.changeLike(networkEid, message)

    override fun changeLike(networkEid: String, messageEid: String, newValue: Boolean) =
        messageActionsViewModelDelegate.changeLike(networkEid, messageEid, newValue)

    override fun changeLocked(networkEid: String, messageEid: String, messageType: MessageModel.Type, locked: Boolean) {
        messageActionsViewModelDelegate.changeLocked(networkEid, messageEid, messageType, locked)
    }

    override fun changeSubscribed(networkEid: String, messageEid: String, subscribed: Boolean) {
        messageActionsViewModelDelegate.changeSubscribed(networkEid, messageEid, subscribed)
    }

    override fun delete(networkEid: String, messageEid: String, messageType: MessageModel.Type) {
        messageActionsViewModelDelegate.delete(networkEid, messageEid, messageType)
    }

    override fun downloadFile(networkEid: String, model: AttachmentUiModel.File) {
        messageActionsViewModelDelegate.downloadFile(networkEid, model)
    }

    override fun getPinResultMessage(pinResult: PinResult): String {
        return messageActionsViewModelDelegate.getPinResultMessage(pinResult)
    }

    override fun openEditMessage(messageEid: String, messageType: MessageModel.Type) {
        messageActionsViewModelDelegate.openEditMessage(messageEid, messageType)
    }

    override fun openRecipients(networkEid: String, messageEid: String) {
        messageActionsViewModelDelegate.openRecipients(networkEid, messageEid)
    }

    override fun pin(networkEid: String, messageEid: String, time: LocalDateTime?) {
        messageActionsViewModelDelegate.pin(networkEid, messageEid, time)
    }

    override fun removeTranslation(messageEid: String) {
        messageActionsViewModelDelegate.removeTranslation(messageEid)
    }

    override fun unpin(networkEid: String, messageEid: String) {
        messageActionsViewModelDelegate.unpin(networkEid, messageEid)
    }
}
