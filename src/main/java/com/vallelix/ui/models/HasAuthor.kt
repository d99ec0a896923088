/*
 * Adds the author's name and a nullable author eid to Message.
 */
package com.vallelix.ui.models

interface HasAuthor : Message {
    val authorEid: String?
    val authorName: String
}
