/*
 * Sets up RecipientsHelper's recipient groups for one message type and reports whether a helper
 * instance for that type exists afterwards.
 */
package com.vallelix.usecase

import com.vallelix.controller.recipient.RecipientsHelper
import com.vallelix.model.domain.MessageModel
import com.vallelix.storage.repository.group.GroupRepository
import io.reactivex.Single

class InitRecipientGroupsUseCase(
    private val getGroupTypesUseCase: GetGroupTypesUseCase,
    private val getNetworkUseCase: GetNetworkUseCase,
    private val groupRepository: GroupRepository
) {

    fun execute(networkEid: String, messageType: MessageModel.Type): Single<Boolean> {
        // The work runs only when the Single is subscribed, and on the subscribing thread; an
        // exception from any call inside becomes the Single's error.
        return Single.fromCallable {
            val network = getNetworkUseCase.getNetwork(networkEid)

            // An unknown network yields false without loading group types or touching recipient
            // groups.
            if (network != null) {
                val groupTypes = getGroupTypesUseCase.getGroupTypes(networkEid)
                RecipientsHelper.initRecipientGroups(network, groupTypes, groupRepository, messageType)

                // True only if initialisation left a RecipientsHelper instance registered for this
                // message type.
                RecipientsHelper.getInstance(messageType) != null
            } else {
                false
            }
        }
    }
}
