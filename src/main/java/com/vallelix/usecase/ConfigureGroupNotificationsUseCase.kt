/*
 * Toggles one group's notifications optimistically. The local database and repository are updated
 * first, then the server is called, and then the group is fetched again from the server and
 * stored. If anything fails before the sync, the local copy is written again with the opposite
 * flag. The error still travels downstream, so the sync step does not run.
 */
package com.vallelix.usecase

import com.vallelix.api.GroupService
import com.vallelix.model.domain.toModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.GroupRepository

import io.reactivex.Completable

class ConfigureGroupNotificationsUseCase(
    private val groupService: GroupService,
    private val groupRepository: GroupRepository,
    private val dbHandler: IDBHandler,
) {

    fun execute(networkEid: String, groupEid: String, enable: Boolean): Completable {
        // startWith runs the local update before the server call, so observers of the repository
        // see the new state at once.
        return configureNotification(networkEid, groupEid, enable)
            .startWith(
                Completable.fromCallable {
                    configureLocally(groupEid, enable)
                },
            )
            .doOnError {
                configureLocally(groupEid, !enable)
            }
            .andThen(syncGroup(networkEid, groupEid))
    }

    private fun configureNotification(networkEid: String, groupEid: String, enable: Boolean): Completable =
        Completable.defer {
            if (enable) {
                groupService.enableNotifications(networkEid, groupEid)
            } else {
                groupService.disableNotifications(networkEid, groupEid)
            }
        }

    private fun configureLocally(groupEid: String, enable: Boolean) {
        val group = dbHandler.getGroup(groupEid)
        // The flag is written into hasImpersonation on a copy of the end-user metadata; if the
        // metadata is absent, the copy stays null.
        val updatedEndUserMetadata = group?.endUserMetadata?.copy(hasImpersonation = enable)
        val updatedGroupEntity = group.copy(endUserMetadata = updatedEndUserMetadata)
        dbHandler.addGroup(updatedGroupEntity)
        groupRepository.updateGroup(updatedGroupEntity.toModel())
    }

    private fun syncGroup(networkEid: String, groupEid: String): Completable =
        Completable.defer {
            // The server's copy replaces the optimistic local one in both the database and the
            // repository.
            groupService.getGroup(networkEid, groupEid).flatMapCompletable { syncedGroup ->
                Completable.fromCallable {
                    dbHandler.addGroup(syncedGroup)
                    groupRepository.updateGroup(syncedGroup.toModel())
                }
            }
        }
}
