/*
 * Declares the screen operations the alerts presenter calls: switching loading and refresh
 * indicators, showing errors and group confirmations, replacing or changing the list, and
 * navigating to users, groups, apps and message screens.
 */
package com.vallelix.ui.activities.alerts;

import com.vallelix.model.Alert;
import com.vallelix.model.AppEntry;

import java.util.List;

public interface AlertsView {

    void setLoadingVisible(boolean visible);

    void setRefreshingVisible(boolean visible);

    void showError(Throwable error);

    void showGroupInviteAccepted(String groupEid);

    void showGroupInviteDeclined(String groupEid, boolean showLinkGroup);

    void navigateToUser(String userId);

    void showAlerts(List<Alert> alerts);

    void showEmptyView();

    void hideEmptyView();

    void navigateToApp(AppEntry entry, String appName, String data);

    void navigateToGroup(String groupEid);

    void navigateToUpdate(String updateEid);

    void navigateToEvent(String updateEid);

    void navigateToPoll(String pollEid);

    void navigateToNews(String updateEid);

    /**
     * Positions and counts index the presenter's own list, which the presenter has already changed
     * before each of these calls.
     */
    void onItemsUpdated(int position, int count);

    void onItemRemoved(int position);

    void onItemsAdded(int positionStart, int itemCount);
}
