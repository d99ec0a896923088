/*
 * Drives a paged news list for one network. The view is attached with bind and the network id set;
 * initialize then fetches the first page through the list use case, and scrolling near the end
 * fetches further pages starting from the last item's creation date. Each page lands in the shared
 * items list, and the loading and completeness flags gate further requests. After a detail screen
 * has been opened, later initialize calls re-read that message from cache to update or remove its
 * row. Recipient groups decide whether the compose action is enabled.
 */
package com.vallelix.ui.activities.news.list

import android.os.Handler
import com.vallelix.api.error.LocalError
import com.vallelix.controller.recipient.RecipientsHelper
import com.vallelix.model.Group
import com.vallelix.model.Message
import com.vallelix.model.domain.MessageModel
import com.vallelix.storage.repository.CacheOptions
import com.vallelix.storage.repository.message.MessageRepository
import com.vallelix.usecase.GetNetworkUseCase
import com.vallelix.usecase.GetNewsDetailUseCase
import com.vallelix.usecase.GetNewsListUseCase
import com.vallelix.util.Logger
import com.vallelix.viewmodel.RecipientModel
import java.util.Date

class NewsListPresenter(
    private val useCase: GetNewsListUseCase,
    private val detailsUseCase: GetNewsDetailUseCase,
    private val getNetworkUseCase: GetNetworkUseCase,
    private val logger: Logger
) {
    /**
     * Nullable so that callbacks arriving after unbind either skip their view work or return
     * early.
     */
    private var view: NewsListView? = null

    /**
     * Set before every request and cleared on success or failure, so a scroll during a fetch
     * starts no second request.
     */
    private var isLoading = false
    /**
     * Only becomes true when a page arrives while a view is attached; until then initialize keeps
     * loading the first page.
     */
    private var isInitialized = false
    /**
     * True once a page comes back with fewer than LOADING_COUNT items, which stops further lazy
     * loading until a refresh yields a full page.
     */
    private var isComplete = false

    private var items: MutableList<Message> = mutableListOf()
    /**
     * Eid of the last opened message; it is never cleared here, so every later initialize re-reads
     * it from cache.
     */
    private var messageToUpdate: String? = null

    /**
     * Must be set before loading, otherwise loads return without a request or a loading indicator.
     */
    private var networkEid: String? = null

    private var defaultRecipient: RecipientModel? = null

    fun bind(view: NewsListView) {
        this.view = view
    }

    fun unbind() {
        this.view = null
    }

    fun setNetworkEid(networkEid: String) {
        this.networkEid = networkEid
    }

    /**
     * The first branch also covers repeat calls before any page has arrived; while a load is still
     * running, it falls through to the cache update instead.
     */
    fun initialize() {
        logger.setTag(NewsListPresenter::class.java.simpleName)

        val messageToUpdate = messageToUpdate
        if (!isInitialized && !isLoading) {
            loadNews(null, true)
            return
        } else if (messageToUpdate != null && messageToUpdate.isNotEmpty()) {
            updateMessageFromCache(messageToUpdate)
            return
        }
    }

    /**
     * A null from asks for the first page. The flags are untouched if no network id or view is
     * present, so the call is simply lost.
     */
    private fun loadNews(from: Date?, forceRefresh: Boolean) {
        val networkEid = networkEid ?: return
        val view = view ?: return

        isLoading = true
        view.showLoading()

        useCase.getNews(networkEid, from, LOADING_COUNT, forceRefresh, object : GetNewsListUseCase.Listener {
            override fun onSuccess(news: List<Message>) {
                onLoadSuccess(forceRefresh, news.toMutableList())
            }

            override fun onFailure(throwable: Throwable) {
                onLoadFailure(throwable)
            }
        })
    }

    /**
     * The initial argument receives forceRefresh, so refreshes replace the list and lazy loads
     * append to it. For example, a page of 10 leaves isComplete false, while a page of 7 sets it.
     */
    private fun onLoadSuccess(initial: Boolean, items: MutableList<Message>) {
        isLoading = false

        // Items are only replaced or appended while a view is attached. A page that arrives after
        // unbind is dropped and leaves the list uninitialized, so the next initialize loads it again.
        view?.let {
            isInitialized = true
            it.hideLoading()

            isComplete = items.size < LOADING_COUNT

            if (initial) {
                this.items = items
            } else {
                this.items.addAll(items)
            }

            if (this.items.isEmpty()) {
                it.showEmptyView()
            } else {
                it.hideEmptyView()
                it.showItems(this.items)
            }
        }
    }

    /**
     * Failure leaves isInitialized unchanged, so the next initialize retries the first page.
     */
    private fun onLoadFailure(e: Throwable) {
        isLoading = false

        view?.let {
            it.hideLoading()
            it.showError(e)
        }
    }

    /**
     * The recipient is only built when the default group has an eid, and the view's activity state
     * follows whether one exists.
     */
    fun onRecipientGroupsInitialized(groups: List<Group>) {
        val networkEid = networkEid ?: run {
            logger.report("networkEid not set yet")
            return
        }

        val defaultRecipientGroup = RecipientsHelper.getDefaultRecipientGroup(
            groups, networkEid, getNetworkUseCase, MessageModel.Type.NEWS
        )

        defaultRecipient = defaultRecipientGroup?.group?.eid?.let {
            val parent = defaultRecipientGroup.group.parent
            RecipientModel(
                defaultRecipientGroup.group.eid,
                defaultRecipientGroup.group.type,
                defaultRecipientGroup.group.name,
                parent?.name,
                defaultRecipientGroup.isSingleRecipient
            )
        }

        view?.updateActivity(defaultRecipient != null)
    }

    /**
     * For example, with 20 items and the last visible index 16, 20 minus 16 is 4, which is below
     * 5, so the next page is loaded from the created date of item 19.
     */
    fun onListScrolled(lastVisibleItem: Int) {
        if (!isComplete && !isLoading && items.size - lastVisibleItem < LAZY_LOADING_TRIGGER) {
            loadNews(items[items.size - 1].created, false)
        }
    }

    /**
     * forceRefresh makes the result replace the current items rather than append.
     */
    fun onRefreshRequested() {
        loadNews(null, true)
    }

    fun onNewsItemClicked(message: Message) {
        val networkEid = networkEid ?: return
        val view = view ?: return

        // Remembered so that returning to the list refreshes this row from cache.
        messageToUpdate = message.eid
        view.navigateToNewsDetails(networkEid, message.eid)
    }

    fun onActivityUpdateRequired() {
        view?.updateActivity(defaultRecipient != null)
    }

    private fun updateMessageFromCache(messageEid: String) {
        val networkEid = networkEid ?: return

        // CACHE_ONLY keeps this a local read; a NOT_FOUND error from the cache is taken to mean
        // the message was deleted.
        detailsUseCase.getNewsDetails(networkEid, messageEid, CacheOptions.CACHE_ONLY, object : GetNewsDetailUseCase.Listener {
            override fun onSuccess(newsItem: Message, resultOrigin: MessageRepository.ResultOrigin) {
                notifyItemUpdated(newsItem)
            }

            override fun onFailure(throwable: Throwable) {
                onUpdateMessageFailure(throwable, messageEid)
            }
        })
    }

    /**
     * Other LocalError codes are ignored silently, and any other error is shown.
     */
    private fun onUpdateMessageFailure(e: Throwable, messageEid: String) {
        view?.let { view ->
            when (e) {
                is LocalError -> when (e.code) {
                    LocalError.Code.NOT_FOUND -> notifyItemDeleted(messageEid)
                    else -> {
                    }
                }
                else -> view.showError(e)
            }
        }
    }

    /**
     * A linear scan returns the first matching index, or -1 when the eid is not in the current
     * list.
     */
    private fun getItemPosition(eid: String): Int {
        items.forEachIndexed { index, message ->
            if (message.eid == eid) return index
        }

        return -1
    }

    private fun notifyItemUpdated(updatedItem: Message) {
        val itemPosition = getItemPosition(updatedItem.eid)
        // The message may no longer be listed, for example after a refresh replaced the items.
        if (itemPosition == -1) return

        items[itemPosition] = updatedItem
        view?.updateItem(updatedItem, itemPosition)
    }

    private fun notifyItemDeleted(messageEid: String) {
        val itemPosition = getItemPosition(messageEid)
        if (itemPosition == -1) return

        items.removeAt(itemPosition)
        view?.removeItem(itemPosition)
    }

    fun onFabClicked() {
        val networkEid = networkEid ?: return
        // The FAB does nothing until onRecipientGroupsInitialized has resolved a default
        // recipient.
        val defaultRecipient = defaultRecipient ?: return

        view?.navigateToComposeNews(networkEid, defaultRecipient)
    }

    fun onNewsItemCreated(refreshDelay: Long) {
        // Handler() binds to the calling thread's Looper. If the view has been unbound by the time
        // the delay ends, the refresh finds no view and returns.
        Handler().postDelayed(
            object : Runnable {
                override fun run() {
                    onRefreshRequested()
                }
            },
            refreshDelay
        )
    }

    companion object {
        /**
         * Page size, which is also the threshold that marks the list complete.
         */
        private const val LOADING_COUNT = 10
        /**
         * Number of rows from the end at which the next page is requested.
         */
        private const val LAZY_LOADING_TRIGGER = 5
    }
}
