/*
 * Actions of the message recipients list. Both are keyed by network and message eid: LoadData for
 * the stored list, LoadMore for paging by offset.
 */
package com.vallelix.viewmodel.recipeints

import com.vallelix.viewmodel.rx.Action

sealed class MessageRecipientsListAction : Action {
    /**
     * Starts observing the stored recipients of the message.
     */
    data class LoadData(val networkEid: String, val messageEid: String) : MessageRecipientsListAction()

    /**
     * Fetches the page of recipients starting at offset.
     */
    data class LoadMore(val networkEid: String, val messageEid: String, val offset: Int) :
        MessageRecipientsListAction()
}
