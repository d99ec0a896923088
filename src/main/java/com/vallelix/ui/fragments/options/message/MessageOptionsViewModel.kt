/*
 * Holds the message options sheet's state and turns its calls into actions for
 * MessageOptionsInteractor. loadData, checkOption and configurePin each post one action. The
 * interactor's results reach the reducer on reduceScheduler, and MessageOptionsFragment observes
 * the resulting state.
 */
package com.vallelix.ui.fragments.options.message

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.usecase.OptionType
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

/**
 * options are the rows of the sheet; event is what the sheet has to do next for the option the
 * user picked (apply it, or ask a confirmation first), handed out once.
 */
data class MessageOptionsState(
    val options: List<MessageOption>,
    val event: OneShot<MessageOptionResult>
) : UiStateWithId by UiStateWithIdDelegate()

class MessageOptionsViewModel(
    interactor: MessageOptionsInteractor,
    private val messageOptionsUiMapper: MessageOptionsUiMapper,
    @UiScheduler uiScheduler: Scheduler,
    @ComputationScheduler reduceScheduler: Scheduler
) : RxViewModel<MessageOptionAction, MessageOptionResult, MessageOptionsState>(
    interactor = interactor,
    uiScheduler = uiScheduler,
    reduceScheduler = reduceScheduler
) {
    /**
     * Starts with no rows and an empty event, so the sheet acts on nothing until results arrive.
     */
    override fun getDefaultState() = MessageOptionsState(emptyList(), OneShot.empty())

    override fun stateReducer(): (MessageOptionsState, MessageOptionResult) -> MessageOptionsState = { state, result ->
        when (result) {
            is MessageOptionResult.LoadingSucceed ->
                state.copy(options = result.options.map { messageOptionsUiMapper.map(it) })
            is MessageOptionResult.ApplyAction,
            is MessageOptionResult.Confirmation,
            is MessageOptionResult.RetractConfirmation,
            is MessageOptionResult.PinConfirmation,
            is MessageOptionResult.ReplacePinConfirmation,
            is MessageOptionResult.ConfigurePinConfirmation -> state.copy(event = OneShot(result))
        }
    }

    fun loadData(messageEid: String, networkEid: String, ignoringOptions: Set<OptionType>) {
        postAction(MessageOptionAction.LoadData(messageEid, networkEid, ignoringOptions))
    }

    fun checkOption(option: MessageOption) {
        postAction(MessageOptionAction.CheckOption(option))
    }

    /**
     * Posted from the unpin confirmation's neutral button, with the row last tapped.
     */
    fun configurePin(option: MessageOption) {
        postAction(MessageOptionAction.ConfigurePin(option))
    }
}
