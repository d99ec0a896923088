/*
 * Resolves the group a message of a given type should go to, emitted as a Maybe. A recipient id
 * equal to the network id goes straight to the default recipient. Any other id is fetched from the
 * group service and checked for the posting permission its message type needs. The default
 * recipient is used instead when that group is absent or lacks the permission.
 */
package com.vallelix.usecase

import com.vallelix.api.GroupService
import com.vallelix.model.ModelExtensions
import com.vallelix.model.domain.GroupModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.toModel
import io.reactivex.Maybe

class LoadRecipientUseCase(
    private val loadDefaultRecipientUseCase: LoadDefaultRecipientUseCase,
    private val groupService: GroupService,
) {
    fun execute(networkEid: String, recipientEid: String, messageType: MessageModel.Type): Maybe<GroupModel> {
        return if (networkEid == recipientEid) {
            // The default use case emits a pair whose first element is the recipient, so a null
            // first element yields an empty Maybe rather than a value.
            loadDefaultRecipientUseCase.execute(networkEid, messageType).filter { it.first != null }.map { it.first!! }
        } else {
            getGroupRecipient(networkEid, recipientEid, messageType)
        }
    }

    private fun getGroupRecipient(
        networkEid: String,
        recipientEid: String,
        messageType: MessageModel.Type,
    ): Maybe<GroupModel> {
        return groupService.getGroup(networkEid, recipientEid)
            .flatMap { group ->
                val permissionNeeded = when (messageType) {
                    MessageModel.Type.POLL -> "post_poll"
                    MessageModel.Type.NEWS -> "post_news"
                    else -> null
                }

                // Only POLL and NEWS need a permission; e.g. a NEWS message to a group without
                // post_news becomes empty here and then falls through to the default recipient.
                if (permissionNeeded.isNullOrBlank() || ModelExtensions.hasPermission(group, permissionNeeded)) {
                    Maybe.just(group.toModel())
                } else {
                    Maybe.empty()
                }
            }
            .switchIfEmpty(
                loadDefaultRecipientUseCase.execute(networkEid, messageType).filter { it.first != null }.map { it.first!! }
            )
    }
}
