/*
 * Keeps recipient lists per message eid in one map held by a BehaviorSubject; each write mutates
 * the map and re-emits it, so every message stream re-reads its own entry and suppresses unchanged
 * lists.
 */
package com.vallelix.storage.repository

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.RecipientModel
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap

class RecipientsRepository(@IoScheduler private val scheduler: Scheduler) {
    private val messageRecipientsCollection = BehaviorSubject.createDefault(
        ConcurrentHashMap<String, List<RecipientModel>>()
    )

    fun observeRecipeintsByMessage(messageEid: String): Observable<List<RecipientModel>> {
        return messageRecipientsCollection
            .observeOn(scheduler)
            .map { recipientsMap -> recipientsMap[messageEid] ?: emptyList() }
            .distinctUntilChanged()
    }

    fun saveMessageRecipients(messageEid: String, recipients: List<RecipientModel>) {
        val recipientsMap = messageRecipientsCollection.value!!
        recipientsMap[messageEid] = recipients
        messageRecipientsCollection.onNext(recipientsMap)
    }

    fun addMessageRecipients(messageEid: String, recipients: List<RecipientModel>) {
        // The lock keeps concurrent addMessageRecipients calls from overwriting each other's
        // appends.
        synchronized(this) {
            val recipientsMap = messageRecipientsCollection.value!!
            val oldList = recipientsMap[messageEid] ?: emptyList()
            // Appends without deduplication: existing [r1] plus [r1, r2] becomes [r1, r1, r2].
            val newList = oldList + recipients
            recipientsMap[messageEid] = newList
            messageRecipientsCollection.onNext(recipientsMap)
        }
    }
}
