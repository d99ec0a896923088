/*
 * Keeps a timeline watcher running for as long as a subscription lasts and turns each pushed JSON
 * event into a reload, deletion or local removal of a message. execute wraps the injected watcher
 * in Completable.using, so subscribing starts watching and disposing calls destroy on it. The
 * inner Completable never completes on its own. Events go to handleEvent, which reloads a message
 * through the repository, deletes it through the delete use case, or removes it from the database
 * handler.
 */
package com.vallelix.usecase

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.Message
import com.vallelix.model.domain.MessageModel
import com.vallelix.service.TimelineWatcher
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.CacheOptions
import com.vallelix.storage.repository.message.MessageRepository
import com.vallelix.util.executeIgnoreError
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Consumer
import org.json.JSONObject

class ListenForTimelimeUpdatesUseCase(private val dbHandler: IDBHandler,
                                      private val timelineWatcher: TimelineWatcher,
                                      private val messageRepository: MessageRepository,
                                      private val deleteMessageUseCaseRx: DeleteMessageUseCaseRx,
                                      @IoScheduler private val scheduler: Scheduler) {

    fun execute(networkEid: String, groupEid: String?, userEid: String?): Completable =
            Completable.using(
                    { timelineWatcher },
                    { timelineWatcher -> subscribeForEvents(timelineWatcher, networkEid, groupEid, userEid) },
                    Consumer(TimelineWatcher::destroy)
            )
                    .subscribeOn(scheduler)

    private fun subscribeForEvents(watcher: TimelineWatcher, networkEid: String, groupEid: String?, userEid: String?): Completable {
        return Completable.defer {
            // Group takes precedence over user: with groupEid "g1" and userEid "u1" the type is
            // GROUP, and only when both are null is it NETWORK.
            val timelineType: TimelineType = if (groupEid != null) {
                TimelineType.GROUP
            } else (if (userEid != null) {
                TimelineType.USER
            } else {
                TimelineType.NETWORK
            })
            watcher.watch({ json -> handleEvent(json, networkEid) }, timelineType, networkEid, groupEid, userEid)
            // Keeps the watcher alive until the subscription is disposed
            Completable.never()
        }
    }

    internal fun handleEvent(json: JSONObject, networkEid: String) {
        // optString yields an empty string for a missing key, so events lacking either an event
        // name or a message id are dropped here.
        val event = json.optString("event")
        val messageEid = json.optString("message")
        if (event.isEmpty() || messageEid.isEmpty()) {
            return
        }
        when (event) {
            "create", "toggleLike", "unlike", "update", "pin", "like", "rsvp" -> {
                // When the event names a parent, the parent is reloaded in place of the message
                // itself.
                val parent = json.optString("parent")
                loadMessage(if (parent.isEmpty()) messageEid else parent, networkEid)
            }
            "delete" -> Single.fromCallable { dbHandler.getMessage(messageEid) }
                    .flatMapCompletable { message -> deleteMessageUseCaseRx.execute(networkEid, messageEid, MessageModel.Type.fromLegacy(message.messageType)) }
                    .subscribeOn(scheduler)
                    .onErrorComplete()
                    .subscribe()
            "unpin" -> {
                var parentEid = json.optString("parent")
                if (parentEid.isEmpty()) {
                    parentEid = messageEid
                }
                val oldestMessage: Message? = dbHandler.getOldestMessage(MessageModel.Type.UPDATE.type)
                // The message is removed locally only when the resolved eid matches the oldest
                // stored UPDATE message. For example, "unpin" of "m2" with no parent, while the
                // oldest UPDATE is "m2", removes "m2"; every other case reloads parentEid.
                if (oldestMessage?.eid == parentEid) {
                    executeIgnoreError(scheduler) { dbHandler.removeMessage(messageEid) }
                } else {
                    loadMessage(parentEid, networkEid)
                }
            }
            else -> return
        }
    }

    private fun loadMessage(eid: String, networkEid: String) {
        // Both callbacks are empty, so the fetched message reaches the app only through what
        // getMessageDetails itself does under UPDATE_ONLY.
        messageRepository.getMessageDetails(networkEid, eid, 0, MessageRepository.MessageEmbedFlag.FULL_MESSAGE,
                CacheOptions.UPDATE_ONLY, { _, _ -> }, { })
    }
}
