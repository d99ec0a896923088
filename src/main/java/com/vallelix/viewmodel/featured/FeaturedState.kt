/*
 * Immutable state for the featured screen, holding the lists, the loading and error flags, and
 * one-shot events, with an id taken from a per-instance delegate.
 */
package com.vallelix.viewmodel.featured

import com.vallelix.ui.models.FileUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class FeaturedState(
    val isLoading: Boolean,
    val links: List<LinkUiModel>,
    val files: List<FileUiModel>,
    val isError: Boolean,
    val navigateToUrl: OneShot<String>,
    val fileDownloadFailed: OneShot<Unit>,
    val nonValidUrl: OneShot<String>
) : UiStateWithId {

    private val uiStateDelegate: UiStateWithIdDelegate = UiStateWithIdDelegate()

    /**
     * Computed once at construction, and true only when both lists are empty.
     */
    val isEmpty: Boolean = files.isEmpty() && links.isEmpty()

    override val uiStateId: Long
        get () = uiStateDelegate.uiStateId

    override fun resetId() {
        uiStateDelegate.resetId()
    }
}
