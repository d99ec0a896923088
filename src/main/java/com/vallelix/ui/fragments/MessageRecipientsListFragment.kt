/*
 * Pages through a message's recipients with MessageRecipientsListViewModel and shows them through
 * a DelegatableAdapter with RecpientItemDelegate. initRecipients starts the list once observing
 * has begun. The scroll listener asks loadMore for the next page from the current item count, and
 * onChanged copies the items, the loading flag and the last-page flag back. Those two flags keep
 * the listener from asking while a page loads or after the last page.
 */
package com.vallelix.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.RecpientItemDelegate
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.setVisible
import com.vallelix.model.domain.RecipientModel
import com.vallelix.ui.activities.GroupActivity
import com.vallelix.ui.activities.profile.user.UserActivity
import com.vallelix.ui.models.RecipientItemUiModel
import com.vallelix.usecase.StringProvider
import com.vallelix.util.UiUtils
import com.vallelix.util.argument
import com.vallelix.viewmodel.recipeints.MessageRecipientsListState
import com.vallelix.viewmodel.recipeints.MessageRecipientsListViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nl.vallelix.mymolex.R

/**
 * The recipients of one message, a page at a time: the next page loads when the list is
 * scrolled near its end. Tapping a user or group opens it.
 */
class MessageRecipientsListFragment : Fragment(), Observer<MessageRecipientsListState> {

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    private lateinit var viewModel: MessageRecipientsListViewModel

    private var networkEid: String by argument()
    private var messageEid: String by argument()

    private val recipientsAdapter = DelegatableAdapter()
    private var isLoading = false
    /**
     * Starts true; onChanged then sets it to the opposite of isLastPage.
     */
    private var hasMore = true

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_message_recipients_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recipientsAdapter.addDelegate(RecpientItemDelegate(::openRecipient))
        val layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(nl.vallelix.vallelix.R.id.recipientsRecyclerView).apply {
            this.layoutManager = layoutManager
            adapter = recipientsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // With 30 rows and a margin of 5, a last visible position of 25 or more asks
                    // for the page from offset 30.
                    if (!isLoading && hasMore &&
                        layoutManager.findLastVisibleItemPosition() >= recipientsAdapter.items.size - SCROLL_POSITION_MARGIN
                    ) {
                        // Set at once so the same page is not asked for twice; the next state
                        // overwrites it.
                        isLoading = true
                        viewModel.loadMore(networkEid, messageEid, recipientsAdapter.items.size)
                    }
                }
            })
        }
        // Colours the progress bar before any state can show it.
        UiUtils.setDefaultProgressBarColor(view.findViewById(nl.vallelix.vallelix.R.id.recipientsProgressBar))

        viewModel = ViewModelProviders.of(this, viewModelsFactory).get(MessageRecipientsListViewModel::class.java)
        viewModel.observeUiState(viewLifecycleOwner, this)
        // Called after observing starts, so the first states reach onChanged.
        viewModel.initRecipients(networkEid, messageEid)
    }

    override fun onChanged(state: MessageRecipientsListState?) {
        if (state == null) return
        // The loading flag from the state ends the one set by the scroll listener.
        isLoading = state.isLoading
        hasMore = !state.isLastPage
        recipientsAdapter.setItems(state.items)
        // Unlike the adapter and the flags, the progress bar is touched only while the view
        // exists.
        view?.findViewById<ProgressBar>(nl.vallelix.vallelix.R.id.recipientsProgressBar)?.setVisible(state.isLoading)
        // An error carried by the state goes to ErrorHandler with the host activity.
        state.error.get(state)?.let { ErrorHandler.handleError(requireActivity(), it) }
    }

    private fun openRecipient(item: RecipientItemUiModel) {
        val recipient = item.recipient
        // Only users and groups open a screen; a tap on any other recipient type does nothing.
        when (recipient.type) {
            RecipientModel.Type.USER -> startActivity(UserActivity.getStartIntent(requireContext(), networkEid, recipient.eid))
            RecipientModel.Type.GROUP -> startActivity(GroupActivity.getStartIntent(requireContext(), networkEid, recipient.eid))
            else -> Unit
        }
    }

    companion object {
        /**
         * The next page is asked for once the last visible row is this close to the end.
         */
        private const val SCROLL_POSITION_MARGIN = 5

        /**
         * Both eids go into the arguments and are read back in onViewCreated.
         */
        @JvmStatic
        fun newInstance(networkEid: String, messageEid: String) = MessageRecipientsListFragment().apply {
            this.networkEid = networkEid
            this.messageEid = messageEid
        }
    }
}
