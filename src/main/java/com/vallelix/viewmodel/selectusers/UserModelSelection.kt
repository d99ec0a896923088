/*
 * Derives two flags from the event answer a UserModel holds in meta.response, for the user
 * picker's check of who may be selected.
 */
package com.vallelix.viewmodel.selectusers

import com.vallelix.model.domain.HasEventModel
import com.vallelix.model.domain.UserModel

/**
 * What the picker's onlySelectableWithReplies check reads of a user. A UserModel carries no role
 * of its own, only the answer it gave to an event (meta.response): a user counts as organizer when
 * attending, and as a user with a reply when it answered at all.
 */
internal val UserModel.isOrganizer: Boolean
    get() = meta?.response == HasEventModel.EventResponse.ATTEND

/**
 * True for any answer at all, so every organizer is also a user; a null meta or a null response
 * makes both flags false.
 */
internal val UserModel.isUser: Boolean
    get() = meta?.response != null
