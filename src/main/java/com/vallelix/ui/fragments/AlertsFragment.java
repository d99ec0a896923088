/*
 * Shows the alert list of one network, with a presenter driving the content and the fragment
 * acting as its view. Injection in onAttach sets the presenter. onViewCreated wires the list, its
 * adapter delegate and pull-to-refresh. onStart gives the presenter the network id, binds, and
 * signals that the view is ready, and onStop unbinds. The presenter pushes a whole list through
 * showAlerts, then reports inserts, updates and removals by position; the insert and update
 * callbacks copy those ranges from the stored list into the adapter. The presenter also chooses
 * where a tapped alert leads, and the fragment turns that into an activity launch or a snackbar.
 * As a container page, the fragment reloads when it is shown again and reports its title and FAB
 * state.
 */
package com.vallelix.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.vallelix.api.error.ApiError;
import com.vallelix.controller.adapter.DelegatableAdapter;
import com.vallelix.controller.adapter.delegates.AlertAdapterDelegate;
import com.vallelix.error.ErrorHandler;
import com.vallelix.model.Alert;
import com.vallelix.model.AppEntry;
import com.vallelix.ui.activities.ActivityConfiguration;
import com.vallelix.ui.activities.ActivityConfigurationReceiver;
import com.vallelix.ui.activities.EventDetailActivity;
import com.vallelix.ui.activities.FragmentContainerActionListener;
import com.vallelix.ui.activities.GroupActivity;
import com.vallelix.ui.activities.NewsDetailActivity;
import com.vallelix.ui.activities.UpdateDetailActivity;
import com.vallelix.ui.activities.WebAppActivity;
import com.vallelix.ui.activities.alerts.AlertsPresenter;
import com.vallelix.ui.activities.alerts.AlertsView;
import com.vallelix.ui.activities.polls.PollDetailActivity;
import com.vallelix.ui.activities.profile.user.UserActivity;
import com.vallelix.ui.fragments.alerts.AlertFormatter;
import com.vallelix.ui.view.FabAction;
import com.vallelix.ui.view.FabState;
import com.vallelix.util.NavigationUtils;
import com.vallelix.util.NetworkColors;
import com.vallelix.util.SpannableStringFormatter;
import com.vallelix.util.UiUtils;
import com.vallelix.util.UrlUtils;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

import nl.vallelix.mymolex.R;

public class AlertsFragment extends Fragment implements AlertsView, DelegatableAdapter.ItemBoundListener, FragmentContainerActionListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String FULL_TAG = AlertsFragment.class.getName();

    @Inject
    AlertsPresenter presenter;

    private View emptyView;
    private RecyclerView recyclerView;
    private DelegatableAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar progressBar;

    /**
     * onShown sets this and onReshown clears it, so returning to the page triggers at most one
     * loadAnyway for each onShown.
     */
    private boolean isReloadNeeded = false;
    private String networkEid;
    /**
     * The last list given to showAlerts. onItemsAdded and onItemsUpdated read ranges from it by
     * index, so it must already hold the new state when the presenter fires those callbacks.
     */
    private List<Alert> alerts;

    /**
     * The id travels in the argument bundle under "NETWORK_EID" so it survives fragment
     * recreation, and onCreateView reads it back from there.
     */
    public static AlertsFragment getInstance(String networkEid) {
        AlertsFragment fragment = new AlertsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("NETWORK_EID", networkEid);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_alerts, container, false);

        // The fragment must carry the arguments that getInstance sets. If the id is null or empty,
        // the fragment fails at once with IllegalArgumentException instead of loading with no
        // network.
        networkEid = getArguments().getString("NETWORK_EID");

        if (TextUtils.isEmpty(networkEid)) {
            throw new IllegalArgumentException("Argument networkEid has to be specified.");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.horizontalProgressBar);
        emptyView = view.findViewById(R.id.emptyViewLayout);
        recyclerView = view.findViewById(R.id.alerts_list_recycler_view);
        refreshLayout = view.findViewById(R.id.pullToRefreshLayout);

        // The progress bar and empty view both start hidden and appear only when the presenter
        // reports loading or an empty result.
        UiUtils.setDefaultProgressBarColor(progressBar);
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        refreshLayout.setOnRefreshListener(this);

        // Must run before setAdapter because it creates the adapter. The presenter is already
        // injected in onAttach, so the delegate receives a non-null presenter.
        initDependencies();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        // Pull-to-refresh starts only when the visible content is already at its top.
        // canScrollVertically(-1) returning true means the content can still scroll up, so the
        // gesture scrolls instead. When the list is hidden behind the empty view, the check falls
        // to the child that SwipeRefreshLayout passes in, and a null child allows the refresh.
        refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    return recyclerView.canScrollVertically(-1);
                } else {
                    return child != null && child.canScrollVertically(-1);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes first so the presenter field is set before any later lifecycle step or
        // view setup reads it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The network id must be set before bind and onViewReady, because those are what start
        // loading for that network.
        presenter.setNetworkEid(networkEid);
        presenter.bind(this);
        presenter.onViewReady();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unbinding on stop keeps the presenter from calling back into the views while the
        // fragment is not started; onStart binds again.
        presenter.unbind();
    }

    private void initDependencies() {
        // The alert delegate receives the toolbar background colour as its accent, the presenter
        // for item interactions, and a formatter built on the current context.
        int accentColor = NetworkColors.getInstance().getToolbarBgColor();
        AlertFormatter alertFormatter = new AlertFormatter(new SpannableStringFormatter(), requireContext());
        AlertAdapterDelegate delegate = new AlertAdapterDelegate(presenter, accentColor, alertFormatter);

        adapter = new DelegatableAdapter().addDelegate(delegate);
        adapter.setItemBoundListener(this);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // While the pull-to-refresh spinner is active, the horizontal bar is left exactly as it
        // is, whether shown or hidden, so loading updates never show both indicators at once.
        if (!refreshLayout.isRefreshing()) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setRefreshingVisible(boolean visible) {
        refreshLayout.setRefreshing(visible);
    }

    @Override
    public void showAlerts(List<Alert> alerts) {
        this.alerts = alerts;
        adapter.setItems(alerts);
    }

    private void handleError(Throwable error) {
        FragmentActivity activity = getActivity();

        // When the fragment is detached there is no activity to show a message on, so the error is
        // dropped.
        if (activity == null) {
            return;
        }

        // Only scheduled maintenance gets special handling: an indefinite snackbar whose retry
        // calls presenter.load(true). Every other API error code, and every non-API throwable,
        // goes to the shared ErrorHandler.
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            switch (apiError.getCode()) {
                case DOWN_FOR_SCHEDULED_MAINTENANCE:
                    final Snackbar maintenance = Snackbar.make(getView().getRootView().findViewById(android.R.id.content), R.string.ERROR_CODE_5000, Snackbar.LENGTH_INDEFINITE);
                    maintenance.setAction(R.string.RETRY_BUTTON_TITLE, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.load(true);
                        }
                    });
                    maintenance.show();
                    break;
                default:
                    ErrorHandler.handleError(activity, error);
            }
        } else {
            ErrorHandler.handleError(activity, error);
        }
    }

    @Override
    public void hideEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable error) {
        // Only the horizontal bar is hidden here. The pull-to-refresh spinner is left to
        // setRefreshingVisible.
        progressBar.setVisibility(View.GONE);
        handleError(error);
    }

    @Override
    public void onItemsAdded(int positionStart, int itemCount) {
        // Copies alerts[positionStart, positionStart + itemCount) and appends it to the end of the
        // adapter's list. For example, start 10 and count 5 append alerts 10 to 14. The
        // notification therefore only matches the data when positionStart equals the adapter's
        // current size.
        adapter.getItems().addAll(alerts.subList(positionStart, positionStart + itemCount));
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRemoved(int position) {
        adapter.removeItem(position);
    }

    @Override
    public void onItemsUpdated(int positionStart, int itemCount) {
        // Overwrites each changed index with the entry at the same index of the stored list. For
        // example, start 3 and count 2 replace items 3 and 4. The adapter list must already be at
        // least positionStart + itemCount long.
        for (int i = positionStart; i < positionStart + itemCount; i++) adapter.getItems().set(i, alerts.get(i));
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void showGroupInviteAccepted(final String groupEid) {
        // The snackbar is attached to the window's content view rather than this fragment's view,
        // so it sits at the bottom of the whole screen.
        Snackbar inviteAccepted = Snackbar.make(getView().getRootView().findViewById(android.R.id.content), R.string.NOTIFICATION_ALERT_GROUP_INVITATION_ACCEPTED, Snackbar.LENGTH_LONG);
        inviteAccepted.setAction(R.string.GROUP_OPEN_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onGroupInviteAcceptedMessageClicked(groupEid);
            }
        });
        inviteAccepted.show();
    }

    @Override
    public void showGroupInviteDeclined(final String groupEid, boolean showOpenGroupButton) {
        Snackbar inviteDeclined = Snackbar.make(getView().getRootView().findViewById(android.R.id.content), R.string.NOTIFICATION_ALERT_GROUP_INVITATION_DECLINED, Snackbar.LENGTH_LONG);
        // The open-group action is added only when the presenter asks for it; otherwise the
        // snackbar is text only.
        if (showOpenGroupButton) {
            inviteDeclined.setAction(R.string.GROUP_OPEN_BUTTON, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onGroupInviteDeclinedMessageClicked(groupEid);
                }
            });
        }
        inviteDeclined.show();
    }

    @Override
    public void navigateToNews(String feedItemEid) {
        startActivity(NewsDetailActivity.getIntent(getActivity(), networkEid, feedItemEid, false));
    }

    @Override
    public void navigateToPoll(String pollEid) {
        startActivity(PollDetailActivity.getIntent(requireContext(), networkEid, pollEid, false));
    }

    @Override
    public void navigateToUpdate(String updateEid) {
        startActivity(UpdateDetailActivity.Companion.getIntent(getActivity(), networkEid, updateEid, false));
    }

    @Override
    public void navigateToEvent(String eventEid) {
        startActivity(EventDetailActivity.Companion.getIntent(getActivity(), networkEid, eventEid, false));
    }

    @Override
    public void navigateToGroup(String groupEid) {
        startActivity(GroupActivity.getStartIntent(getActivity(), networkEid, groupEid));
    }

    @Override
    public void navigateToUser(String userEid) {
        startActivity(UserActivity.getStartIntent(getActivity(), networkEid, userEid));
    }

    @Override
    public void navigateToApp(AppEntry appEntry, String openEid, String openType) {
        // Only the three listed app types do anything. Any other type leaves the switch without
        // opening anything or showing feedback.
        switch (appEntry.getAppType()) {
            case INTERNAL_WEB:
                // open web app internally
                Intent intent = WebAppActivity.getStartIntent(getContext(), networkEid, appEntry.getAppId(), openEid, "main", openType);
                startActivity(intent);
                break;
            case EXTERNAL_WEB:
                // open web app externally
                String externalUrl = UrlUtils.addQueryParam(appEntry.getExternalUrl(), "data", openType);
                NavigationUtils.loadExternalWebApp(getActivity(), openEid, externalUrl, networkEid);
                break;
            case EXTERNAL_ANDROID:
                // open android app
                boolean appOpened = NavigationUtils.launchAndroidApp(getActivity(), appEntry.getExternalUrl(), appEntry.getFallbackUrl(), openType);

                // launchAndroidApp reports whether anything opened, using the fallback URL as a
                // second option. If it returns false, the user sees a generic error toast.
                if (!appOpened) {
                    Toast.makeText(getActivity(), R.string.GENERAL_ERROR_DESCRIPTION, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onPositionBound(int position) {
        // Reports each bound adapter position to the presenter, which decides what, if anything,
        // that triggers.
        presenter.onItemBound(position);
    }

    @Override
    public void onRefresh() {
        presenter.onRefreshRequested();
    }

    @Override
    public void onShown() {
        isReloadNeeded = true;
    }

    @Override
    public void onReshown() {
        // Reloads only if onShown ran since the last reload. The flag is cleared afterwards, so
        // repeated re-shows without a new onShown do nothing.
        if (isReloadNeeded) {
            presenter.loadAnyway();
            isReloadNeeded = false;
        }
    }

    @Override
    public void onUpdateRequired(ActivityConfigurationReceiver receiver) {
        // The page title comes from the notifications menu string, and FabState.NONE means no
        // floating action button is shown for this page.
        receiver.update(new ActivityConfiguration(
                getString(R.string.MENU_ITEM_NOTIFICATIONS),
                4.0F,
                FabState.NONE.INSTANCE,
                false
        ));
    }

    @Override
    public void onFabClicked(FabAction action) {
        //do nothing here
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press and key events unconsumed, so the container
        // handles them.
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode) {
        return false;
    }
}
