/*
 * Wraps the repository's join call in two anonymous listeners that turn its separate success and
 * error callbacks into the single Listener interface. The group passed in is captured so that an
 * error can name it.
 */
package com.vallelix.usecase;

import com.vallelix.model.Group;
import com.vallelix.storage.repository.group.GroupRepository;

/**
 * Joins a group, e.g. when accepting an invitation from an alert.
 */
public class JoinGroupUseCase {

    private final GroupRepository repository;

    public JoinGroupUseCase(GroupRepository repository) {
        this.repository = repository;
    }

    /**
     * On success the listener gets the group with the user's new role; a failure comes with the
     * name of the group that was asked for.
     */
    public void joinGroup(String networkEid, final Group group, final Listener listener) {
        repository.joinGroup(networkEid, group, new GroupRepository.GroupListener() {
            @Override
            public void onSuccess(Group joinedGroup) {
                listener.onSuccess(joinedGroup);
            }
        }, new GroupRepository.ErrorListener() {
            @Override
            public void onError(Throwable throwable) {
                // The name comes from the requested group, because the repository's error callback
                // carries only the throwable.
                listener.onError(throwable, group.getName());
            }
        });
    }

    public interface Listener {
        void onSuccess(Group group);

        void onError(Throwable e, String groupName);
    }
}
