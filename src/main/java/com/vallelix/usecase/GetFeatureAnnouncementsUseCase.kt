/*
 * Fetches one page of a network's feature announcements and stores it. The first page replaces the
 * stored list, while later pages are appended. The emitted boolean tells the caller whether the
 * page was full and more may follow.
 */
package com.vallelix.usecase

import com.vallelix.api.AnnouncementsService
import com.vallelix.storage.repository.FeatureAnnouncementRepository
import io.reactivex.Maybe

class GetFeatureAnnouncementsUseCase constructor(
        private val announcementRepository: FeatureAnnouncementRepository,
        private val announcementsService: AnnouncementsService
) {
    fun execute(networkEid: String,
                offset: Int = 0,
                count: Int = LINK_COUNT) : Maybe<Boolean> {
        return announcementsService.getAnnouncements(networkEid, count, offset, "announcements")
                .doOnSuccess { announcements ->
                    if (offset == 0) {
                        announcementRepository.saveAnnouncements(networkEid, announcements.embedded?.announcements ?: emptyList())
                    } else {
                        announcementRepository.addAnnouncements(networkEid, announcements.embedded?.announcements ?: emptyList())
                    }
                }
                .map {
                    // true if a full page of announcements was returned, false otherwise
                    return@map it.embedded?.announcements?.size == count
                }
    }

    companion object {
        /**
         * Default page size, used when no count is given.
         */
        private const val LINK_COUNT = 20
    }
}
