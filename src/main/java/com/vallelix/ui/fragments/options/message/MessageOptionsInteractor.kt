/*
 * Turns message-option actions into results for a reactive view model. Each action is moved onto
 * the IO scheduler and shared, then routed by type to one of three transformers. They load the
 * option list, decide whether a chosen option needs confirmation, or build a pin-settings prompt
 * from the stored message. Choosing PIN checks the currently pinned message, so it can produce a
 * plain pin confirmation or a replace prompt. The branches' results are merged into one stream,
 * and nothing orders results across branches.
 */
package com.vallelix.ui.fragments.options.message

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.HasPinModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.usecase.GetMessageOptionsUseCase
import com.vallelix.usecase.GetPinnedMessageUseCase
import com.vallelix.usecase.MessageOptionModel
import com.vallelix.usecase.OptionType
import com.vallelix.viewmodel.rx.Interactor

import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

class MessageOptionsInteractor(
    @IoScheduler private val ioScheduler: Scheduler,
    private val getMessageOptionsUseCase: GetMessageOptionsUseCase,
    private val getPinnedMessageUseCase: GetPinnedMessageUseCase,
    private val messageRepository: MessageRepository
) : Interactor<MessageOptionAction, MessageOptionResult> {

    /**
     * An empty Maybe from the use case emits no result for that action. Because flatMap runs loads
     * concurrently, results can arrive in a different order than their actions.
     */
    private val loadMessageOptionsProcessor = ObservableTransformer<MessageOptionAction.LoadData, MessageOptionResult> { actions ->
        actions.flatMapMaybe { action ->
            getMessageOptionsUseCase.execute(
                messageEid = action.messageEid,
                networkEid = action.networkEid,
                ignoringOptions = action.ignoringOptions
            )
                .map { options -> MessageOptionResult.LoadingSucceed(options) }
        }
    }

    private val checkOptionProcessor = ObservableTransformer<MessageOptionAction.CheckOption, MessageOptionResult> { actions ->
        actions.map { action ->
            when (action.option.optionType) {
                // These options, like editing a poll, stop at a confirmation step and are not
                // applied right away.
                OptionType.DELETE, OptionType.CANCEL_EVENT, OptionType.UNPIN -> MessageOptionResult.Confirmation(action.option.toModel())
                // This runs synchronously on the IO thread set in actionProcessor, because
                // checkPinnedMessage blocks.
                OptionType.PIN -> checkPinnedMessage(action.option)
                OptionType.UN_VOTE -> MessageOptionResult.RetractConfirmation(action.option.toModel())
                OptionType.EDIT -> {
                    if (action.option.messageType == MessageModel.Type.POLL) MessageOptionResult.Confirmation(action.option.toModel())
                    else MessageOptionResult.ApplyAction(action.option.toModel())
                }
                else -> MessageOptionResult.ApplyAction(action.option.toModel())
            }
        }
    }

    private val configurePinProcessor = ObservableTransformer<MessageOptionAction.ConfigurePin, MessageOptionResult> { actions ->
        actions.flatMapMaybe { action ->
            val optionMessage = action.option
            // Only the message's current state is read. An absent message, or one without pin
            // data, ends the Maybe, so no result is emitted.
            messageRepository.observeByEid(optionMessage.messageEid)
                .firstElement()
                .filterSome()
                .ofType(HasPinModel::class.java)
                .map { hasPinModel ->
                    val model = MessageOptionModel(
                        hasPinModel.eid,
                        optionType = OptionType.PIN,
                        messageType = optionMessage.messageType,
                        pinnedUntil = hasPinModel.pinnedUntil
                    )

                    MessageOptionResult.ConfigurePinConfirmation(model)
                }
        }
    }

    /**
     * publish lets the three typed branches share one upstream subscription. Without it, each
     * ofType would subscribe to actions separately.
     */
    override fun actionProcessor() =
        ObservableTransformer<MessageOptionAction, MessageOptionResult> { actions ->
            actions.observeOn(ioScheduler)
                .publish { shared ->
                    Observable.merge(
                        listOf(
                            shared.ofType(MessageOptionAction.LoadData::class.java).compose(loadMessageOptionsProcessor),
                            shared.ofType(MessageOptionAction.CheckOption::class.java).compose(checkOptionProcessor),
                            shared.ofType(MessageOptionAction.ConfigurePin::class.java).compose(configurePinProcessor)
                        )
                    )
                }
        }

    /**
     * The call waits for the first emission of the pinned-message query and maps it to a pin or
     * replace-pin confirmation.
     */
    private fun checkPinnedMessage(option: MessageOption) = getPinnedMessageUseCase.execute()
        .map {
            val messageOptionModel = option.toModel()

            // An empty optional means nothing is pinned, so the pin can be confirmed without
            // replacing anything.
            if (it.toNullable() == null) {
                MessageOptionResult.PinConfirmation(messageOptionModel)
            } else {
                // If the pinned message has no pin data, the pinner name and pinnedUntil are both
                // null in the prompt.
                val messageOptionPinner = (it.toNullable() as? HasPinModel)?.pinner

                MessageOptionResult.ReplacePinConfirmation(
                    messageOptionModel,
                    MessageOptionResult.ReplacePinConfirmation.UpdateToBeReplacedInfo(
                        pinnedUntil = (it.toNullable() as? HasPinModel)?.pinnedUntil,
                        pinnerName = messageOptionPinner?.name
                    )
                )
            }
        }
        .blockingFirst()
}
