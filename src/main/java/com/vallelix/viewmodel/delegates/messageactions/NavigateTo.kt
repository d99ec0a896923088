/*
 * Lists the destinations a message screen can be sent to; a reducer wraps one in OneShot so the
 * screen navigates once.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.model.domain.MessageModel

/**
 * Where a message screen should go next. Screens handle only the targets they can reach, so this
 * is left open rather than sealed.
 */
interface NavigateTo

/**
 * A single object, since closing needs no data.
 */
object CloseScreen : NavigateTo

data class NavigateToBrowser(val url: String) : NavigateTo

/**
 * Opens the image slider at position, an index into imageUrls (and the matching imageNames).
 */
data class NavigateToImagesScreen(
    val imageUrls: List<String>,
    val imageNames: List<String>,
    val position: Int
) : NavigateTo

/**
 * User and group targets are distinct types, each naming only an eid.
 */
data class NavigateToUser(val userEid: String) : NavigateTo

data class NavigateToGroup(val groupEid: String) : NavigateTo

data class NavigateToRecipients(val messageEid: String) : NavigateTo

/**
 * Carries the same pair as MessageDetailAction.OpenEditComposeMessage, in the same order.
 */
data class NavigateToEdit(val messageType: MessageModel.Type, val messageEid: String) : NavigateTo

/**
 * Opens the composer for messageType addressed to recipientEid; isSingleRecipient is true when
 * the composer is opened from a group's or user's own timeline.
 */
data class NavigateToCompose(
    val messageType: MessageModel.Type,
    val recipientEid: String,
    val isSingleRecipient: Boolean
) : NavigateTo
