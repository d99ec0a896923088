/*
 * Enables or disables all notifications of one group type in a network with a single group service
 * call.
 */
package com.vallelix.usecase

import com.vallelix.api.GroupService

import io.reactivex.Completable

class ConfigureAllGroupNotificationsUseCase(
    private val groupService: GroupService,
) {

    fun execute(networkEid: String, type: String, enable: Boolean): Completable {
        return type.configureNotifications(networkEid, enable)
    }

    /**
     * The type string is the receiver and is passed to the service as this.
     */
    private fun String.configureNotifications(networkEid: String, enable: Boolean): Completable = if (enable) {
        groupService.enableAllNotifications(networkEid, this)
    } else {
        groupService.disableAllNotifications(networkEid, this)
    }
}
