/*
 * Adapts the repository's separate success and error listeners into one Listener for callers. The
 * group argument is final so that the error listener can capture it and name the group the user
 * tried to leave.
 */
package com.vallelix.usecase;

import com.vallelix.model.Group;
import com.vallelix.storage.repository.group.GroupRepository;

/**
 * Leaves a group, e.g. when declining an invitation from an alert.
 */
public class LeaveGroupUseCase {

    private final GroupRepository repository;

    public LeaveGroupUseCase(GroupRepository repository) {
        this.repository = repository;
    }

    /**
     * Not having been a member counts as success (see GroupRepository.leaveGroup); a failure comes
     * with the name of the group that was asked for.
     */
    public void leaveGroup(String networkEid, final Group group, final Listener listener) {
        repository.leaveGroup(networkEid, group, new GroupRepository.GroupListener() {
            @Override
            public void onSuccess(Group leftGroup) {
                listener.onSuccess(leftGroup);
            }
        }, new GroupRepository.ErrorListener() {
            @Override
            public void onError(Throwable throwable) {
                // getName is read when the error arrives, so the name reflects the group object at
                // that moment.
                listener.onError(throwable, group.getName());
            }
        });
    }

    public interface Listener {
        void onSuccess(Group group);

        void onError(Throwable e, String groupName);
    }
}
