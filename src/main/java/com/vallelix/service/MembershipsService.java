/*
 * Keeps the signed-in user's group list for one network and keeps it current from real-time
 * membership events. fetchGroups loads the list from the repository, or from the database if that
 * fails, then hands it to setGroups. setGroups stores the network and user ids, tells
 * initialization listeners, and subscribes to the "my_memberships:<user>:<network>" bus channel.
 * Notifications on that channel arrive in onNotification, which adds, removes or refetches groups
 * and tells membership listeners. resetGroups reverses all of this so that a later setGroups
 * starts a fresh cycle.
 */
package com.vallelix.service;

import com.vallelix.model.Group;
import com.vallelix.model.ModelExtensions;
import com.vallelix.model.NetworkAggregate;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.group.GroupRepository;
import com.vallelix.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MembershipsService implements NotificationBus.ChannelListener {
    public static final String TAG = "MembershipsService";

    private GroupRepository groupRepo;
    private IDBHandler dbHandler;
    private Logger log;
    private NotificationBus notificationBus;

    /**
     * networkId, userProfileId and groups are null until setGroups succeeds and again after
     * resetGroups. Most methods check them and log instead of acting while they are unset.
     */
    private String networkId;
    private String userProfileId;
    private List<Group> groups;

    private List<MembershipListener> membershipListeners;
    private Set<InitializationListener> initializationListeners;

    /**
     * Guards against repeat initialization callbacks. It is set once per setGroups cycle and
     * cleared only by resetGroups.
     */
    private boolean isGroupsInitialized;

    public MembershipsService(IDBHandler dbHandler, GroupRepository groupRepo,
                              Logger log, NotificationBus notificationBus) {
        this.log = log;
        this.log.setTag(MembershipsService.class.getName());
        this.dbHandler = dbHandler;
        this.groupRepo = groupRepo;
        this.notificationBus = notificationBus;

        this.membershipListeners = new ArrayList<>();
        this.initializationListeners = new HashSet<>();
    }

    public void addMembershipListener(MembershipListener listener) {
        membershipListeners.add(listener);
    }

    /**
     * The set ignores a listener added twice. A listener added after initialization is called at
     * once with the current list, so late subscribers still get the groups.
     */
    public void addInitializationListener(InitializationListener listener) {
        initializationListeners.add(listener);

        if (isGroupsInitialized && groups != null) {
            listener.onGroupsInitialized(groups);
        }
    }

    private void fetchAndAddGroup(final String groupId) {
        if (networkId == null ||  groupId == null) {
            log.reportWithParams("Null value!", networkId, groupId);
            return;
        }

        // The lookup is asynchronous and the callback only updates the list. If resetGroups ran in
        // the meantime, groups is null and the result is dropped.
        groupRepo.getGroup(networkId, groupId, new GroupRepository.GroupListener() {
            @Override
            public void onSuccess(Group data) {
                log.debug("Adding group " +  groupId);

                // contains relies on Group.equals, so an equal group that arrived through another
                // path is not added or announced twice.
                if (groups != null && !groups.contains(data)) {
                    groups.add(data);
                    for (MembershipListener listener : membershipListeners) {
                        listener.onAddGroup(data);
                    }
                }
            }
        }, new GroupRepository.ErrorListener() {
            @Override
            public void onError(Throwable error) {
                log.report("Could not add group " + groupId, error);
            }
        });
    }

    public void fetchGroups(final String networkId, final String userProfileId) {
        if (networkId == null || userProfileId == null) {
            log.reportWithParams("Null value!", networkId, userProfileId);
            return;
        }

        // Both outcomes end in setGroups. A failed network call falls back to the groups stored in
        // the database, so initialization still happens offline.
        groupRepo.getGroupsAggregate(networkId, new GroupRepository.GroupsAggregateListener() {
            @Override
            public void onSuccess(NetworkAggregate data) {
                List<Group> groups = data.getMyGroups();
                setGroups(networkId, userProfileId, groups);
            }
        }, new GroupRepository.ErrorListener() {
            @Override
            public void onError(Throwable error) {
                log.report("Could not update groups; relying on database", error);
                setGroups(networkId, userProfileId, dbHandler.getMyGroups(null));
            }
        });
    }

    /**
     * Linear scan by eid. Callers pass values from optString, which gives an empty string rather
     * than null for a missing key, so eid is not null here.
     */
    private Group getGroupById(String eid) {
        if (groups == null) {
            return null;
        }

        for (Group group : groups) {
            if (eid.equals(group.getEid())) {
                return group;
            }
        }

        return null;
    }

    /**
     * Returns the same list the service changes, not a copy. Before initialization it returns an
     * immutable empty list.
     */
    public List<Group> getGroups() {
        if (groups == null) {
            return Collections.emptyList();
        }

        return groups;
    }

    /**
     * True as soon as one group is not basic and the user's role in it is "member" or "admin". For
     * example, a basic group with role "admin" plus a non-basic group with role "invitee" gives
     * false.
     */
    public boolean isMemberOfEnterpriseGroup() {
        if (groups == null) {
            return false;
        }

        for (Group group : groups) {
            String role = group.getEndUserMetadata().getRole();
            boolean isBasicGroup = ModelExtensions.isBasicGroup(group);
            boolean isMember = ("member".equals(role) || "admin".equals(role));
            if (!isBasicGroup && isMember) {
                return true;
            }
        }

        return false;
    }

    private void onGroupMembershipCreated(JSONObject data) throws JSONException {
        String groupId = data.optString("group");
        // A group already in the list is not fetched again.
        if (getGroupById(groupId) != null) {
            return;
        }

        String role = data.optString("role");
        // Memberships with role "invitee" or "wannabee" are not added to the list.
        if ("invitee".equals(role) || "wannabee".equals(role)) {
            return;
        }

        fetchAndAddGroup(groupId);
    }

    private void onGroupMembershipDeleted(JSONObject data) throws JSONException {
        if (groups == null) {
            log.reportWithParams("Null value!", "groups");
            return;
        }

        String groupId = data.optString("group");
        String event = data.optString("event");
        String role = data.optString("role");

        // optString returns "" for missing keys, so an empty group or event means the notification
        // is malformed.
        if (groupId.isEmpty() || event.isEmpty()) {
            log.reportWithParams("Empty value!", groupId, event);
            return;
        }

        Group removedGroup = getGroupById(groupId);
        if (removedGroup == null) {
            return;
        }

        // The group is removed and listeners are told before the refetch, so the list changes even
        // if the refetch fails.
        this.groups.remove(removedGroup);
        for (MembershipListener listener : this.membershipListeners) {
            listener.onRemoveGroup(removedGroup);
        }

        // A "guest" role ends here without a refetch. Any other role refetches the group.
        if (role.equals("guest")) {
            return;
        }

        refetchGroup(groupId);
    }

    private void onGroupMembershipRoleChanged(JSONObject data) throws JSONException {
        String groupId = data.optString("group");
        // For a known group only its data is refetched. For an unknown group the same invitee and
        // wannabee filter as on create decides whether to add it.
        if (getGroupById(groupId) != null) {
            refetchGroup(groupId);
            return;
        }

        String role = data.optString("role");
        if ("invitee".equals(role) || "wannabee".equals(role)) {
            return;
        }

        fetchAndAddGroup(groupId);
    }

    @Override
    public void onNotification(JSONObject notification) {
        if (userProfileId == null) {
            log.reportWithParams("Null value!", userProfileId);
            return;
        }

        try {
            String user = notification.optString("user");

            // The channel can carry events for other users. Only events whose "user" matches the
            // stored profile id are handled.
            if (!userProfileId.equals(user)) {
                return;
            }

            log.debug("Received membership update. Event=" + notification.optString("event"));

            // Only notifications whose "rev" is "group" are dispatched. Others are ignored without
            // a log.
            if ("group".equals(notification.optString("rev"))) {
                switch (notification.optString("event")) {
                    case "create":
                        onGroupMembershipCreated(notification);
                        break;
                    case "delete":
                        onGroupMembershipDeleted(notification);
                        break;
                    case "role_change":
                        onGroupMembershipRoleChanged(notification);
                        break;
                    default:
                        log.debug("Unknown membership event: " + notification.optString("event"));
                }
            }
        } catch (JSONException e) {
            log.report("Unexpected format in real-time membership notification", e);
        }
    }

    private void refetchGroup(final String groupId) {
        if (networkId == null) {
            log.reportWithParams("Null value!", networkId);
            return;
        }

        // On success the fetched group is only logged, and groups is left unchanged.
        groupRepo.getGroup(networkId, groupId, new GroupRepository.GroupListener() {
            @Override
            public void onSuccess(Group data) {
                log.debug("Updated permissions for group " + groupId);
            }
        }, new GroupRepository.ErrorListener() {
            @Override
            public void onError(Throwable error) {
                log.report("Could not update permissions for group " + groupId, error);
            }
        });
    }

    public void removeMembershipListener(MembershipListener listener) {
        membershipListeners.remove(listener);
    }

    public void removeInitializationListener(InitializationListener listener) {
        initializationListeners.remove(listener);
    }

    /**
     * The null check only logs. It does not return, so the reset always runs and leaves the
     * service uninitialized.
     */
    public void resetGroups() {
        if (networkId == null || userProfileId == null || groups == null) {
            log.reportWithParams("Null value!", networkId, userProfileId, groups);
        }

        if(groups != null) {
            for(Group group: groups) {
                for (MembershipListener listener : membershipListeners) {
                    listener.onRemoveGroup(group);
                }
            }
        }

        if (networkId != null && userProfileId != null) {
            // The channel name is built exactly as in setGroups, so the same subscription is
            // removed. It is skipped when either id is already null.
            notificationBus.unsubscribe("my_memberships:" + userProfileId + ":" + networkId, this);
        }

        groups = null;
        // Clearing the flag lets the next setGroups notify initialization listeners again.
        isGroupsInitialized = false;
        networkId = null;
        userProfileId = null;
    }

    public void setGroups(String networkId, String userProfileId, List<Group> groups) {
        if (networkId == null || userProfileId == null || groups == null) {
            log.reportWithParams("Null parameter!", networkId, userProfileId, groups);
            return;
        }

        // The list is stored by reference, so later adds and removes change the caller's list too.
        this.groups = groups;
        this.networkId = networkId;
        this.userProfileId = userProfileId;

        // Initialization listeners run before the bus subscription and before membership
        // listeners. Calling setGroups again without resetGroups skips them, but membership
        // listeners get onAddGroup for every group again.
        notifyInitialized(groups);
        // With userProfileId "u1" and networkId "n1" the channel is "my_memberships:u1:n1", and
        // onNotification receives its events.
        notificationBus.subscribe("my_memberships:" + userProfileId + ":" + networkId, this);

        for (MembershipListener listener : membershipListeners) {
            for (Group group : groups) {
                listener.onAddGroup(group);
            }
        }
    }

    private void notifyInitialized(List<Group> groups) {
        if (!isGroupsInitialized) {
            isGroupsInitialized = true;

            for (InitializationListener listener : initializationListeners) {
                listener.onGroupsInitialized(groups);
            }
        }
    }

    /**
     * onAddGroup and onRemoveGroup are called for each group as it enters or leaves the list,
     * including every group at setGroups and resetGroups.
     */
    public interface MembershipListener {
        void onAddGroup(Group group);
        void onRemoveGroup(Group group);
    }

    /**
     * Called once per initialization cycle with the live group list.
     */
    public interface InitializationListener {
        void onGroupsInitialized(List<Group> groups);
    }
}
