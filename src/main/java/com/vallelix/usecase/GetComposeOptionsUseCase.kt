/*
 * Works out which compose actions (poll, update, news, private message) to offer for a container
 * inside a network. For the network itself, it loads the recipient groups and combines
 * network-wide permissions with per-group permissions. For the active user's wall or another
 * recipient, it reads permissions from end-user metadata, which is built locally for the wall and
 * loaded for a recipient. Both paths set the same four flags and pass them to getComposeOptions,
 * which also checks the network's feature switches.
 */
package com.vallelix.usecase

import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.controller.recipient.RecipientsHelper
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.Group
import com.vallelix.model.ModelExtensions
import com.vallelix.model.Network
import com.vallelix.model.domain.GroupModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.storage.repository.UserRepository
import com.vallelix.util.tryOnSuccess
import io.reactivex.Scheduler
import io.reactivex.Single

class GetComposeOptionsUseCase(
    private val initRecipientGroupsUseCase: InitRecipientGroupsUseCase,
    private val loadRecipientUseCase: LoadRecipientUseCase,
    private val userRepositoryRx: UserRepository,
    private val getNetworkUseCase: GetNetworkUseCase,
    @param:IoScheduler private val ioScheduler: Scheduler
) {

    fun execute(networkEid: String, userEid: String?, containerEid: String): Single<List<ComposeOption>> {
        // Deferring makes the network lookup and the branch choice happen on each subscription
        // rather than when execute is called.
        return Single.defer {
            // containerEid is the network itself (natural container), the given user's wall, or another recipient
            val isNaturalContainer: Boolean = containerEid == networkEid
            // containerEid is non-null, so a null userEid makes this false and routes to the
            // recipient branch.
            val isMyWall = containerEid == userEid
            var hasPollPerm: Boolean
            var hasMessagePerm: Boolean
            var hasNewsPerm: Boolean
            // Only the non-network branch assigns this, so the network-itself path always passes
            // false and never offers a private message.
            var hasStartChatPerm = false

            val network = getNetworkUseCase.getNetwork(networkEid)!!

            if (isNaturalContainer) {
                // The result of initialising the groups is ignored. flatMap then waits for the
                // RecipientsHelper success listener and emits its allGroups.
                val singleGroups: Single<List<Group>> = initRecipientGroupsUseCase.run { execute(networkEid, MessageModel.Type.UNKNOWN) }
                    .subscribeOn(ioScheduler)
                    .flatMap {
                        Single.create<List<Group>> { emitter ->
                            val recipientsHelper = RecipientsHelper.getInstance(MessageModel.Type.UNKNOWN)
                            recipientsHelper?.addOnSuccessListener {
                                emitter.tryOnSuccess(recipientsHelper.allGroups)
                            }
                        }
                    }
                    .observeOn(ioScheduler)

                // Each network flag is granted by either of two permission names.
                singleGroups.map { groups ->
                    hasPollPerm = network.permissions.any { it == "post_polls_to_all_groups"
                            || it == "post_polls_to_network" }
                    hasMessagePerm = network.permissions.any { it == "post_updates_to_all_groups"
                            || it == "post_to_network" }
                    hasNewsPerm = network.permissions.any { it == "post_news_to_all_groups"
                            || it == "post_news" }
                    // The group fallback runs only while a flag is still false, and once a flag is
                    // true it is never reset. For example, if the network grants polls only, the
                    // groups are checked for post_message and post_news, and one group with
                    // post_news sets the news flag.
                    if (!hasPollPerm || !hasMessagePerm || !hasNewsPerm) {
                        groups.forEach {
                            if (!hasPollPerm) {
                                hasPollPerm = ModelExtensions.hasPermission(it, "post_poll")
                            }
                            if (!hasMessagePerm) {
                                hasMessagePerm = ModelExtensions.hasPermission(it, "post_message")
                            }
                            if (!hasNewsPerm) {
                                hasNewsPerm = ModelExtensions.hasPermission(it, "post_news")
                            }
                            if (hasPollPerm && hasMessagePerm && hasNewsPerm) {
                                // This return only ends the current lambda call, so iteration goes
                                // on over the remaining groups with all checks skipped.
                                return@forEach
                            }
                        }
                    }
                    return@map getComposeOptions(network, hasPollPerm, hasMessagePerm, hasNewsPerm, hasStartChatPerm)
                }
            } else {
                val single = if (isMyWall) {
                    // Takes the first present active user and errors if the stream completes
                    // without one.
                    userRepositoryRx.observeActiveUser().filterSome().firstOrError().map { user ->
                        var userPerms = ""
                        // Message posting is allowed if the network grants access_network_users or
                        // the wall belongs to the active user.
                        if (network.hasPermission("access_network_users") || user.eid == containerEid) {
                            // Permissions are joined without a separator, for example
                            // "post_messageSTART_CHAT", and read back below with contains.
                            userPerms += "post_message"
                        }

                        // Starting a chat is offered only when the wall is not the active user's own
                        if (user.eid != containerEid) {
                            userPerms += START_CHAT_LOCAL_PERM
                        }

                        GroupModel.EndUserMetadata(userPerms, "", false)
                    }
                } else {
                    loadRecipientUseCase.run { execute(networkEid, containerEid, MessageModel.Type.UNKNOWN) }
                        .toSingle()
                        .map { it.endUserMetadata }
                }

                // Both sources are read the same way, by checking whether each permission name
                // occurs in the metadata permissions.
                single.map { endUserMetadata ->
                    hasMessagePerm = endUserMetadata.permissions.contains("post_message")
                    hasPollPerm = endUserMetadata.permissions.contains("post_poll")
                    hasNewsPerm = endUserMetadata.permissions.contains("post_news")
                    hasStartChatPerm = endUserMetadata.permissions.contains(START_CHAT_LOCAL_PERM)
                    return@map getComposeOptions(network, hasPollPerm, hasMessagePerm, hasNewsPerm, hasStartChatPerm)
                }
            }
        }
    }

    /**
     * Options keep a fixed order of poll, update, news, then private message. The list is empty
     * when no flag applies.
     */
    private fun getComposeOptions(
            network: Network?,
            hasPollPerm: Boolean,
            hasMessagePerm: Boolean,
            hasNewsPerm: Boolean,
            hasStartChatPerm: Boolean
    ) : MutableList<ComposeOption> {
        val composeOptions = mutableListOf<ComposeOption>()

        val networkFeatures = network?.features

        // Polls and private messages also need the network feature switch, so a null network or
        // null features disables both.
        if (hasPollPerm && networkFeatures != null && networkFeatures.pollsEnabled) {
            composeOptions.add(ComposeOption.ComposePoll)
        }

        if (hasMessagePerm) {
            composeOptions.add(ComposeOption.ComposeUpdate)
        }

        if (hasNewsPerm) {
            composeOptions.add(ComposeOption.ComposeNews)
        }

        if (hasStartChatPerm && networkFeatures != null && networkFeatures.privateMessagesEnabled) {
            composeOptions.add(ComposeOption.ComposePrivateMessage)
        }

        return composeOptions
    }

    companion object {
        /**
         * This is a local marker, not a server permission. It carries the start-chat ability
         * through the metadata built for a wall.
         */
        const val START_CHAT_LOCAL_PERM = "START_CHAT"
    }
}
