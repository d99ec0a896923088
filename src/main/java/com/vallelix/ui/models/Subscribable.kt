/*
 * Adds whether the user is subscribed to the message, to Message.
 */
package com.vallelix.ui.models

interface Subscribable : Message {
    val isSubscribed: Boolean
}
