/*
 * Implements group operations over the Retrofit service and mirrors successful results into the
 * local database through IDBHandler. Each method enqueues one call and forwards the outcome to its
 * listeners. getGroup, joinGroup and leaveGroup store the changed group with addGroup after
 * notifying. getGroupsAggregate replaces the stored groups before notifying. getGroups only
 * queries, building its options from the collection type. Join and leave treat the server's
 * already-member and not-a-member errors as success.
 */
package com.vallelix.storage.repository.group;

import com.vallelix.api.VallelixService;
import com.vallelix.api.error.ApiError;
import com.vallelix.model.Feedback;
import com.vallelix.model.Group;
import com.vallelix.model.GroupsCollectionResponse;
import com.vallelix.model.NetworkAggregate;
import com.vallelix.model.domain.GroupsCollectionType;
import com.vallelix.storage.IDBHandler;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupRepositoryImpl implements GroupRepository {

    private VallelixService service;
    private IDBHandler dbHandler;

    public GroupRepositoryImpl(VallelixService service, IDBHandler dbHandler) {
        this.service = service;
        this.dbHandler = dbHandler;
    }

    @Override
    public void getGroup(String networkEid, String groupEid, final GroupListener listener, final ErrorListener onErrorListener) {
        service.getGroup(networkEid, groupEid).enqueue(new Callback<Group>() {
            @Override
            public void onResponse(Call<Group> call, Response<Group> response) {
                Group group = response.body();
                // A response without a body is reported as an error, so the listener only ever
                // sees a non-null group, and nothing is written to the database.
                if (group == null) {
                    onErrorListener.onError(new IllegalStateException("Group response has no body"));
                    return;
                }
                // The listener runs before the group is stored, so code reacting to it cannot rely
                // on the database already holding this group.
                listener.onSuccess(group);
                dbHandler.addGroup(group);
            }

            @Override
            public void onFailure(Call<Group> call, Throwable throwable) {
                onErrorListener.onError(throwable);
            }
        });
    }

    @Override
    public void getGroups(String networkEid, GroupsCollectionType collectionType, String parent, String orgUnit,
                          int limit, int offset, final GroupCollectionListener listener, final ErrorListener onErrorListener) {
        Map<String, String> options = new HashMap<>();

        // An empty parent is treated like null, and no parent option is sent.
        if (parent != null && !parent.isEmpty()) {
            options.put("parent", parent);
        }
        //noinspection Duplicates
        switch (collectionType) {
            // Each collection type maps to a fixed set of server filters. For example,
            // MY_DEPARTMENTS sends scope=my_groups, type=department and include_hidden=true, while
            // the _STRUCTURED types set only type and go to the structured endpoint below.
            case MY_GROUPS:
                options.put("scope", "my_groups");
                break;
            case MY_BASIC_GROUPS_STRUCTURED:
                options.put("type", "basic");
                break;
            case MY_DEPARTMENTS:
                options.put("scope", "my_groups");
                options.put("type", "department");
                options.put("include_hidden", "true");
                break;
            case MY_DEPARTMENTS_STRUCTURED:
                options.put("type", "department");
                break;
            case MY_BUSINESS_UNITS:
                options.put("scope", "my_groups");
                options.put("type", "business_unit");
                break;
            case MY_BUSINESS_UNITS_STRUCTURED:
                options.put("type", "business_unit,local_department");
                break;
            case MY_LOCAL_DEPARTMENTS:
                // Here the scope is the caller's orgUnit rather than a fixed value; this is the
                // only case that reads that parameter.
                options.put("scope", orgUnit);
                options.put("type", "local_department");
                break;
            case MY_NON_ENTERPRISE_GROUPS:
                options.put("scope", "my_groups");
                options.put("type", "basic");
                break;
            case MY_GROUPS_ADDRESSABLE_FOR_POLLS:
                options.put("scope", "my_groups");
                options.put("addressable_for", "poll");
                options.put("include_hidden", "true");
                break;
            case MY_GROUPS_ADDRESSABLE_FOR_UPDATES:
                options.put("scope", "my_groups");
                options.put("addressable_for", "update");
                options.put("include_hidden", "true");
                break;
            case ADDRESSABLE_FOR_POLLS:
                options.put("addressable_for", "poll");
                options.put("include_hidden", "true");
                break;
            case NON_ENTERPRISE_GROUPS:
                options.put("scope", "relevant_groups");
                options.put("type", "basic");
                break;
            case GROUPS_ADDRESSABLE_FOR_NEWS:
                options.put("addressable_for", "news");
                options.put("include_hidden", "true");
                break;
            case LOCAL_DEPARTMENTS_ADDRESSABLE_FOR_POLLS:
                options.put("addressable_for", "poll");
                options.put("type", "local_department");
                break;
            case LOCAL_DEPARTMENTS_ADDRESSABLE_FOR_UPDATES:
                options.put("addressable_for", "update");
                options.put("type", "local_department");
                break;
            // Any enum value not listed above fails before a request is made.
            default:
                throw new IllegalArgumentException("Unsupported collection type " + collectionType);
        }

        // One callback serves both endpoints, since both return a GroupsCollectionResponse that is
        // split into its group list and paging meta.
        Callback<GroupsCollectionResponse> callback = new Callback<GroupsCollectionResponse>() {
            @Override
            public void onResponse(Call<GroupsCollectionResponse> call, Response<GroupsCollectionResponse> response) {
                GroupsCollectionResponse collection = response.body();
                listener.onSuccess(collection.getGroups(), collection.getMeta());
            }

            @Override
            public void onFailure(Call<GroupsCollectionResponse> call, Throwable throwable) {
                onErrorListener.onError(throwable);
            }
        };

        // The three structured types go to getGroupsStructured and every other type goes to
        // getGroups. A new structured type needs both the switch and this check updated.
        if (collectionType == GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED
                || collectionType == GroupsCollectionType.MY_DEPARTMENTS_STRUCTURED
                || collectionType == GroupsCollectionType.MY_BUSINESS_UNITS_STRUCTURED) {
            service.getGroupsStructured(networkEid, limit, offset, options).enqueue(callback);
        } else {
            service.getGroups(networkEid, limit, offset, options).enqueue(callback);
        }
    }

    @Override
    public void getGroupsAggregate(String networkEid, final GroupsAggregateListener listener, final ErrorListener onErrorListener) {
        service.getGroupsAggregate(networkEid).enqueue(new Callback<NetworkAggregate>() {
            @Override
            public void onResponse(Call<NetworkAggregate> call, Response<NetworkAggregate> response) {
                NetworkAggregate networkAggregate = response.body();
                // Stored groups are replaced before the listener runs, so by the time it is
                // notified the database already reflects the aggregate's groups.
                storeGroups(networkAggregate);
                listener.onSuccess(networkAggregate);
            }

            @Override
            public void onFailure(Call<NetworkAggregate> call, Throwable throwable) {
                onErrorListener.onError(throwable);
            }
        });
    }

    @Override
    public void joinGroup(String networkEid, final Group group, final GroupListener listener, final ErrorListener onErrorListener) {
        service.joinGroup(networkEid, group.getEid()).enqueue(new Callback<Feedback>() {
            @Override
            public void onResponse(Call<Feedback> call, Response<Feedback> response) {
                // A missing body, data map or role ends handling here without calling either
                // listener or storing anything.
                Feedback data = response.body();
                if (data == null || data.getData() == null) {
                    return;
                }
                String role = (String) data.getData().get("role");
                if (role == null) {
                    return;
                }
                // The copy takes the role the server returned, and only a role of member raises
                // the member count. For example, a group with 10 members becomes 11, while any
                // other role keeps 10.
                Group newGroup = group.withRole(role);
                if (role.equals("member")) {
                    newGroup = newGroup.withNumMembers(group.getNumMembers() + 1);
                }
                listener.onSuccess(newGroup);
                dbHandler.addGroup(newGroup);
            }

            @Override
            public void onFailure(Call<Feedback> call, Throwable throwable) {
                // An ALREADY_MEMBER error is reported as success, with the unchanged group passed
                // to the listener and stored again.
                if (throwable instanceof ApiError && ((ApiError) throwable).getCode() == ApiError.Code.ALREADY_MEMBER) {
                    listener.onSuccess(group);
                    dbHandler.addGroup(group);
                } else {
                    onErrorListener.onError(throwable);
                }
            }
        });
    }

    @Override
    public void leaveGroup(String networkEid, final Group group, final GroupListener listener, final ErrorListener onErrorListener) {
        service.leaveGroup(networkEid, group.getEid()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Leaving always yields the guest role and one fewer member, so 10 becomes 9. The
                // count is derived locally, not read from the server.
                Group newGroup = group.withRole("guest");
                newGroup = newGroup.withNumMembers(group.getNumMembers() - 1);
                listener.onSuccess(newGroup);
                dbHandler.addGroup(newGroup);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable throwable) {
                // A NOT_A_MEMBER error counts as success and reports the group unchanged, without
                // writing it to the database.
                if (throwable instanceof ApiError && ((ApiError) throwable).getCode() == ApiError.Code.NOT_A_MEMBER) {
                    listener.onSuccess(group);
                } else {
                    onErrorListener.onError(throwable);
                }
            }
        });
    }

    /**
     * Clears the stored groups before adding the aggregate's my-groups list. The two calls must
     * stay in this order, or the newly added groups would be erased.
     */
    private void storeGroups(NetworkAggregate networkAggregate) {
        dbHandler.clearGroups();
        dbHandler.addGroups(networkAggregate.getMyGroups());
    }
}
