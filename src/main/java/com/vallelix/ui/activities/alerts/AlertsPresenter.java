/*
 * Drives the alerts screen: it fetches pages of alerts through a use case, keeps the fetched list
 * in memory, pushes list changes and loading state to a bound AlertsView, and turns alert taps
 * into navigation. The view is bound and unbound around its lifecycle, and each asynchronous
 * callback checks whether a view is still bound; if none is, it sets isReloadNeeded so the next
 * onViewReady fetches again. Paging is keyed on the last alert of the previous page, and
 * onItemBound asks for the next page when the list is near its end. Join and leave requests share
 * the isLoading flag with fetches, and taps, refreshes, joins and leaves are refused while it is
 * set.
 */
package com.vallelix.ui.activities.alerts;

import com.vallelix.api.ApiJsonResponseParsers;
import com.vallelix.api.error.ApiError;
import com.vallelix.controller.adapter.delegates.AlertAdapterDelegate;
import com.vallelix.model.Alert;
import com.vallelix.model.AppEntry;
import com.vallelix.model.Application;
import com.vallelix.model.Group;
import com.vallelix.model.Message;
import com.vallelix.model.User;
import com.vallelix.usecase.GetAlertsUseCase;
import com.vallelix.usecase.JoinGroupUseCase;
import com.vallelix.usecase.LeaveGroupUseCase;
import com.vallelix.usecase.MarkAlertReadUseCase;
import com.vallelix.usecase.MarkAlertsReadUseCase;

import java.util.ArrayList;
import java.util.List;

public class AlertsPresenter implements AlertAdapterDelegate.AlertClickListener {

    /**
     * onItemBound loads the next page once fewer than this many items follow the bound position;
     * with 12 alerts held, binding position 11 gives 12 - 11 = 1 < 2 and triggers a load, while
     * position 10 gives 2 and does not.
     */
    private static final int LAZY_LOADING_TRIGGER = 2;
    /**
     * Page size for the first fetch and for every reset; later pages use PAGINATION_LIMIT.
     */
    private static final int INITIAL_LIMIT = 12;
    private static final int PAGINATION_LIMIT = 30;
    private String networkEid;
    /**
     * Starts true so the first onViewReady fetches; set back to true whenever a callback arrives
     * with no view bound, or when a fetch fails with TOS_NOT_ACCEPTED.
     */
    private boolean isReloadNeeded = true;
    /**
     * Set by fetches and by group join or leave requests, and checked by taps, refreshes, joins
     * and leaves.
     */
    private boolean isLoading;
    /**
     * Set only by fetches; onItemBound checks this flag rather than isLoading, so a pending join
     * or leave does not hold back paging.
     */
    private boolean isLoadingAlerts;
    private AlertsView view;
    /**
     * In-memory copy of the shown list; the positions in the view's item callbacks are indices
     * into this list, so each change here is followed by the matching view call.
     */
    private List<Alert> alerts;
    /**
     * Paging cursor: the last alert of the most recent non-empty page, sent so the use case
     * fetches what follows it.
     */
    private Alert lastAlert;
    /**
     * Copied from each successful fetch; once true, onItemBound stops asking for pages until a
     * later fetch reports otherwise.
     */
    private boolean isListComplete;
    private final JoinGroupUseCase joinGroupUseCase;
    private final LeaveGroupUseCase leaveGroupUseCase;
    private final GetAlertsUseCase getAlertsUseCase;
    private final MarkAlertsReadUseCase markAlertsReadUseCase;
    private final MarkAlertReadUseCase markAlertReadUseCase;

    public AlertsPresenter(
            JoinGroupUseCase joinGroupUseCase,
            LeaveGroupUseCase leaveGroupUseCase,
            GetAlertsUseCase getAlertsUseCase,
            MarkAlertsReadUseCase markAlertsReadUseCase,
            MarkAlertReadUseCase markAlertReadUseCase) {

        this.joinGroupUseCase = joinGroupUseCase;
        this.leaveGroupUseCase = leaveGroupUseCase;
        this.getAlertsUseCase = getAlertsUseCase;
        this.markAlertsReadUseCase = markAlertsReadUseCase;
        this.markAlertReadUseCase = markAlertReadUseCase;
        // Starts empty, so updateEmptyView and the size checks in onItemBound and showAlertsAtEnd
        // never see a null list.
        alerts = new ArrayList<>();
    }

    public void setNetworkEid(String networkEid) {
        this.networkEid = networkEid;
    }

    public void bind(AlertsView view) {
        this.view = view;
    }

    public void unbind() {
        this.view = null;
    }

    /**
     * Fetches only when no successful load has happened for a bound view, so coming back to a view
     * that is already filled keeps its list.
     */
    public void onViewReady() {
        if (isReloadNeeded) {
            load(true);
        }
    }

    /**
     * Goes through onRefreshRequested, so it does nothing while a load runs and otherwise starts
     * over from the first page.
     */
    public void loadAnyway() {
        onRefreshRequested();
    }

    public void load(final boolean reset) {
        if (view == null) {
            return;
        }

        isLoading = true;
        isLoadingAlerts = true;
        view.setLoadingVisible(true);

        // A non-reset call with no cursor yet is treated as a first-page fetch, so its result
        // replaces the list instead of being appended.
        final boolean isLoadingPages = !reset && lastAlert != null;
        int limit = isLoadingPages ? PAGINATION_LIMIT : INITIAL_LIMIT;

        // The cursor is sent only when paging; a reset passes null so the fetch starts from the
        // top even while lastAlert is still set.
        getAlertsUseCase.getAlerts(networkEid, isLoadingPages ? lastAlert : null, limit, new GetAlertsUseCase.Listener() {
            @Override
            public void onSuccess(final List<Alert> newAlerts, boolean listComplete) {
                // The view may have been unbound while the request was in flight; the result is
                // dropped and the next onViewReady fetches again.
                if (view == null) {
                    isReloadNeeded = true;
                    return;
                }

                isReloadNeeded = false;
                isLoading = false;
                isLoadingAlerts = false;
                isListComplete = listComplete;
                view.setLoadingVisible(false);
                view.setRefreshingVisible(false);

                // An empty page changes neither the list nor lastAlert, so a reset that returns
                // nothing keeps the alerts already held.
                if (!newAlerts.isEmpty()) {
                    lastAlert = newAlerts.get(newAlerts.size() - 1);
                    if (isLoadingPages) {
                        showAlertsAtEnd(newAlerts);
                    } else {
                        showAlerts(newAlerts);
                    }
                }

                updateEmptyView();
                // Runs after every successful fetch, first page or later page alike.
                markAlertsRead();
            }

            @Override
            public void onFailure(Throwable e) {
                if (view != null) {
                    isLoading = false;
                    isLoadingAlerts = false;
                    view.setLoadingVisible(false);
                    view.setRefreshingVisible(false);
                    view.showError(e);
                } else {
                    isReloadNeeded = true;
                }

                // This code schedules a reload even when the view is still bound, so the next
                // onViewReady fetches again.
                if (e instanceof ApiError && ((ApiError) e).getCode() == ApiError.Code.TOS_NOT_ACCEPTED) {
                    isReloadNeeded = true;
                }
            }
        });
    }

    private void markAlertsRead() {
        markAlertsReadUseCase.markAlertsRead(networkEid);
    }

    private void markAlertRead(String alertEid) {
        markAlertReadUseCase.markAlertRead(networkEid, alertEid);
    }

    public void onItemBound(int position) {
        if (view != null
                && alerts != null
                && (alerts.size() - position) < LAZY_LOADING_TRIGGER
                && !isListComplete
                && !isLoadingAlerts) {
            load(false);
        }
    }

    public void onRefreshRequested() {
        if (view == null) {
            return;
        }

        // A load is already running; just dismiss the refresh indicator
        if (isLoading) {
            view.setRefreshingVisible(false);
            return;
        }

        // Clearing the cursor means a reset that returns no alerts leaves no old cursor for later
        // paging to continue from.
        lastAlert = null;
        load(true);
    }

    /**
     * Marks the alert read on the server and in the local list before navigating, so the row is
     * redrawn as read even when its type leads nowhere.
     */
    @Override
    public void onAlertClicked(Alert alert, int position) {
        if (isLoading) {
            return;
        }

        markAlertRead(alert.getEid());
        markAlertReadLocally(position);

        final Alert.Embedded embedded = alert.getEmbedded();
        final User user;
        final Group group;
        Message message;

        if (embedded != null) {
            group = alert.getEmbedded().getGroup();
            message = alert.getEmbedded().getMessage();

            // A comment is opened through its parent message, taken from the comment's embedded
            // data; if that parent is null, openMessage does nothing.
            if (message != null
                    && message.getMessageType() != null
                    && message.getMessageType().equals("comment")
                    && message.getEmbedded() != null) {
                message = message.getEmbedded().getParent();
            }

            List<User> originators = alert.getEmbedded().getOriginators();
            // Only the first originator is kept; it is the profile opened for invitation accepted
            // or declined alerts.
            user = originators != null && originators.size() > 0 ? originators.get(0) : null;
        } else {
            user = null;
            group = null;
            message = null;
        }

        switch (alert.getAlertType()) {
            case APP:
                openApp(alert);
                break;
            case ADDED_TO_GROUPS:
            case GROUP_MEMBERSHIP_APPROVAL:
            case GROUP_MEMBERSHIP_DENIAL:
            case REMOVED_FROM_GROUPS:
            case GROUP_INVITATION:
                // Groups of type secret are not opened; a null group passes this check, and
                // openGroup then ignores it.
                if (!isHiddenGroup(group)) {
                    openGroup(group);
                }
                break;
            case GROUP_INVITATION_ACCEPTATION:
            case GROUP_INVITATION_DECLINATION:
                openUserProfile(user);
                break;
            case LIKE:
            case MENTION:
            case NEW_COMMENT:
            case ALSO_COMMENTED:
            case NEW_UPDATE_TO_USER:
            case MESSAGE_ACTIVITY_COMMENT:
            case VIDEO_PROCESSING_COMPLETE:
            case EVENT_INVITATION:
            case EVENT_CANCELED:
            case EVENT_DETAILS_CHANGED:
            case EVENT_DATE_TIME_CHANGED:
            case EVENT_LOCATION_CHANGED:
            case EVENT_REMINDER_NOTIFICATION:
            case ALERT_MESSAGE_PIN_CHANGED:
            case ALERT_MESSAGE_UNPINNED:
            case ALERT_POLL_CREATED:
            case ALERT_POLL_ENDED:
                openMessage(message);
                break;
        }
    }

    @Override
    public void onGroupJoinClicked(Group group, final String alertEid) {
        if (view == null || isLoading || group == null || group.getEid().isEmpty()) {
            return;
        }

        isLoading = true;
        view.setLoadingVisible(true);

        joinGroupUseCase.joinGroup(networkEid, group, new JoinGroupUseCase.Listener() {
            @Override
            public void onSuccess(final Group group) {
                if (view != null) {
                    isLoading = false;
                    view.setLoadingVisible(false);

                    removeAlert(alertEid);

                    view.showGroupInviteAccepted(group.getEid());
                } else {
                    isReloadNeeded = true;
                }
            }

            @Override
            public void onError(Throwable e, String groupName) {
                if (view != null) {
                    isLoading = false;
                    view.setLoadingVisible(false);
                    view.showError(e);
                } else {
                    isReloadNeeded = true;
                }
            }
        });
    }

    @Override
    public void onGroupLeaveClicked(Group group, final String alertEid) {
        if (view == null || isLoading || group == null || group.getEid().isEmpty()) {
            return;
        }

        // The type is read from the group passed in, before the request, and decides whether the
        // decline message may link to the group: any non-null type other than secret allows it,
        // and a null type does not.
        final String groupType = group.getGroupType();
        isLoading = true;
        view.setLoadingVisible(true);

        leaveGroupUseCase.leaveGroup(networkEid, group, new LeaveGroupUseCase.Listener() {
            @Override
            public void onSuccess(final Group group) {
                if (view != null) {
                    isLoading = false;
                    view.setLoadingVisible(false);

                    boolean canLinkGroup = groupType != null && !groupType.equals("secret");
                    removeAlert(alertEid);
                    view.showGroupInviteDeclined(group.getEid(), canLinkGroup);
                } else {
                    isReloadNeeded = true;
                }
            }

            @Override
            public void onError(Throwable e, String groupName) {
                if (view != null) {
                    isLoading = false;
                    view.setLoadingVisible(false);
                    view.showError(e);
                } else {
                    isReloadNeeded = true;
                }
            }
        });
    }

    /**
     * Both confirmation taps lead to the same group screen.
     */
    public void onGroupInviteAcceptedMessageClicked(String groupEid) {
        view.navigateToGroup(groupEid);
    }

    public void onGroupInviteDeclinedMessageClicked(String groupEid) {
        view.navigateToGroup(groupEid);
    }

    /**
     * Needs a message type and a non-empty eid; comment and update share the update screen, and
     * any type not listed is ignored.
     */
    private void openMessage(Message message) {
        if (message == null || message.getMessageType() == null || message.getEid() == null || message.getEid().isEmpty()) {
            return;
        }

        if (view == null) {
            return;
        }

        String messageType = message.getMessageType();
        String messageEid = message.getEid();

        switch (messageType) {
            case "comment":
            case "update":
                view.navigateToUpdate(messageEid);
                break;
            case "event":
                view.navigateToEvent(messageEid);
                break;
            case "news":
                view.navigateToNews(messageEid);
                break;
            case "poll":
                view.navigateToPoll(messageEid);
                break;
        }
    }

    private void openGroup(Group group) {
        if (group != null && view != null) {
            view.navigateToGroup(group.getEid());
        }
    }

    private void openUserProfile(User user) {
        if (user != null && view != null) {
            view.navigateToUser(user.getEid());
        }
    }

    /**
     * The entry to open is chosen by getBestAppEntry from the app's entries, with false as its
     * second argument, then resolved by getAppEntry with the app's eid; the alert's app data is
     * handed on unchanged.
     */
    private void openApp(Alert alert) {
        if (view != null && alert.getEmbedded() != null && alert.getEmbedded().getApp() != null) {
            Application app = alert.getEmbedded().getApp();
            AppEntry entry = ApiJsonResponseParsers.getAppEntry(
                    ApiJsonResponseParsers.getBestAppEntry(app.getEntries(), false), app.getEid());

            view.navigateToApp(entry, app.getLocalName(), alert.getAppData());
        }
    }

    /**
     * Assumes a bound view; each caller runs only after checking that one is bound.
     */
    private void updateEmptyView() {
        if (alerts.isEmpty()) {
            view.showEmptyView();
        } else {
            view.hideEmptyView();
        }
    }

    /**
     * Holds the fetched list object itself, so later appends and removals change that same list.
     */
    private void showAlerts(List<Alert> items) {
        this.alerts = items;
        view.showAlerts(items);
    }

    /**
     * The insert position is taken before the append: with 12 alerts held and 30 new ones, the
     * view is told of 30 items added at position 12.
     */
    private void showAlertsAtEnd(List<Alert> newAlerts) {
        int positionStart = alerts.size();

        alerts.addAll(newAlerts);

        view.onItemsAdded(positionStart, newAlerts.size());
    }

    /**
     * Removes only the first alert with a matching eid; an eid not in the list leaves both the
     * list and the view as they were.
     */
    private void removeAlert(String alertEid) {
        int index = getFirstAlertIndex(alerts, alertEid);

        if (index >= 0) {
            alerts.remove(index);
            view.onItemRemoved(index);
            updateEmptyView();
        }
    }

    /**
     * Linear scan returning the first index whose eid equals alertEid, or -1 when none does.
     */
    private int getFirstAlertIndex(List<Alert> alerts, String alertEid) {
        for (int i = 0; i < alerts.size(); i++) {
            if (alerts.get(i).getEid().equals(alertEid)) {
                return i;
            }
        }
        return -1;
    }

    private int getUnreadCount(List<Alert> alerts) {
        int count = 0;

        for (Alert a : alerts) {
            if (!a.isRead()) {
                count++;
            }
        }

        return count;
    }

    /**
     * The alert is replaced rather than changed in place: the result of withIsRead(true) is stored
     * at the same position, and the view is told to redraw that one row.
     */
    private void markAlertReadLocally(int position) {
        Alert upadetedAlert = alerts.get(position).withIsRead(true);

        alerts.set(position, upadetedAlert);

        if (view != null) {
            view.onItemsUpdated(position, 1);
        }
    }

    /**
     * True only for a non-null group whose type is exactly secret; a null group or a null type
     * counts as not hidden.
     */
    private boolean isHiddenGroup(Group group) {
        return group != null && group.getGroupType() != null && group.getGroupType().equals("secret");
    }
}
