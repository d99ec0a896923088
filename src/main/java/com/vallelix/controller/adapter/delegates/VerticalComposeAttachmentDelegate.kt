/*
 * Reuses ComposeAttachmentDelegate through interface delegation, supplying the vertical item
 * layout, a listener that does nothing by default, and a magnifyIcon lambda that always returns
 * false.
 */
package com.vallelix.controller.adapter.delegates

import com.vallelix.viewmodel.compose.ComposeAttachmentUiModel
import nl.vallelix.mymolex.R

internal class VerticalComposeAttachmentDelegate(
    listener: (ComposeAttachmentUiModel) -> Unit = {}
) : AdapterDelegate<ComposeAttachmentUiModel, ComposeAttachmentDelegate.ViewHolder> by ComposeAttachmentDelegate(
    layoutRes = R.layout.compose_attachment_vertical_item_view,
    listener = listener,
    magnifyIcon = { false }
)
