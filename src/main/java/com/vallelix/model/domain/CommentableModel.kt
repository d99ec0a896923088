/*
 * Contract for messages that can be commented on, giving the comment count and the recent
 * commenters.
 */
package com.vallelix.model.domain

interface CommentableModel : MessageModel {
    val numComments: Int

    /**
     * The most recent commenters the server embedded, newest first.
     */
    val recentCommenters: List<UserModel>
}
