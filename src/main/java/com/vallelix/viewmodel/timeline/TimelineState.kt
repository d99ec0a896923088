/*
 * Holds one immutable snapshot of the timeline screen: loading and error flags, the message list,
 * the dndEnabled flag, and OneShot wrappers for errors, navigation, pinning, poll animation and
 * FAB state.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.ui.models.Message
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.ui.view.FabState
import com.vallelix.viewmodel.delegates.messageactions.NavigateTo
import com.vallelix.viewmodel.rx.OneShot

/**
 * equals and copy cover only these constructor fields; each instance, every copy() included, gets
 * its own new UiStateWithIdDelegate for the UiStateWithId members.
 */
data class TimelineState(
    val isLoading: Boolean,
    val isError: Boolean,
    val isTimelineRestricted: Boolean = false,
    val error: OneShot<Throwable>,
    val items: List<Message>,
    val dndEnabled: Boolean,
    val navigateTo: OneShot<NavigateTo>,
    val pinMessage: OneShot<String>,
    val animateVotedPoll: OneShot<PollTileUiModel>,
    val fabState: OneShot<FabState>
) : UiStateWithId by UiStateWithIdDelegate()
