/*
 * Capability of a message that can be liked, with its like count.
 */
package com.vallelix.model.domain

interface LikeableModel : MessageModel {
    val isLiked: Boolean
    val numLikes: Int
}
