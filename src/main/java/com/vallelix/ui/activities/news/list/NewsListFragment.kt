/*
 * Shows a network's news messages in a pull-to-refresh list and passes user actions and lifecycle
 * events to an injected NewsListPresenter. The presenter answers through the NewsListView methods,
 * which toggle loading, the empty state, the items and navigation. The adapter is built in
 * onCreateView and attached to the RecyclerView in onViewCreated. The network id arrives as a
 * fragment argument and reaches the presenter in onAttach, after injection. The presenter is bound
 * in onStart and unbound in onStop. The host's onUpdateRequired call registers for membership
 * initialization, which onDestroy removes.
 */
package com.vallelix.ui.activities.news.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.NewsHeaderAdapterDelegate
import com.vallelix.controller.adapter.delegates.NewsItemAdapterDelegate
import com.vallelix.error.ErrorHandler
import com.vallelix.model.Group
import com.vallelix.model.Message
import com.vallelix.service.MembershipsService
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.activities.ActivityConfigurationReceiver
import com.vallelix.ui.activities.FragmentContainerActionListener
import com.vallelix.ui.activities.NewsDetailActivity
import com.vallelix.ui.activities.compose.ComposeNewsActivity
import com.vallelix.ui.view.FabAction
import com.vallelix.ui.view.FabState
import com.vallelix.util.NetworkColors
import com.vallelix.util.UiUtils
import com.vallelix.viewmodel.RecipientModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_news_list.*

import nl.vallelix.mymolex.R

/**
 * Implements listeners for item binding, item clicks, host-container actions, swipe refresh and
 * membership initialization, so this one object can be registered with each source.
 */
class NewsListFragment :
    Fragment(),
    NewsListView,
    DelegatableAdapter.ItemBoundListener,
    NewsItemAdapterDelegate.OnNewsClicked,
    NewsHeaderAdapterDelegate.OnNewsClicked,
    FragmentContainerActionListener,
    SwipeRefreshLayout.OnRefreshListener,
    MembershipsService.InitializationListener {

    /**
     * Filled by injection in onAttach, so it must not be used before then.
     */
    @Inject lateinit var presenter: NewsListPresenter

    @Inject lateinit var membershipsService: MembershipsService

    /**
     * Stays null until the host calls onUpdateRequired, and updateActivity does nothing while it
     * is null.
     */
    private var activityConfigurationReceiver: ActivityConfigurationReceiver? = null
    private lateinit var adapter: DelegatableAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val networkColors = NetworkColors.getInstance()
        val toolbarBgColor = networkColors.toolbarBgColor

        // Both delegates share the toolbar color. The bound listener reports each bound position,
        // which the presenter receives as scroll progress.
        adapter = DelegatableAdapter()
        adapter.addDelegate(NewsHeaderAdapterDelegate(this, toolbarBgColor))
            .addDelegate(NewsItemAdapterDelegate(this, toolbarBgColor))
            .setItemBoundListener(this)

        return inflater.inflate(R.layout.fragment_news_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UiUtils.setDefaultProgressBarColor(horizontalProgressBar)
        // Starts hidden so that only showLoading reveals it.
        horizontalProgressBar.visibility = View.GONE

        pullToRefreshLayout.setOnRefreshListener(this)

        newsRecyclerView.layoutManager = LinearLayoutManager(view.context)
        newsRecyclerView.adapter = adapter
    }

    override fun onAttach(context: Context) {
        // Injection runs first so the presenter exists before setNetworkEid is called. Without the
        // argument, no network id is passed.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        arguments?.getString("NETWORK_EID")?.let(presenter::setNetworkEid)
    }

    override fun onStart() {
        super.onStart()
        // Binding before initialize gives the presenter a view to call back into while it loads.
        presenter.bind(this)
        presenter.initialize()
    }

    override fun onStop() {
        super.onStop()
        // After unbind, the presenter's results no longer reach views that are off screen.
        presenter.unbind()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in onUpdateRequired.
        membershipsService.removeInitializationListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == COMPOSE_NEWS_REQUEST_CODE) {
            // Cancelled or data-less results are ignored. A missing delay extra reads as 0, and a
            // missing video flag reads as false.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val timeUntilAvailable = data.getLongExtra("time_until_available", 0)
                presenter.onNewsItemCreated(timeUntilAvailable)
                val hasVideo = data.getBooleanExtra("HAS_VIDEO_EXTRA", false)
                if (hasVideo) {
                    val builder = AlertDialog.Builder(
                        requireContext(),
                        R.style.AppCompatAlertDialogStyle
                    )
                    builder.setTitle(R.string.VIDEO_PROCESSING)
                    builder.setMessage(R.string.ALERT_NEWS_PROCESSING_VIDEO)
                    // A null listener means the button only dismisses the dialog.
                    builder.setPositiveButton(R.string.COMPOSE_MESSAGE_CONTINUE_BUTTON, null)
                    builder.create().show()
                }
            }
        }
    }

    override fun onGroupsInitialized(groups: MutableList<Group>) {
        presenter.onRecipientGroupsInitialized(groups)
    }

    override fun onPositionBound(position: Int) {
        presenter.onListScrolled(position)
    }

    override fun onRefresh() {
        presenter.onRefreshRequested()
    }

    override fun showLoading() {
        horizontalProgressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        horizontalProgressBar.visibility = View.GONE
        // Also stops the swipe-refresh spinner, so both indicators end together whichever one
        // started the load.
        pullToRefreshLayout.isRefreshing = false
    }

    override fun showEmptyView() {
        newsRecyclerView.visibility = View.GONE
        emptyViewLayout.visibility = View.VISIBLE
    }

    override fun hideEmptyView() {
        newsRecyclerView.visibility = View.VISIBLE
        emptyViewLayout.visibility = View.GONE
    }

    override fun showItems(news: List<Message>) {
        adapter.setItems(news)
    }

    override fun showError(t: Throwable) {
        // When the fragment is detached, the error is dropped rather than shown.
        if (activity != null) {
            ErrorHandler.handleError(activity, t)
        }
    }

    override fun onNewsItemClicked(news: Message) {
        presenter.onNewsItemClicked(news)
    }

    override fun navigateToNewsDetails(networkEid: String, messageEid: String) {
        if (activity != null) {
            startActivity(
                NewsDetailActivity.getIntent(
                    requireContext(),
                    networkEid,
                    messageEid,
                    false
                )
            )
        }
    }

    override fun navigateToComposeNews(networkEid: String, recipient: RecipientModel) {
        // Does nothing without a context. The compose screen's result returns to onActivityResult
        // under COMPOSE_NEWS_REQUEST_CODE.
        this.context?.let { context ->
            val intent = ComposeNewsActivity.newNewsIntent(context, networkEid, recipient.eid)
            startActivityForResult(intent, COMPOSE_NEWS_REQUEST_CODE)
        }
    }

    override fun updateItem(message: Message, position: Int) {
        adapter.updateItem(message, position)
    }

    override fun removeItem(position: Int) {
        adapter.removeItem(position)
    }

    override fun updateActivity(animateEnter: Boolean) {
        // Pushes the news title and a single news FAB to the host. This is skipped if no receiver
        // has been supplied yet.
        activityConfigurationReceiver?.update(
            ActivityConfiguration(
                getString(R.string.MENU_ITEM_NEWS),
                4f,
                FabState.SINGLE(FabAction.NEWS),
                false
            )
        )
    }

    override fun onUpdateRequired(receiver: ActivityConfigurationReceiver) {
        // Stores the receiver for later updateActivity calls, then subscribes to group
        // initialization before asking the presenter to react.
        activityConfigurationReceiver = receiver
        membershipsService.addInitializationListener(this)

        presenter.onActivityUpdateRequired()
    }

    override fun onFabClicked(fabAction: FabAction) {
        presenter.onFabClicked()
    }

    /**
     * Returning false leaves back presses for the host to handle.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onShown() {}

    override fun onReshown() {}

    override fun onKeyUp(keyCode: Int): Boolean {
        // Returning false leaves key events for the host to handle.
        return false
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the compose screen's result.
         */
        private const val COMPOSE_NEWS_REQUEST_CODE = 1

        @JvmField
        val FULL_TAG: String = NewsListFragment::class.java.name

        @JvmStatic
        fun getInstance(networkEid: String): NewsListFragment {
            // The id is stored under the same "NETWORK_EID" key that onAttach reads back.
            val bundle = Bundle()
            bundle.putString("NETWORK_EID", networkEid)

            val fragment = NewsListFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}
