package com.vallelix.viewmodel.comments

/**
 * What the comment composer needs to edit a comment: its title and the comment's eid.
 */
data class EditCommentData(val title: String, val eid: String)
