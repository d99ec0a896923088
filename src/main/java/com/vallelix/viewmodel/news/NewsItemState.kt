package com.vallelix.viewmodel.news

import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.delegates.messageactions.NavigateTo
import com.vallelix.viewmodel.rx.OneShot

/**
 * State of the news detail screen. newsItem is null until the item is stored;
 * attachmentNameToMimeTypeMap maps the names of the item's file attachments to their MIME types,
 * so links to them in the HTML body can be shown as files. The OneShot fields are events handled
 * once.
 */
data class NewsItemState(
    val isLoading: Boolean,
    val newsItem: NewsTileUiModel?,
    val attachmentNameToMimeTypeMap: Map<String, String>,
    val toast: OneShot<String>,
    val askForStoragePermission: OneShot<Unit>,
    val navigateTo: OneShot<NavigateTo>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
