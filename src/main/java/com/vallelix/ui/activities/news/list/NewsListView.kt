/*
 * Screen contract the news list presenter calls back into: loading and empty states, the whole
 * list or one row by position, errors, and navigation to detail or compose.
 */
package com.vallelix.ui.activities.news.list

import com.vallelix.model.Message
import com.vallelix.viewmodel.RecipientModel

interface NewsListView {
    fun showItems(items: List<Message>)
    fun showEmptyView()
    fun hideEmptyView()
    fun showLoading()
    fun hideLoading()
    fun navigateToNewsDetails(networkEid: String, messageEid: String)
    fun updateItem(updatedItem: Message, itemPosition: Int)
    fun removeItem(itemPosition: Int)
    fun updateActivity(active: Boolean)
    fun showError(throwable: Throwable)
    fun navigateToComposeNews(networkEid: String, recipient: RecipientModel)
}
