/*
 * Keys for change signals; Message is a data class, so equal messageEid values make equal keys.
 */
package com.vallelix.storage.repository

sealed class DBUpdateTriggerIndex {
    object Global : DBUpdateTriggerIndex()
    object User : DBUpdateTriggerIndex()
    object Groups : DBUpdateTriggerIndex()
    object Network : DBUpdateTriggerIndex()
    data class Message(val messageEid: String) : DBUpdateTriggerIndex()
}
