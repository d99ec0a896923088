/*
 * Adds a like count and whether the user likes the message.
 */
package com.vallelix.ui.models

interface Likeable : Message {
    val likeCount: Int
    val isLiked: Boolean
}
