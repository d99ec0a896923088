/*
 * Finds the default recipient group for composing a message in a network. It returns that group as
 * a GroupModel, or null, paired with whether it is the single recipient. Groups come from the
 * membership service when it already holds some. Otherwise a fetch is started for the active user
 * and the Single waits for the initialization listener. The selection by RecipientsHelper runs on
 * the IO scheduler.
 */
package com.vallelix.usecase

import com.vallelix.controller.recipient.RecipientsHelper
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.Group
import com.vallelix.model.domain.GroupModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.model.domain.toModel
import com.vallelix.service.MembershipsService
import com.vallelix.util.tryOnSuccess
import io.reactivex.Scheduler
import io.reactivex.Single

class LoadDefaultRecipientUseCase(
        private val membershipService: MembershipsService,
        private val getNetworkUseCase: GetNetworkUseCase,
        private val userUseCase: GetUserUseCase,
        @IoScheduler private val ioScheduler: Scheduler
) {
    fun execute(networkEid: String, composeMessageType: MessageModel.Type = MessageModel.Type.UPDATE): Single<Pair<GroupModel?, Boolean>> {
        return Single.create<List<Group>> { emitter ->
            val groups = membershipService.getGroups()
            if (groups.isNotEmpty()) {
                emitter.tryOnSuccess(groups)
            } else {
                // The active user's eid may be null here. The listener is added after the fetch
                // call and supplies the groups once initialization reports them.
                membershipService.fetchGroups(networkEid, userUseCase.getActiveUser()?.eid)
                membershipService.addInitializationListener { groups ->
                    emitter.tryOnSuccess(groups)
                }
            }
        }
        .observeOn(ioScheduler)
        .map { groups ->
            val defaultRecipientGroup = RecipientsHelper.getDefaultRecipientGroup(groups, networkEid, getNetworkUseCase, composeMessageType)
            // When no default group is found, the result is (null, false).
            defaultRecipientGroup?.group?.toModel() to (defaultRecipientGroup?.isSingleRecipient ?: false)
        }
    }
}
