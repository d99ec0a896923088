package com.vallelix.viewmodel.news

import com.vallelix.viewmodel.rx.Action

/**
 * All user intents/actions that can be performed in a News item.
 *
 * Should be used only internally to route the actions properly in the [NewsInteractor].
 *
 */
sealed class NewsItemAction : Action {
    /**
     * Triggers both a network load with mark-read and a repository subscription for the same
     * message.
     */
    data class LoadDataAndRead(val networkEid: String, val messageEid: String) : NewsItemAction()
}
