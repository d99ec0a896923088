/*
 * Plain answer record holding its id, title, vote count and whether the user voted.
 */
package com.vallelix.model.domain

data class AnswerModel(
    val eid: String,
    val title: String,
    val numVotes: Int = 0,
    val hasUserVoted: Boolean = false
)
