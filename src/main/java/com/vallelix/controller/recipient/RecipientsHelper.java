/*
 * Keeps one helper per message type in a static map. Each helper requests the user's groups for
 * one network from a GroupRepository and sorts the results into four lists by group type.
 * initRecipientGroups replaces the helper for a type, and the constructor starts the request right
 * away. The repository callbacks fill the lists, then either call the success listener or report
 * or store the failure, and listeners registered late are replayed. Static methods pick a default
 * recipient from permissions. Instance methods turn group-type ids into localized strings by
 * building string-resource names from a prefix plus a name key.
 */
package com.vallelix.controller.recipient;

import android.content.Context;
import android.util.Log;

import com.vallelix.VallelixApplication;
import com.vallelix.model.Group;
import com.vallelix.model.GroupType;
import com.vallelix.model.GroupsCollectionResponse;
import com.vallelix.model.ModelExtensions;
import com.vallelix.model.Network;
import com.vallelix.model.domain.GroupsCollectionType;
import com.vallelix.model.domain.MessageModel;
import com.vallelix.storage.repository.group.GroupRepository;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import nl.vallelix.mymolex.R;

@Deprecated
public class RecipientsHelper {
    public static final String TAG = RecipientsHelper.class.getName();
    /**
     * Keyed by the string from MessageModel.Type.getType(), which is the same key that getInstance
     * reads.
     */
    private static ConcurrentHashMap<String, RecipientsHelper> instanceMap = new ConcurrentHashMap<String, RecipientsHelper>();
    private final MessageModel.Type messageType;
    private OnSuccessListener onSuccessListener;
    private OnFailureListener onFailureListener;
    private Throwable savedFailureCause;
    /**
     * Set after the success listener has been called, so a listener added later is called at once.
     */
    private boolean loadingMainGroupsIsComplete;
    private List<Group> myBusinessUnits = new ArrayList<>(0);
    private List<Group> myDepartments = new ArrayList<>(0);
    private List<Group> basicGroups = new ArrayList<>(0);
    private List<Group> localDepartments = new ArrayList<>(0);
    private Network network;
    private List<GroupType> groupTypes;
    private GroupRepository repository;

    private RecipientsHelper(Network network, List<GroupType> groupTypes, GroupRepository repository, MessageModel.Type messageType) {
        this.network = network;
        this.groupTypes = groupTypes;
        this.repository = repository;
        this.messageType = messageType;

        loadMyGroups();
    }

    /**
     * Returns null until initRecipientGroups has run for this message type.
     */
    public static synchronized RecipientsHelper getInstance(MessageModel.Type messageType) {
        return instanceMap.get(messageType.getType());
    }

    public static synchronized void initRecipientGroups(Network network, List<GroupType> groupTypes, GroupRepository repository, MessageModel.Type messageType) {
        RecipientsHelper helper = getInstance(messageType);
        if (helper != null) {
            // The getters hand out the live lists, so clearing them also empties any list callers
            // still hold from the old helper.
            helper.myBusinessUnits.clear();
            helper.myDepartments.clear();
            helper.basicGroups.clear();
            helper.localDepartments.clear();
        }

        // The new instance has no listeners yet, so callers must register them again on it.
        helper = new RecipientsHelper(network, groupTypes, repository, messageType);
        instanceMap.put(messageType.getType(), helper);
    }

    /**
     * Only one success listener is kept; a new one replaces the previous one. If loading has
     * already finished, the listener is called right away on the caller's thread.
     */
    public synchronized void addOnSuccessListener(OnSuccessListener listener) {
        this.onSuccessListener = listener;
        if (loadingMainGroupsIsComplete) {
            listener.onSuccess();
        }
    }

    /**
     * A stored failure is delivered once to this listener and then cleared, so a later listener
     * does not see it.
     */
    public synchronized void addOnFailureListener(OnFailureListener listener) {
        this.onFailureListener = listener;
        if (savedFailureCause != null) {
            Throwable cause = savedFailureCause;
            savedFailureCause = null;
            listener.onFailure(cause);
        }
    }

    /**
     * These getters return the internal lists themselves, so callers see later additions and any
     * clearing.
     */
    public List<Group> getBasicGroups() {
        return basicGroups;
    }

    public List<Group> getMyDepartments() {
        return myDepartments;
    }

    public List<Group> getMyBusinessUnits() {
        return myBusinessUnits;
    }

    public List<Group> getLocalDepartments() {
        return localDepartments;
    }

    /**
     * Builds a new list on each call, in the order basic groups, departments, business units,
     * local departments.
     */
    public List<Group> getAllGroups() {
        List<Group> allGroups = new ArrayList<>();
        allGroups.addAll(basicGroups);
        allGroups.addAll(myDepartments);
        allGroups.addAll(myBusinessUnits);
        allGroups.addAll(localDepartments);
        return allGroups;
    }

    /**
     * Linear search that returns the first group whose eid matches, or null.
     */
    public static Group getGroup(List<Group> groups, String groupEid) {
        for (Group g : groups) {
            if (g.getEid().equals(groupEid)) {
                return g;
            }
        }
        return null;
    }

    /**
     * Filters out groups that don't have the passed in permission.
     */
    public static ArrayList<Group> filterByPermission(List<Group> groups, String permission) {
        // A null input yields an empty list rather than null.
        ArrayList<Group> result = new ArrayList<>();
        if (groups == null) {
            return result;
        }
        for (Group g : groups) {
            if (ModelExtensions.hasPermission(g, permission)) {
                result.add(g);
            }
        }
        return result;
    }

    public static DefaultRecipient getDefaultRecipientGroup(List<Group> myGroups, String networkEid, GetNetworkUseCase getNetworkUseCase, MessageModel.Type messageType) {
        // Network permission: POLL uses post_polls_to_network, NEWS uses post_news, and all other
        // types use post_to_network. Group permission: post_poll for POLL, post_message otherwise.
        String postToNetworkPermission = messageType == MessageModel.Type.POLL ? "post_polls_to_network"
                : messageType == MessageModel.Type.NEWS ? "post_news" : "post_to_network";
        String messagePermission = messageType == MessageModel.Type.POLL ? "post_poll" : "post_message";
        return getDefaultRecipientGroupByPermission(myGroups, networkEid, getNetworkUseCase, postToNetworkPermission, messagePermission);
    }

    private static DefaultRecipient getDefaultRecipientGroupByPermission(List<Group> myGroups, String networkEid, GetNetworkUseCase getNetworkUseCase, String postToNetworkPermission, String postPermission) {
        Group selection = null;
        boolean isSingle = false;
        Context ctx = VallelixApplication.getApplication();
        Network thisNetwork = getNetworkUseCase.getNetwork(networkEid);
        // With no network resolved there is no DefaultRecipient at all, so callers must handle
        // null.
        if (thisNetwork == null) {
            return null;
        }

        List<Group> filteredGroups = filterByPermission(myGroups, postPermission);

        // When network-wide posting is not allowed, the choice comes from the permitted groups.
        // Exactly one group becomes the selection and is marked single. Otherwise
        // findDefaultRecipientGroup chooses, and it may return null when there are none.
        if (postToNetworkPermission == null || !thisNetwork.hasPermission(postToNetworkPermission)) {
            if (filteredGroups.size() == 1) {
                selection = filteredGroups.get(0);
                isSingle = true;
            } else {
                selection = findDefaultRecipientGroup(filteredGroups);
            }
        } else {
            // A synthetic Group that stands for the whole network: it uses the network's eid and
            // the type "network".
            selection = new Group(thisNetwork.getEid(), "network", ctx.getString(R.string.RECIPIENTPICKER_TYPE_everyone), null, "network", null, null, null, null, 0, false, false, null);
            // With no permitted groups, the network is the only choice. For example, 0 groups
            // gives single=true and 2 groups gives single=false.
            if (filteredGroups.size() == 0) {
                isSingle = true;
            }
        }

        return new DefaultRecipient(selection, isSingle);
    }

    /**
     * Returns the first group whose type equals the given one; a null type never matches.
     */
    public static Group findGroupByType(List<Group> groups, String type) {
        for (Group g : groups) {
            if (type != null && type.equals(g.getGroupType())) {
                return g;
            }
        }
        return null;
    }

    public static boolean isBasicGroup(Group g) {
        String type = g.getGroupType();
        // Only these four types count as basic; local_department, department and business_unit do
        // not.
        return type != null && (type.equals("public") || type.equals("restricted") || type.equals("private") || type.equals("secret"));
    }

    public boolean hasAppropriatePostToNetworkPermission() {
        switch (messageType) {
            case POLL:
                return network.hasPermission("post_polls_to_network");
            case NEWS:
                return network.hasPermission("post_news");
            default:
                return network.hasPermission("post_to_network");
        }
    }

    /**
     * "network" maps to "everyone". Any other id maps to the name of the matching GroupType. The
     * result is null when nothing matches or when the lookup throws, for example if groupTypes is
     * null; the exception is logged.
     */
    private String getGroupTypeNameKey(String groupTypeId) {
        String result = null;

        try {
            if (!"network".equals(groupTypeId)) {
                for (GroupType groupType : groupTypes) {
                    if (groupType.getId().equals(groupTypeId)) {
                        result = groupType.getName();
                        break;
                    }
                }
            } else {
                result = "everyone";
            }
        } catch (Exception e) {
            Logger.reportWarning(TAG, "Could not find group type name key", e);
        }

        return result;
    }

    public String getGroupTypeName(Context context, String groupTypeId) {
        // For NETWORK this looks up RECIPIENTPICKER_TYPE_everyone. A null key produces a name
        // ending in "null", and that name resolves to no string.
        return getStringResource(context, "RECIPIENTPICKER_TYPE_" + getGroupTypeNameKey(groupTypeId), null);
    }

    public String getGroupTypeDescription(Context context, String groupTypeId, boolean enabled) {
        String key = getGroupTypeNameKey(groupTypeId);
        // Disabled recipients use the NOT_ALLOWED_ variant of the description key.
        if (enabled) {
            return getStringResource(context, "RECIPIENTPICKER_DESCRIPTION_" + key, null);
        }

        return getStringResource(context, "RECIPIENTPICKER_DESCRIPTION_NOT_ALLOWED_" + key, null);
    }

    public String getGroupTypeHeader(Context context, String groupTypeId) {
        return getStringResource(context, "RECIPIENTPICKER_HEADER_" + getGroupTypeNameKey(groupTypeId), null);
    }

    public String getGroupTypeChildGroupsTitle(Context context, String groupTypeId, String childGroupTypeId) {
        // childGroupTypeId is passed as the format argument of the resolved string.
        return getStringResource(context, "RECIPIENTPICKER_CHILDGROUPS_" + getGroupTypeNameKey(groupTypeId), childGroupTypeId);
    }

    /**
     * Resolves a string resource by name at runtime in the application package. getIdentifier
     * returns 0 for an unknown name, getString(0) then throws, and that exception is logged and
     * turned into null.
     */
    private String getStringResource(Context context, String keyPrefix, String arg) {
        try {
            int id = context.getResources().getIdentifier(keyPrefix, "string", VallelixApplication.getApplication().getPackageName());
            if (arg == null) {
                return context.getResources().getString(id);
            }
            return context.getResources().getString(id, arg);
        } catch (Exception e) {
            String message = "Could not find recipient string resource: key " + keyPrefix + " arg " + arg;
            Logger.reportWarning(TAG, message, e);
            return null;
        }
    }

    private void loadMyGroups() {
        GroupsCollectionType filter;
        int pageSize;
        // Polls and news use their own addressable filters with a page size of 500. UNKNOWN uses
        // plain MY_GROUPS, and all other types use the updates filter; both use a page size of
        // 200.
        switch (messageType) {
            case POLL:
                filter = GroupsCollectionType.MY_GROUPS_ADDRESSABLE_FOR_POLLS;
                pageSize = 500;
                break;
            case NEWS:
                filter = GroupsCollectionType.GROUPS_ADDRESSABLE_FOR_NEWS;
                pageSize = 500;
                break;
            case UNKNOWN:
                filter = GroupsCollectionType.MY_GROUPS;
                pageSize = 200;
                break;
            default:
                filter = GroupsCollectionType.MY_GROUPS_ADDRESSABLE_FOR_UPDATES;
                pageSize = 200;
                break;
        }

        // Results reach the lists only through the listeners created below.
        repository.getGroups(network.getEid(), filter, null, null, pageSize, 0, createRequestSuccessListener(), createRequestErrorListener());
    }

    /**
     * Searches local departments using the caller's own listeners, not the instance ones. POLL
     * uses the polls filter and every other type uses the updates filter, and at most 100 results
     * are requested.
     */
    public void loadLocalDepartments(String searchQuery, final MessageModel.Type messageType, final OnSuccessListener onSuccessListenerLocal, final OnFailureListener onFailureListenerLocal) {
        GroupsCollectionType filter;
        switch (messageType) {
            case POLL:
                filter = GroupsCollectionType.LOCAL_DEPARTMENTS_ADDRESSABLE_FOR_POLLS;
                break;
            default:
                filter = GroupsCollectionType.LOCAL_DEPARTMENTS_ADDRESSABLE_FOR_UPDATES;
                break;
        }

        repository.getGroups(network.getEid(), filter, searchQuery, null, 100, 0, new GroupRepository.GroupCollectionListener() {
            @Override
            public void onSuccess(List<Group> groups, GroupsCollectionResponse.Meta meta) {
                Log.d(TAG, "LocalDepartments collection loaded");
                // Replaces the list instead of appending to it, so a list obtained earlier from
                // getLocalDepartments no longer reflects this field.
                localDepartments = groups;
                onSuccessListenerLocal.onSuccess();
            }
        }, new GroupRepository.ErrorListener() {
            @Override
            public void onError(Throwable throwable) {
                onFailureListenerLocal.onFailure(throwable);
            }
        });
    }

    /**
     * The flag is set after the listener call, so addOnSuccessListener replays to listeners added
     * once this has finished.
     */
    private void onRequestCompleted() {
        if (onSuccessListener != null) {
            onSuccessListener.onSuccess();
        }
        loadingMainGroupsIsComplete = true;
    }

    private GroupRepository.GroupCollectionListener createRequestSuccessListener() {
        return new GroupRepository.GroupCollectionListener() {
            @Override
            public void onSuccess(List<Group> groups, GroupsCollectionResponse.Meta meta) {
                // Null groups and groups without a type are skipped. Any type other than the three
                // named ones goes to basicGroups, even if isBasicGroup would reject it. The lists
                // are appended to, not replaced.
                for (Group g : groups) {
                    if (g == null || g.getGroupType() == null) {
                        continue;
                    }
                    String groupType = g.getGroupType();
                    switch (groupType) {
                        case "business_unit":
                            myBusinessUnits.add(g);
                            break;
                        case "local_department":
                            localDepartments.add(g);
                            break;
                        case "department":
                            myDepartments.add(g);
                            break;
                        default:
                            basicGroups.add(g);
                            break;
                    }
                }
                onRequestCompleted();
            }
        };
    }

    private GroupRepository.ErrorListener createRequestErrorListener() {
        return new GroupRepository.ErrorListener() {
            @Override
            public void onError(Throwable throwable) {
                handleError(throwable);
            }
        };
    }

    /**
     * With no listener yet, the cause is kept for addOnFailureListener, and a later error
     * overwrites an earlier saved one.
     */
    private void handleError(Throwable cause) {
        if (onFailureListener != null) {
            savedFailureCause = null;
            onFailureListener.onFailure(cause);
        } else {
            savedFailureCause = cause;
        }
    }

    /**
     * The order of preference is the first business unit, then local department, then department,
     * then basic group. For example, [public group, department] yields the department. Returns
     * null for null, empty or unmatched input.
     */
    public static Group findDefaultRecipientGroup(List<Group> groups) {
        if (groups == null || groups.size() == 0) {
            return null;
        }

        Group defaultGroup = findGroupByType(groups, "business_unit");
        if (defaultGroup != null) {
            return defaultGroup;
        }

        defaultGroup = findGroupByType(groups, "local_department");
        if (defaultGroup != null) {
            return defaultGroup;
        }

        defaultGroup = findGroupByType(groups, "department");
        if (defaultGroup != null) {
            return defaultGroup;
        }

        for (Group g : groups) {
            if (isBasicGroup(g)) {
                return g;
            }
        }

        return null;
    }

    public interface OnSuccessListener {
        void onSuccess();
    }

    public interface OnFailureListener {
        void onFailure(Throwable cause);
    }

    /**
     * group may be null; isSingleRecipient marks the selection as the only choice available.
     */
    public static class DefaultRecipient {
        public Group group;
        public boolean isSingleRecipient;

        DefaultRecipient(Group group, boolean isSingleRecipient) {
            this.group = group;
            this.isSingleRecipient = isSingleRecipient;
        }
    }
}
