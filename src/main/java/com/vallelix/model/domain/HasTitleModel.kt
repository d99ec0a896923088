/*
 * Capability of a message that has a title.
 */
package com.vallelix.model.domain

interface HasTitleModel : MessageModel {
    val title: String
}
