/*
 * Results of the message recipients list: a loading start and finish, whether more pages remain,
 * an error, and the whole stored list, which a reducer can take as the new list without merging.
 */
package com.vallelix.viewmodel.recipeints

import com.vallelix.model.domain.RecipientModel
import com.vallelix.viewmodel.rx.Result

sealed class MessageRecipientsListResult : Result {
    object LoadingStarted : MessageRecipientsListResult()
    object LoadingFinished : MessageRecipientsListResult()
    data class HasMoreChanged(val hasMore: Boolean) : MessageRecipientsListResult()
    data class Error(val error: Throwable) : MessageRecipientsListResult()

    /**
     * All stored recipients of the message, replacing any earlier list.
     */
    data class ItemsLoaded(val items: List<RecipientModel>) : MessageRecipientsListResult()
}
