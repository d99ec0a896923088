/*
 * Steps of the edit history load that the screen's reducer folds into its state.
 */
package com.vallelix.viewmodel.edithistory

import com.vallelix.model.domain.MessageModel
import com.vallelix.viewmodel.rx.Result

/**
 * LoadingFinished follows both a successful and a failed load.
 */
sealed class EditHistoryResult : Result {
    object LoadingStarted : EditHistoryResult()
    object LoadingFinished : EditHistoryResult()
    /**
     * Carries no error, unlike the failure results of the other screens.
     */
    object LoadingFailed : EditHistoryResult()

    /**
     * The message's versions, newest first.
     */
    data class DataLoaded(val messages: List<MessageModel>) : EditHistoryResult()
}
