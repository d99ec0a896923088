/*
 * Keeps the recipients list state for one message. Public calls post LoadData and LoadMore actions
 * to the interactor, and stateReducer folds the results into MessageRecipientsListState on the
 * computation scheduler. initRecipients guards the first load so it runs once per view model
 * instance.
 */
package com.vallelix.viewmodel.recipeints

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.ui.models.RecipientItemUiModel
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

class MessageRecipientsListViewModel(
    interactor: MessageRecipientsListInteractor,
    @UiScheduler uischeduler: Scheduler,
    @ComputationScheduler computationScheduler: Scheduler
) : RxViewModel<
    MessageRecipientsListAction,
    MessageRecipientsListResult,
    MessageRecipientsListState>(
    interactor = interactor,
    uiScheduler = uischeduler,
    reduceScheduler = computationScheduler
) {
    /**
     * Set by initRecipients after its first call. loadRecipients and loadMore ignore it.
     */
    private var isInited = false
    override fun getDefaultState() =
        MessageRecipientsListState(
            emptyList(),
            isLoading = false,
            isLastPage = false,
            error = OneShot.empty()
        )

    override fun stateReducer():
        (MessageRecipientsListState, MessageRecipientsListResult) -> MessageRecipientsListState {
        return { state, result ->
            when (result) {
                // Only LoadingFinished and Error clear isLoading. Each ItemsLoaded replaces items
                // with the full mapped list rather than appending. HasMoreChanged sets isLastPage
                // to the inverse of hasMore.
                MessageRecipientsListResult.LoadingStarted -> state.copy(isLoading = true)
                MessageRecipientsListResult.LoadingFinished -> state.copy(isLoading = false)
                is MessageRecipientsListResult.HasMoreChanged -> state.copy(isLastPage = !result.hasMore)
                is MessageRecipientsListResult.Error -> state.copy(isLoading = false, error = OneShot(result.error))
                is MessageRecipientsListResult.ItemsLoaded ->
                    state.copy(items = result.items.map { RecipientItemUiModel(it) })
            }
        }
    }

    fun initRecipients(networkEid: String, messageEid: String) {
        if (!isInited) {
            loadRecipients(networkEid, messageEid)
        }
        // Set unconditionally, so later calls do nothing, even with different ids.
        isInited = true
    }

    /**
     * Starts both streams: LoadData subscribes to stored recipients, and LoadMore at offset 0
     * fetches the first page.
     */
    fun loadRecipients(networkEid: String, messageEid: String) {
        postAction(MessageRecipientsListAction.LoadData(networkEid, messageEid))
        postAction(MessageRecipientsListAction.LoadMore(networkEid, messageEid, 0))
    }

    /**
     * The caller supplies offset. Nothing here checks it against isLastPage or isLoading.
     */
    fun loadMore(networkEid: String, messageEid: String, offset: Int) {
        postAction(MessageRecipientsListAction.LoadMore(networkEid, messageEid, offset))
    }
}
