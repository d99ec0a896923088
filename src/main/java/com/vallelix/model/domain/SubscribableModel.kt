/*
 * Capability of a message the user can subscribe to.
 */
package com.vallelix.model.domain

interface SubscribableModel : MessageModel {
    val isSubscribed: Boolean
}
