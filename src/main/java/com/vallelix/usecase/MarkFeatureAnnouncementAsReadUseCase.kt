/*
 * Marks a feature announcement as read on the server, returning the service's Completable
 * unchanged.
 */
package com.vallelix.usecase

import com.vallelix.api.AnnouncementsService
import io.reactivex.Completable

class MarkFeatureAnnouncementAsReadUseCase(
    private val announcementsService: AnnouncementsService,
) {
    fun execute(networkEid: String, featureEid: String): Completable =
        announcementsService.markAsRead(networkEid, featureEid)
}
