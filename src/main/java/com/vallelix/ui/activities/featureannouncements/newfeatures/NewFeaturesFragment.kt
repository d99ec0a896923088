/*
 * Shows a paged list of new features for one network and reacts to view model state. On view
 * creation it wires a DelegatableAdapter with NewFeatureDelegate, a LoadMoreListener that asks the
 * view model for the next page, and the RecyclerView, then obtains the view model, observes it and
 * starts loading. Each state delivered to onChanged updates the list by diff, the load-more flags,
 * error handling and the progress bar.
 */
package com.vallelix.ui.activities.featureannouncements.newfeatures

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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.setVisible
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.ui.DividerItemDecoration
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsActivity
import com.vallelix.util.LoadMoreListener
import com.vallelix.util.argument
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nl.vallelix.mymolex.R

class NewFeaturesFragment : Fragment(), Observer<NewFeaturesState> {

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    private lateinit var loadMoreListener: LoadMoreListener
    lateinit var viewModel: NewFeaturesViewModel

    private val newFeaturesAdapter = DelegatableAdapter()

    private var networkEid: String by argument()

    companion object {

        fun newInstance(networkEid: String) = NewFeaturesFragment().apply { this.networkEid = networkEid }
    }

    /**
     * Injection runs before super.onAttach so viewModelsFactory is set before any lifecycle code
     * needs it.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_new_features, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        newFeaturesAdapter.addDelegate(NewFeatureDelegate {
            // Tapping an item opens FeatureAnnouncementsActivity for this network and the tapped
            // feature's eid.
            startActivity(FeatureAnnouncementsActivity.getIntent(requireContext(), networkEid, it.eid, false))
        })

        // Passes the count of items already shown, so with 20 items loaded loadMore gets 20; the
        // lambda reads viewModel, assigned further down, which must be set before the listener
        // first fires.
        loadMoreListener = LoadMoreListener(newFeaturesAdapter, onLoadMore = {
            viewModel.loadMore(networkEid, newFeaturesAdapter.items.size)
        })

        requireView().findViewById<RecyclerView>(R.id.newFeaturesRecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            setHasFixedSize(true)
            adapter = newFeaturesAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), R.id.newFeatureReleaseDateTextView).apply {
                divider?.setTint(requireContext().getColorCompat(R.color.grey_600))
            })
            addOnScrollListener(loadMoreListener)
        }

        viewModel = ViewModelProviders.of(this, viewModelsFactory).get(NewFeaturesViewModel::class.java)
        // Bound to the view lifecycle so updates stop when the view is destroyed and resume on a
        // new view.
        viewModel.observeUiState(viewLifecycleOwner, this)
        viewModel.load(networkEid)
        viewModel.subscribe(networkEid)
    }

    override fun onChanged(uiState: NewFeaturesState?) {
        uiState ?: return

        // Diffing the current items against the new list updates only the changed rows instead of
        // redrawing the whole list.
        newFeaturesAdapter.setItemsWithDiffs(
            uiState.newFeatures, CommonDiffUtilCallback(
                newFeaturesAdapter.items,
                uiState.newFeatures
            )
        )
        // Load-more stays active until the state reports the last page, and is held off while a
        // load is in flight.
        loadMoreListener.setHasMore(!uiState.isLastPage)
        loadMoreListener.setLoading(uiState.isLoading)

        uiState.error[uiState]?.let {
            ErrorHandler.handleError(requireActivity(), it)
        }

        requireView().findViewById<ProgressBar>(R.id.horizontalProgressBar).setVisible(uiState.isLoading)
    }
}
