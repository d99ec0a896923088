/*
 * Shows the featured links and files for a network, or for one group in it, and switches between
 * content, loading, error and empty layouts. The factory methods set the ids. onViewCreated
 * injects dependencies, wires the RecyclerView and its click delegates, gets the activity-scoped
 * view model, then subscribes and starts loading. Each FeaturedState goes to onChanged, which
 * first handles the download-failure, navigation and invalid-URL fields and then picks one layout.
 * Item clicks and the retry button call back into the view model with the stored ids.
 */
package com.vallelix.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.DividerDelegate
import com.vallelix.controller.adapter.delegates.FileDelegate
import com.vallelix.controller.adapter.delegates.LinkDelegate
import com.vallelix.controller.adapter.delegates.Title
import com.vallelix.controller.adapter.delegates.TitleDelegate
import com.vallelix.extensions.setVisible
import com.vallelix.extensions.toUri
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.activities.ActivityConfigurationReceiver
import com.vallelix.ui.activities.SimpleFragmentContainerActionListener
import com.vallelix.ui.models.FileUiModel
import com.vallelix.ui.state.UiStateRender
import com.vallelix.ui.view.FabState
import com.vallelix.util.PermissionUtil
import com.vallelix.util.argument
import com.vallelix.util.argumentOrNull
import com.vallelix.viewmodel.featured.FeaturedState
import com.vallelix.viewmodel.featured.FeaturedViewModel
import com.vallelix.viewmodel.featured.LinkUiModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_featured.view.*
import nl.vallelix.mymolex.R

class FeaturedFragment : Fragment(), UiStateRender<FeaturedState>, Observer<FeaturedState>, SimpleFragmentContainerActionListener {
    /**
     * Required id, set only through the factory methods; a groupEid of null means the
     * network-level featured list is requested.
     */
    private var networkEid: String by argument()
    private var groupEid: String? by argumentOrNull()
    /**
     * Created with the fragment, but its delegates are only registered in onViewCreated, before
     * any items are set.
     */
    private val adapter = DelegatableAdapter()

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    lateinit var viewModel: FeaturedViewModel

    companion object {
        @JvmField
        val FULL_TAG: String = FeaturedFragment::class.java.name

        @JvmStatic
        fun networkFeatured(networkEid: String) = FeaturedFragment().apply {
            this.networkEid = networkEid
        }

        @JvmStatic
        fun groupFeatured(networkEid: String, groupEid: String) = FeaturedFragment().apply {
            this.networkEid = networkEid
            this.groupEid = groupEid
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_featured, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AndroidSupportInjection.inject(this)

        requireView().recyclerView.layoutManager = LinearLayoutManager(activity)
        requireView().recyclerView.itemAnimator = DefaultItemAnimator()
        requireView().recyclerView.adapter = adapter

        requireActivity().let { activity ->
            adapter.addDelegate(DividerDelegate(activity))

            // A file tap starts a download only when ensureStoragePermission returns true;
            // otherwise the tap does nothing here.
            adapter.addDelegate(FileDelegate { file ->
                if (PermissionUtil.ensureStoragePermission(requireActivity())) {
                    viewModel.downloadFile(file, networkEid)
                }
            })

            adapter.addDelegate(LinkDelegate(activity) { link ->
                viewModel.openLink(link)
            })

            adapter.addDelegate(TitleDelegate(activity))

            requireView().retryButton.setOnClickListener {
                viewModel.loadData(networkEid, groupEid)
            }

            // Scoped to the activity rather than the fragment, so the instance outlives this
            // fragment's view. The click listeners above read viewModel only when invoked, after
            // this assignment.
            viewModel = ViewModelProviders.of(activity, viewModelsFactory).get(FeaturedViewModel::class.java)
        }

        // Tied to viewLifecycleOwner, so observation ends with the view; both calls need viewModel
        // already assigned.
        viewModel.observeUiState(viewLifecycleOwner, this)
        viewModel.initFeatured(networkEid, groupEid)
    }

    override fun onChanged(state: FeaturedState?) {
        state?.apply {
            // These fields are handled before the layout choice, so a snackbar or navigation
            // happens whatever layout follows.
            if (fileDownloadFailed.get(this) != null) Snackbar.make(requireNotNull(view), R.string.ERROR_DOWNLOAD_FAILED, Snackbar.LENGTH_SHORT).show()

            navigateToUrl.get(this)?.let { requireActivity().startActivity(Intent(Intent.ACTION_VIEW, it.toUri())) }

            if (nonValidUrl.get(this) != null) Snackbar.make(requireNotNull(view), R.string.GENERAL_ERROR_DESCRIPTION, Snackbar.LENGTH_SHORT).show()

            // Items take priority over isLoading and isError: a loading state that still has items
            // shows them. Without items, loading wins over error, and a null state falls back to
            // the empty layout.
            if (!isEmpty) showContent(files, links) else
                when {
                    isLoading -> showLoadingView()
                    isError -> showErrorView()
                    else -> showEmptyView()
                }
        } ?: showEmptyView()
    }

    private fun showContent(files: List<FileUiModel>, links: List<LinkUiModel>) {
        // Order is links title, links, divider (only when both lists have items), files title,
        // files. With 1 link and 1 file this gives 5 nodes: Title, link, Divider, Title, file.
        // With 2 links and no files it gives 3: Title, link, link.
        val nodes = mutableListOf<Any>()

        links.count().takeIf { it != 0 }?.let {
            nodes.add(Title(getString(R.string.FEATURED_LINKS_TITLE)))
        }
        nodes.addAll(links)

        if (links.isNotEmpty() && files.isNotEmpty()) {
            nodes.add(DividerDelegate.Divider)
        }

        files.count().takeIf { it != 0 }?.let {
            nodes.add(Title(getString(R.string.FEATURED_FILES_TITLE)))
        }
        nodes.addAll(files)

        // toList passes a new read-only list to the adapter instead of the mutable builder.
        adapter.setItems(nodes.toList())

        // Each show method makes exactly one of the four layouts visible and hides the other
        // three.
        requireView().recyclerView.setVisible(true)
        requireView().errorLayout.setVisible(false)
        requireView().loadingLayout.setVisible(false)
        requireView().emptyLayout.setVisible(false)
    }

    private fun showErrorView() {
        requireView().errorLayout.setVisible(true)
        requireView().loadingLayout.setVisible(false)
        requireView().recyclerView.setVisible(false)
        requireView().emptyLayout.setVisible(false)
    }

    private fun showLoadingView() {
        requireView().loadingLayout.setVisible(true)
        requireView().errorLayout.setVisible(false)
        requireView().recyclerView.setVisible(false)
        requireView().emptyLayout.setVisible(false)
    }

    private fun showEmptyView() {
        requireView().emptyLayout.setVisible(true)
        requireView().errorLayout.setVisible(false)
        requireView().loadingLayout.setVisible(false)
        requireView().recyclerView.setVisible(false)
    }

    /**
     * Sends this screen's title and fixed settings to the activity whenever it asks; the arguments
     * are positional, as ActivityConfiguration's constructor defines them.
     */
    override fun onUpdateRequired(receiver: ActivityConfigurationReceiver) {
        receiver.update(ActivityConfiguration(
            getString(R.string.FEATURED_SCREEN_TITLE),
            4.0f,
            FabState.NONE,
            false,
            false))
    }
}
