/*
 * Turns link and image clicks in a message body into HtmlBodyAction values and passes them to the
 * callback the owning view model binds, so its interactor handles them.
 */
package com.vallelix.viewmodel.delegates.htmlbody

import com.vallelix.viewmodel.rx.Action

/**
 * Clicks in a message's HTML body that a view model forwards by delegating to an Impl, which posts
 * them through the view model's own action stream (see Impl.setPostAction).
 */
interface HtmlBodyViewModelDelegate {

    fun onLinkClicked(networkEid: String, url: String, name: String)

    fun onImageClicked(networkEid: String, messageEid: String, url: String)

    class Impl : HtmlBodyViewModelDelegate {

        /**
         * Set once by the owning view model; actions posted before that are dropped.
         */
        private var postAction: ((Action) -> Unit)? = null

        // Replaces any earlier callback; only the last one bound receives clicks.
        fun setPostAction(postAction: (Action) -> Unit) {
            this.postAction = postAction
        }

        private fun post(action: HtmlBodyAction) {
            postAction?.invoke(action)
        }

        override fun onLinkClicked(networkEid: String, url: String, name: String) {
            // All three arguments go into LinkClicked unchanged, in the same order.
            post(HtmlBodyAction.LinkClicked(networkEid, url, name))
        }

        override fun onImageClicked(networkEid: String, messageEid: String, url: String) {
            post(HtmlBodyAction.ImageClicked(messageEid, url))
        }
    }
}
