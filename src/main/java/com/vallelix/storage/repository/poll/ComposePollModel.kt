package com.vallelix.storage.repository.poll

import com.vallelix.model.domain.GroupModel

/**
 * Poll draft keyed by eid; every other field has a default.
 */
data class ComposePollModel(
    val eid: String,
    val recipient: GroupModel? = null,
    val title: String = "",
    val body: String? = null
)
