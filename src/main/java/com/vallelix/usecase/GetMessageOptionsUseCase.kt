/*
 * Builds the list of actions offered for one message. execute looks up the network first. It then
 * takes the first combined emission of feature toggles, the stored message and its optional
 * translation, and hands them to toOptions. toOptions walks every OptionType, drops the ignored
 * ones and asks isOptionAvailable, which sends each type to one private rule function. Each rule
 * builds a Rule through buildRule from the message types it lists, optional permissions and a
 * custom condition computed from the message, network, toggles or translation. Only options whose
 * Rule reports isAllowed become MessageOptionModel entries.
 */
package com.vallelix.usecase

import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.api.Constants
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.Network
import com.vallelix.model.domain.DeletableModel
import com.vallelix.model.domain.EditableModel
import com.vallelix.model.domain.HasEventModel
import com.vallelix.model.domain.HasPinModel
import com.vallelix.model.domain.HasPollModel
import com.vallelix.model.domain.HasRecipientsModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.NetworkPermission
import com.vallelix.model.domain.PollModel
import com.vallelix.model.domain.RecipientModel
import com.vallelix.model.domain.RestrictableModel
import com.vallelix.model.domain.SubscribableModel
import com.vallelix.model.domain.TranslationModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.ui.fragments.options.message.Rule
import com.vallelix.ui.fragments.options.message.buildRule
import com.vallelix.util.combineLatestWithTriple
import io.reactivex.Maybe
import io.reactivex.Scheduler

class GetMessageOptionsUseCase(
    @IoScheduler private val ioScheduler: Scheduler,
    private val messageRepository: MessageRepository,
    private val translationRepository: MessageTranslationRepository,
    private val getNetworkUseCase: GetNetworkUseCase,
    private val featureToggleRepository: FeatureToggleRepository,
) {
    /**
     * Emits at most one list. It is a snapshot of the first combined emission, so later changes to
     * the message, translation or toggles do not update it.
     */
    fun execute(
        messageEid: String,
        networkEid: String,
        ignoringOptions: Set<OptionType>,
    ): Maybe<List<MessageOptionModel>> {
        // The network lookup runs synchronously when execute is called, before anything is
        // subscribed. A null result returns Maybe.empty() and none of the repositories is
        // observed.
        val network: Network = getNetworkUseCase.getNetwork(networkEid)
            ?: return Maybe.empty()

        // filterSome drops empty Optionals, so nothing is emitted until the message exists in
        // storage. The translation stays an Optional and becomes null below when absent.
        // firstElement completes after one triple, and observeOn moves the mapping onto the IO
        // scheduler.
        return combineLatestWithTriple(
            featureToggleRepository.observeCombinedToggles(),
            messageRepository.observeByEid(messageEid).filterSome(),
            translationRepository.observeByEid(messageEid),
        ).observeOn(ioScheduler)
            .firstElement()
            .map { (featureToggle, message, translation) ->
                message.toOptions(
                    model = featureToggle,
                    network = network,
                    translationModel = translation.toNullable(),
                    ignoredOptions = ignoringOptions,
                )
            }
    }
}

/**
 * The result keeps the declaration order of OptionType, since values() is filtered and mapped in
 * place. An option in ignoredOptions is dropped before its rule runs. The whole set is still
 * passed on because the TRANSLATE rule depends on whether REMOVE_TRANSLATION is ignored.
 */
internal fun MessageModel.toOptions(
    model: FeatureToggleModel,
    network: Network,
    translationModel: TranslationModel?,
    ignoredOptions: Set<OptionType>
): List<MessageOptionModel> {
    val availableOptions = OptionType
        .values()
        .toList()
        .filterNot { ignoredOption ->
            ignoredOption in ignoredOptions
                || !ignoredOption.isOptionAvailable(model, this, network, translationModel, ignoredOptions)
        }
        .map { availableOption ->
            when (availableOption) {
                // Only UNPIN carries pinnedUntil, which is null when the message does not
                // implement HasPinModel.
                OptionType.UNPIN -> MessageOptionModel(eid, availableOption,
                    type,
                    (this as? HasPinModel)?.pinnedUntil
                )
                else -> MessageOptionModel(eid, availableOption, type)
            }
        }

    return availableOptions
}

/**
 * Returns the isAllowed of the rule that matches the option. The when is an exhaustive expression
 * over the enum, so a new OptionType constant will not compile until it gets a branch here.
 */
private fun OptionType.isOptionAvailable(
    model: FeatureToggleModel,
    messageModel: MessageModel,
    network: Network,
    translationModel: TranslationModel?,
    ignoredOptions: Set<OptionType>
): Boolean {
    val messageToFilter = messageModel
    val networkToFilter = network

    return when (this) {
        OptionType.LOCK -> lockRule(messageToFilter).isAllowed
        OptionType.NOTIFICATIONS_OFF -> notificationOffRule(messageToFilter).isAllowed
        OptionType.NOTIFICATIONS_ON -> notificationOnRule(messageToFilter).isAllowed
        OptionType.COMMENTABLE -> commentOnRule(messageToFilter).isAllowed
        OptionType.NOT_COMMENTABLE -> commentOffRule(messageToFilter).isAllowed
        OptionType.EDIT -> editRule(messageToFilter).isAllowed
        OptionType.DELETE -> deleteRule(messageToFilter).isAllowed
        OptionType.UNLOCK -> unlockRule(messageToFilter).isAllowed
        OptionType.PIN -> pinnedRule(messageToFilter, networkToFilter).isAllowed
        OptionType.UNPIN -> unPinnedRule(messageToFilter, networkToFilter).isAllowed
        OptionType.END_POLL -> endPollRule(messageToFilter).isAllowed
        OptionType.UN_VOTE -> unVoteRule(messageToFilter).isAllowed
        OptionType.CANCEL_EVENT -> cancelEventRule(messageToFilter).isAllowed
        OptionType.REINSTATE_EVENT -> reinstateEventRule(messageToFilter).isAllowed
        OptionType.EDIT_HISTORY -> editHistoryRule(messageToFilter).isAllowed
        // Only TRANSLATE and REMOVE_TRANSLATION look at the translation, and TRANSLATE also needs
        // the feature toggles and the ignored set.
        OptionType.TRANSLATE -> translateRule(
                messageToFilter,
                networkToFilter,
                model,
                translationModel,
                ignoredOptions
            )
            .isAllowed
        OptionType.REMOVE_TRANSLATION -> showOriginalContentRule(messageToFilter, translationModel)
            .isAllowed
    }
}

/**
 * Delete is limited only by message type here: UPDATE or COMMENT, with no permission or custom
 * condition in this builder.
 */
private fun deleteRule(model: MessageModel) = model.buildRule {
    byType {
        +MessageModel.Type.UPDATE
        +MessageModel.Type.COMMENT
    }
}

/**
 * Both flags default to false, so a message that is not restrictable or carries no poll data
 * counts as unlocked and not ended.
 */
private fun endPollRule(model: MessageModel): Rule {
    val isLocked = (model as? RestrictableModel)?.restrictionState?.isLocked ?: false
    val isEnded = (model as? HasPollModel)?.isEnded ?: false

    return model.buildRule {
        byType {
            +MessageModel.Type.POLL
        }
        byPermission {
            +Constants.MESSAGE_POLL_PERMISSION_END
        }
        // Ending is offered only while the poll is still open and the message is not locked.
        custom {
            !isEnded && !isLocked
        }
    }
}

/**
 * A message that is not RestrictableModel, or has no restrictionState, makes the custom check
 * false. Lock is therefore offered only for a known unlocked state.
 */
private fun lockRule(model: MessageModel) = model.buildRule {
    byType {
        +MessageModel.Type.UPDATE
        +MessageModel.Type.POLL
    }
    byPermission {
        +Constants.MESSAGE_PERMISSION_LOCK
    }
    custom {
        (model as? RestrictableModel)?.restrictionState?.let { !it.isLocked } ?: false
    }
}

/**
 * Uses the same types and permission as lockRule, but the check passes only for a known locked
 * state. LOCK and UNLOCK never both pass it.
 */
private fun unlockRule(model: MessageModel) = model.buildRule {
    byType {
        +MessageModel.Type.UPDATE
        +MessageModel.Type.POLL
    }
    byPermission {
        +Constants.MESSAGE_PERMISSION_LOCK
    }
    custom {
        (model as? RestrictableModel)?.restrictionState?.let { it.isLocked } ?: false
    }
}

/**
 * COMMENTABLE is the action that turns comments back on, so its check passes while comments are
 * disabled. A missing restrictionState yields false.
 */
private fun commentOnRule(model: MessageModel) = model.buildRule {
    byType {
        +MessageModel.Type.UPDATE
        +MessageModel.Type.POLL
    }
    byPermission {
    }
    custom {
        (model as? RestrictableModel)?.restrictionState?.let { it.isCommentsDisabled } ?: false
    }
}

/**
 * The inverse check passes only when comments are known to be enabled.
 */
private fun commentOffRule(model: MessageModel) = model.buildRule {
    byType {
        +MessageModel.Type.UPDATE
        +MessageModel.Type.POLL
    }
    byPermission {
    }
    custom {
        (model as? RestrictableModel)?.restrictionState?.let { !it.isCommentsDisabled } ?: false
    }
}

private fun notificationOnRule(model: MessageModel) = model.buildRule {
    byType {
        +MessageModel.Type.UPDATE
        +MessageModel.Type.POLL
    }
    custom {
        // Defaults to subscribed when the message is not SubscribableModel, so notifications-on is
        // not offered for such messages.
        val isSubscribed = (model as? SubscribableModel)?.isSubscribed ?: true
        !isSubscribed
    }
}

/**
 * Passes only for a message known to be subscribed. Together with notificationOnRule, a
 * non-subscribable message gets neither option.
 */
private fun notificationOffRule(model: MessageModel) = model.buildRule {
    byType {
        +MessageModel.Type.UPDATE
        +MessageModel.Type.POLL
    }
    custom {
        (model as? SubscribableModel)?.isSubscribed ?: false
    }
}

/**
 * Same type list as deleteRule and no further condition.
 */
private fun editRule(model: MessageModel) = model.buildRule {
    byType {
        +MessageModel.Type.UPDATE
        +MessageModel.Type.COMMENT
    }
}

/**
 * Example: the check passes when the network grants PIN_UPDATE, a recipient has type NETWORK and
 * pinned is false; it fails if any of the three does not hold. A message without recipients counts
 * as not posted to the network.
 */
private fun pinnedRule(model: MessageModel, network: Network): Rule {
    val hasNetworkPinPermission = network.hasPermission(NetworkPermission.PIN_UPDATE.permission)
    val isInNetworkPosts = (model as? HasRecipientsModel)?.recipients?.map { it.type }?.contains(
        RecipientModel.Type.NETWORK
    ) ?: false
    val isPinnedPost = (model as? HasPinModel)?.pinned ?: false

    return model.buildRule {
        byType {
            +MessageModel.Type.UPDATE
            +MessageModel.Type.APP_UPDATE
        }
        custom {
            hasNetworkPinPermission && isInNetworkPosts && !isPinnedPost
        }
    }
}

/**
 * Same inputs as pinnedRule, but the message must already be pinned, so PIN and UNPIN never both
 * pass the custom check.
 */
private fun unPinnedRule(model: MessageModel, network: Network): Rule {
    val hasNetworkPinPermission = network.hasPermission(NetworkPermission.PIN_UPDATE.permission)
    val isInNetworkPosts = (model as? HasRecipientsModel)?.recipients?.map { it.type }
        ?.contains(RecipientModel.Type.NETWORK) ?: false
    val isPinnedPost = (model as? HasPinModel)?.pinned ?: false

    return model.buildRule {
        byType {
            +MessageModel.Type.UPDATE
            +MessageModel.Type.APP_UPDATE
        }
        custom {
            hasNetworkPinPermission && isInNetworkPosts && isPinnedPost
        }
    }
}

/**
 * A message that is not a PollModel counts as having no vote, so un-vote is not offered for it.
 * Otherwise the vote must still be changeable: the message is not locked and the poll has not
 * ended.
 */
private fun unVoteRule(model: MessageModel): Rule {
    val isLocked = (model as? RestrictableModel)?.restrictionState?.isLocked ?: false
    val isEnded = (model as? PollModel)?.isEnded ?: false
    val hasVote = (model as? PollModel)?.hasUserVoted ?: false

    return model.buildRule {
        byType {
            +MessageModel.Type.POLL
        }
        custom {
            hasVote && !isLocked && !isEnded
        }
    }
}

/**
 * Cancel and reinstate split on isCancelled, which defaults to false. A message without event data
 * can only pass the cancel check.
 */
private fun cancelEventRule(model: MessageModel): Rule {
    val isCancelled = (model as? HasEventModel)?.isCancelled ?: false

    return model.buildRule {
        byType {
            +MessageModel.Type.EVENT
        }
        byPermission {
            +Constants.MESSAGE_PERMISSION_CANCEL
        }
        custom {
            !isCancelled
        }
    }
}

/**
 * Uses its own permission, separate from the cancel permission.
 */
private fun reinstateEventRule(model: MessageModel): Rule {
    val isCancelled = (model as? HasEventModel)?.isCancelled ?: false

    return model.buildRule {
        byType {
            +MessageModel.Type.EVENT
        }
        byPermission {
            +Constants.MESSAGE_PERMISSION_REINSTATE
        }
        custom {
            isCancelled
        }
    }
}

/**
 * isEdited defaults to false when the message is not EditableModel, so history is offered only for
 * messages known to be edited.
 */
private fun editHistoryRule(model: MessageModel): Rule {
    val isEdited = (model as? EditableModel)?.isEdited ?: false

    return model.buildRule {
        byType {
            +MessageModel.Type.UPDATE
            +MessageModel.Type.COMMENT
        }
        custom {
            isEdited
        }
    }
}

/**
 * Example: a non-deleted comment passes with the translation toggle on, network translations
 * enabled and no TranslationModel. Once a TranslationModel exists, it passes only if
 * REMOVE_TRANSLATION is in ignoredOptions.
 */
private fun translateRule(
    message: MessageModel,
    network: Network,
    model: FeatureToggleModel,
    translationModel: TranslationModel?,
    ignoredOptions: Set<OptionType>
): Rule {
    val isRemoveTranslationIgnored = ignoredOptions.contains(OptionType.REMOVE_TRANSLATION)
    val isTranslationEnabled = model.translation
    // Compared with true, so a null setting counts as disabled.
    val isTranslationPlusEnabled = network.isTranslationsEnabled == true
    // A message that is not DeletableModel counts as not deleted.
    val isDeletedModel = (message as? DeletableModel)?.isDeleted == true

    return message.buildRule {
        byType {
            +MessageModel.Type.UPDATE
            +MessageModel.Type.COMMENT
        }
        // An already translated message is offered translation again only when removing it is not an option
        custom {
            !isDeletedModel
                && isTranslationEnabled
                && isTranslationPlusEnabled
                && (translationModel == null || isRemoveTranslationIgnored)
        }
    }
}

/**
 * Passes whenever a translation exists for a non-deleted UPDATE or COMMENT, without looking at
 * toggles or network settings. Unless REMOVE_TRANSLATION is ignored, this check and
 * translateRule's never both pass.
 */
private fun showOriginalContentRule(
    message: MessageModel,
    translationModel: TranslationModel?
): Rule {
    val isDeletedModel = (message as? DeletableModel)?.isDeleted == true

    return message.buildRule {
        byType {
            +MessageModel.Type.UPDATE
            +MessageModel.Type.COMMENT
        }
        custom {
            translationModel != null && !isDeletedModel
        }
    }
}
