/*
 * Posts LoadData actions to the interactor and folds every Result it sends back into an
 * EditHistoryState. The base class gets the interactor and the schedulers. Loading flags follow
 * the start, fail and finish results, errors are kept as one-shot values, and loaded data replaces
 * the message list with mapped UI models.
 */
package com.vallelix.viewmodel.edithistory

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.ui.models.mappers.EditHistoryUiMappers
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

class EditHistoryViewModel(
    interactor: EditHistoryInteractor,
    @UiScheduler uiScheduler: Scheduler,
    @ComputationScheduler reduceScheduler: Scheduler,
    private val editHistoryUiMappers: EditHistoryUiMappers
) : RxViewModel<EditHistoryAction, Result, EditHistoryState>(
    interactor,
    uiScheduler,
    reduceScheduler
) {
    fun loadData(networkEid: String, messageEid: String) {
        postAction(EditHistoryAction.LoadData(networkEid, messageEid))
    }

    /**
     * Before the first load the state shows an empty list, with no loading and no error.
     */
    override fun getDefaultState() = EditHistoryState(
        isLoading = false,
        isError = false,
        error = OneShot.empty(),
        messages = listOf()
    )

    /**
     * Results that no branch matches leave the state unchanged. Error sets only the one-shot error
     * and leaves isLoading alone. LoadingStarted clears isError but keeps the old messages until
     * new data arrives.
     */
    override fun stateReducer(): (EditHistoryState, Result) -> EditHistoryState =
        { state, result ->
            when (result) {
                is MessageDetailResult.Error -> state.copy(
                    error = OneShot(result.error)
                )
                is EditHistoryResult.LoadingStarted ->
                    state.copy(isLoading = true, isError = false)
                is EditHistoryResult.LoadingFailed ->
                    state.copy(isLoading = false, isError = true)
                is EditHistoryResult.LoadingFinished ->
                    state.copy(isLoading = false)
                is EditHistoryResult.DataLoaded -> {
                    // The mapper gets each message's index and the total count, and messages it
                    // maps to null are dropped. For example, with three messages and a null for
                    // index 1, two UI items remain, built with indices 0 and 2.
                    val activityUiList =
                        result.messages.mapIndexedNotNull { index, messageModel ->
                            editHistoryUiMappers.mapToUiModel(
                                messageModel,
                                index,
                                result.messages.size
                            )
                        }
                    state.copy(messages = activityUiList)
                }
                else -> state
            }
        }
}
