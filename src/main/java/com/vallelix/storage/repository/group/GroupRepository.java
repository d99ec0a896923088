/*
 * Declares the asynchronous group operations and the single-method listener interfaces through
 * which their results arrive. A result can be one group, a page of groups with its meta, a network
 * aggregate or a list of recipients, and errors are delivered through ErrorListener. Each
 * operation takes a network eid, returns nothing and reports only through its listeners.
 */
package com.vallelix.storage.repository.group;

import com.vallelix.model.Group;
import com.vallelix.model.GroupsCollectionResponse;
import com.vallelix.model.Message;
import com.vallelix.model.NetworkAggregate;
import com.vallelix.model.domain.GroupsCollectionType;

import java.util.List;

public interface GroupRepository {

    interface GroupsAggregateListener {
        void onSuccess(NetworkAggregate aggregate);
    }

    interface GroupCollectionListener {
        void onSuccess(List<Group> groups, GroupsCollectionResponse.Meta meta);
    }

    interface RecipientCollectionListener {
        void onSuccess(List<Message.Recipient> recipients);
    }

    interface GroupListener {
        void onSuccess(Group group);
    }

    interface ErrorListener {
        void onError(Throwable throwable);
    }

    void getGroup(String networkEid, String groupEid, final GroupListener listener, final ErrorListener onErrorListener);

    /**
     * limit and offset are passed through as paging values; parent is sent only when non-empty.
     */
    void getGroups(String networkEid, GroupsCollectionType collectionType, String parent, String orgUnit,
                   int limit, int offset, final GroupCollectionListener listener, final ErrorListener onErrorListener);

    void getGroupsAggregate(String networkEid, final GroupsAggregateListener listener, final ErrorListener onErrorListener);

    /**
     * Takes the Group object itself rather than an eid, so an implementation can report an updated
     * copy of it; leaveGroup follows the same pattern.
     */
    void joinGroup(String networkEid, final Group group, final GroupListener listener, final ErrorListener onErrorListener);

    void leaveGroup(String networkEid, final Group group, final GroupListener listener, final ErrorListener onErrorListener);
}
