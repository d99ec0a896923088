/*
 * Immutable snapshot of the recipients list screen, rebuilt by copy in the view model's reducer.
 * Its id handling is delegated to UiStateWithIdDelegate.
 */
package com.vallelix.viewmodel.recipeints

import com.vallelix.ui.models.RecipientItemUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class MessageRecipientsListState(
    val items: List<RecipientItemUiModel>,
    val isLoading: Boolean,
    val isLastPage: Boolean,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
