package com.vallelix.viewmodel.delegates.htmlbody

import com.vallelix.viewmodel.rx.Action

/**
 * Clicks inside a message's HTML body, handled by the HtmlBodyInteractorDelegate.
 */
sealed class HtmlBodyAction : Action {
    /**
     * url is the clicked image's preview or full address.
     */
    data class ImageClicked(val messageEid: String, val url: String) : HtmlBodyAction()

    /**
     * name is the link's text, used as the file name when the link is a network file.
     */
    data class LinkClicked(val networkEid: String, val url: String, val name: String) : HtmlBodyAction()
}
