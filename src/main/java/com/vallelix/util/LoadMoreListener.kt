/*
 * Each scroll calls trigger, which fires onLoadMore at most once until the caller clears
 * isLoading, and does nothing while hasMore is false. The caller owns both flags and must reset
 * isLoading after every page, or no further page loads.
 */
package com.vallelix.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener for paged lists: once the last visible row comes within [VISIBLE_THRESHOLD]
 * rows of the end of the adapter, it calls onLoadMore, unless a load is running or there is
 * nothing more to load. Calling onLoadMore marks it loading until the caller says otherwise.
 */
class LoadMoreListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * The setters get other JVM names because setLoading and setHasMore below already use those
     * names.
     */
    @set:JvmName("updateLoading")
    var isLoading: Boolean = false

    /**
     * True until the caller says the last page is loaded.
     */
    @set:JvmName("updateHasMore")
    var hasMore: Boolean = true

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        trigger(recyclerView)
    }

    /**
     * Checks now, without waiting for a scroll, e.g. when a page doesn't fill the list.
     */
    fun trigger(recyclerView: RecyclerView) {
        if (isLoading || !hasMore) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = adapter.itemCount
        if (itemCount == 0) return

        // With 20 items the threshold position is 20 - 1 - 5 = 14, so loading starts once row 14
        // or a later row is visible.
        if (layoutManager.findLastVisibleItemPosition() >= itemCount - 1 - VISIBLE_THRESHOLD) {
            // The flag is set before the callback, so scrolls during onLoadMore cannot fire it
            // twice.
            isLoading = true
            onLoadMore()
        }
    }

    companion object {
        private const val VISIBLE_THRESHOLD = 5
    }
}
