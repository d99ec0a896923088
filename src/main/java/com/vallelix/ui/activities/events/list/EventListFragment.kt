/*
 * Shows a network's events as a passive view driven by EventsListPresenter. The fragment passes
 * refreshes, filter taps, event taps and row bindings to the presenter. The presenter calls back
 * through EventsListView to show loading, empty, items, header text, errors and navigation. In
 * onViewCreated the presenter is set up in a fixed order: network id, bind, initialize, then any
 * saved filter state. It is unbound in onDestroyView. The filter state survives recreation as a
 * serializable map in the saved instance state.
 */
package com.vallelix.ui.activities.events.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.setVisible
import com.vallelix.model.Message
import com.vallelix.ui.activities.EventDetailActivity
import com.vallelix.usecase.GetEventsListUseCase.PresenceOption
import com.vallelix.usecase.GetEventsListUseCase.SortingOption
import com.vallelix.util.argument

import dagger.android.support.AndroidSupportInjection

import kotlinx.android.synthetic.main.fragment_event_list.*

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

import java.io.Serializable

import javax.inject.Inject

import nl.vallelix.mymolex.R

/**
 * The network's events, grouped by week under header rows, with a filter on time and response.
 */
class EventListFragment : Fragment(), EventsListView {

    @Inject lateinit var presenter: EventsListPresenter

    /**
     * Read and written through the argument delegate. newInstance sets it before the fragment is
     * attached.
     */
    private var networkEid: String by argument()
    /**
     * Belongs to the fragment, not to its view, so the same adapter is reattached when the view is
     * recreated.
     */
    private val adapter = EventsAdapter()

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the presenter is set for every later lifecycle
        // call.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_event_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        eventsRecyclerView.adapter = adapter
        eventsSwipeRefreshLayout.setOnRefreshListener { presenter.onRefreshRequested() }
        eventsFilterTextView.setOnClickListener { presenter.onFilterClicked() }

        // The presenter gets the network before bind and initialize. Restored filter state is
        // handed over only after initialize has run.
        presenter.setNetworkEid(networkEid)
        presenter.bind(this)
        presenter.initialize()
        // The cast checks only for a Map, and a missing entry is skipped by the safe call.
        @Suppress("UNCHECKED_CAST")
        (savedInstanceState?.getSerializable(FILTER_STATE) as? Map<String, Any>)?.let { presenter.onStateRestored(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copied into a HashMap so the bundle gets a Serializable whatever map type savedState
        // returns.
        outState.putSerializable(FILTER_STATE, HashMap(presenter.savedState) as Serializable)
    }

    override fun onDestroyView() {
        // The presenter is released together with the view. A new view binds it again in
        // onViewCreated.
        presenter.unbind()
        super.onDestroyView()
    }

    override fun updateHeader(title: String) {
        eventsFilterTextView.text = title
    }

    override fun showLoading() {
        eventsProgressBar.setVisible(true)
    }

    override fun hideLoading() {
        eventsProgressBar.setVisible(false)
        // Also stops the pull-to-refresh spinner, so both a first load and a swipe refresh end
        // through this one call.
        eventsSwipeRefreshLayout.isRefreshing = false
    }

    override fun showEmptyView() {
        eventsEmptyTextView.setVisible(true)
        // Clears the rows as well, so an empty result doesn't leave the previous list under the
        // empty text.
        adapter.items = emptyList()
    }

    override fun hideEmptyView() {
        eventsEmptyTextView.setVisible(false)
    }

    override fun showItems(items: List<Any>) {
        adapter.items = items
    }

    override fun showError(throwable: Throwable) {
        ErrorHandler.handleError(requireActivity(), throwable)
    }

    /**
     * Asks first for the time filter and then for the response filter; the presenter gets both once
     * the second choice is made.
     */
    override fun navigateToFilterSelection(sortingOption: SortingOption, presenceOption: PresenceOption) {
        // Each dialog preselects the current option by its ordinal, and the chosen index indexes
        // back into the same values() array. Example: picking PAST and then MAYBE calls
        // onFilterUpdated(PAST, MAYBE). Dismissing either dialog without a choice never calls the
        // presenter, so the filter stays as it was.
        val sortings = SortingOption.values()
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(sortings.map { getString(sortingTitle(it)) }.toTypedArray(), sortingOption.ordinal) { sortingDialog, sortingIndex ->
                sortingDialog.dismiss()
                val presences = PresenceOption.values()
                AlertDialog.Builder(requireContext())
                    .setSingleChoiceItems(presences.map { getString(presenceTitle(it)) }.toTypedArray(), presenceOption.ordinal) { presenceDialog, presenceIndex ->
                        presenceDialog.dismiss()
                        presenter.onFilterUpdated(sortings[sortingIndex], presences[presenceIndex])
                    }
                    .show()
            }
            .show()
    }

    override fun navigateToEventDetails(networkEid: String, eventEid: String) {
        startActivity(EventDetailActivity.getIntent(requireContext(), networkEid, eventEid, false))
    }

    /**
     * The when must cover every option, so a new enum value won't build until it gets a title.
     */
    private fun sortingTitle(option: SortingOption) = when (option) {
        SortingOption.UPCOMING -> R.string.EVENTS_FILTER_UPCOMING
        SortingOption.PAST -> R.string.EVENTS_FILTER_PAST
    }

    private fun presenceTitle(option: PresenceOption) = when (option) {
        PresenceOption.ALL -> R.string.EVENTS_FILTER_ALL
        PresenceOption.ATTENDING -> R.string.EVENTS_FILTER_ATTENDING
        PresenceOption.DECLINED -> R.string.EVENTS_FILTER_DECLINED
        PresenceOption.MAYBE -> R.string.EVENTS_FILTER_MAYBE
        PresenceOption.NO_RESPONSE -> R.string.EVENTS_FILTER_NO_RESPONSE
        PresenceOption.CREATED_BY_ME -> R.string.EVENTS_FILTER_CREATED_BY_ME
    }

    /**
     * Header strings get a title row, events a row with their title and start.
     */
    private inner class EventsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Every assignment redraws the whole list with notifyDataSetChanged. There is no diffing.
         */
        var items: List<Any> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * Anything that isn't a Message, such as a header string, becomes a header row.
         */
        override fun getItemViewType(position: Int) = if (items[position] is Message) TYPE_EVENT else TYPE_HEADER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = if (viewType == TYPE_EVENT) R.layout.row_event_list_item else R.layout.row_title
            // An anonymous holder is enough because every bind looks up its views with
            // findViewById.
            return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            if (item is Message) {
                holder.itemView.findViewById<TextView>(R.id.eventTitleTextView).text = item.title
                // Shows a medium date with a short time. The result is null when the event or its
                // start is missing, which leaves the date empty.
                holder.itemView.findViewById<TextView>(R.id.eventDateTextView).text =
                    item.event?.start?.dateTime?.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT))
                holder.itemView.setOnClickListener { presenter.onEventTileClicked(item) }
            } else {
                // Headers show the item's toString, so header strings appear exactly as the
                // presenter built them.
                holder.itemView.findViewById<TextView>(R.id.titleTextView).text = item.toString()
            }
            // Reports every bound position to the presenter, header rows included.
            presenter.onItemBound(position)
        }

        override fun getItemCount() = items.size
    }

    companion object {
        private const val FILTER_STATE = "FILTER_STATE"
        private const val TYPE_HEADER = 0
        private const val TYPE_EVENT = 1

        @JvmStatic
        fun newInstance(networkEid: String) = EventListFragment().apply {
            // Sets the argument-backed networkEid right after the fragment is constructed.
            this.networkEid = networkEid
        }
    }
}
