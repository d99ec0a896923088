/*
 * Capability of a message whose sending from the device may fail.
 */
package com.vallelix.model.domain

interface PostableModel : MessageModel {
    /**
     * True for a locally stored message whose sending failed.
     */
    val isPostingFailed: Boolean
}
