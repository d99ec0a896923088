package com.vallelix.viewmodel.events

import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.delegates.messageactions.NavigateTo
import com.vallelix.viewmodel.rx.OneShot

/**
 * State of the event detail screen. event is null until the event is stored;
 * attachmentNameToMimeTypeMap maps the names of the event's file attachments to their MIME types,
 * so links to them in the HTML body can be shown as files. The OneShot fields are events handled
 * once.
 */
data class EventItemState(
    val isLoading: Boolean,
    val event: EventTileUiModel?,
    val attachmentNameToMimeTypeMap: Map<String, String>,
    val toast: OneShot<String>,
    val askForStoragePermission: OneShot<Unit>,
    val navigateTo: OneShot<NavigateTo>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
