package com.vallelix.api.models

import com.vallelix.model.ApiObject

/**
 * Body of add-participants: {"participants": [<ApiObject>, ...]}, one entry per user to add.
 */
data class AddParticipantsRequest(
    val participants: List<ApiObject>
)
