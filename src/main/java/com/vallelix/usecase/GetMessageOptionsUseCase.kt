package com.vallelix.usecase

import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.Network
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.storage.repository.message.MessageTranslationRepository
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
    fun execute(
        messageEid: String,
        networkEid: String,
        ignoringOptions: Set<OptionType>,
    ): Maybe<List<MessageOptionModel>> {
        // An unknown network yields an empty Maybe, so no options are built and nothing is
        // subscribed.
        val network: Network = getNetworkUseCase.getNetwork(networkEid)
            ?: return Maybe.empty()

        // Waits until the message exists locally, since empty optionals are filtered out; the
        // translation may stay absent.
        return combineLatestWithTriple(
            featureToggleRepository.observeCombinedToggles(),
            messageRepository.observeByEid(messageEid).filterSome(),
            translationRepository.observeByEid(messageEid),
        ).observeOn(ioScheduler)
            .firstElement()
            .map { (featureToggle, message, translation) ->
                message.toOptions(
                    featureToggle = featureToggle,
                    network = network,
                    translation = translation.toNullable(),
                    ignoringOptions = ignoringOptions,
                )
            }
    }
}
