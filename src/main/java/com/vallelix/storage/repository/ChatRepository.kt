/*
 * Keeps chats in memory keyed by eid and lets callers observe them either as a list or one chat at
 * a time. Every write replaces the map entry and then pushes Unit through updatedTrigger. That
 * makes each observer re-read the map on the io scheduler.
 */
package com.vallelix.storage.repository

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.ChatModel

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.ConcurrentHashMap

class ChatRepository(
    @IoScheduler private val ioScheduler: Scheduler
) {

    private val chatsMap = ConcurrentHashMap<String, ChatModel>()
    /**
     * Starts with a value so a new subscriber reads the current map at once instead of waiting for
     * the next write.
     */
    private val updatedTrigger = BehaviorSubject.createDefault(Unit)

    fun observeChats(): Observable<List<ChatModel>> = updatedTrigger
        .observeOn(ioScheduler)
        .map {
            // Chats are sorted ascending by updatedAt. distinctUntilChanged then drops a list
            // equal to the last one, so saving an identical chat emits nothing new.
            chatsMap.values.sortedBy { it.updatedAt }
        }
        .distinctUntilChanged()

    fun observeChatByEid(eid: String): Observable<Optional<ChatModel>> = updatedTrigger
        .observeOn(ioScheduler)
        .map {
            // An absent eid gives an empty Optional rather than an error, so the stream keeps
            // going for a chat that is not saved yet.
            chatsMap[eid].toOptional()
        }
        .distinctUntilChanged()

    fun saveChat(chat: ChatModel) {
        chatsMap[chat.eid] = chat
        updatedTrigger.onNext(Unit)
    }

    fun updateTitle(chatEid: String, title: String?) {
        // An unknown eid returns without changing the map or emitting.
        val chat = chatsMap[chatEid] ?: return

        // Only group chats carry a title; for other details the map and observers stay untouched.
        when (val details = chat.details) {
            is ChatModel.ChatDetails.Group -> {
                val updatedDetails = details.copy(title = title)
                val updatedChat = chat.copy(details = updatedDetails)
                chatsMap[chatEid] = updatedChat
                updatedTrigger.onNext(Unit)
            }
            else -> { // no-op
            }
        }
    }

    fun updateAvatar(chatEid: String, avatarUrl: String) {
        val chat = chatsMap[chatEid] ?: return

        // As in updateTitle, only group details are changed.
        when (val details = chat.details) {
            is ChatModel.ChatDetails.Group -> {
                val updatedDetails = details.copy(iconThumbnailUrl = avatarUrl)
                val updatedChat = chat.copy(details = updatedDetails)
                chatsMap[chatEid] = updatedChat
                updatedTrigger.onNext(Unit)
            }
            else -> { // no-op
            }
        }
    }
}
