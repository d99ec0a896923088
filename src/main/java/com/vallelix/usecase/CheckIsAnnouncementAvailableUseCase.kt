/*
 * Reports whether a feature announcement can be shown, wrapped in its feature toggle. Availability
 * comes from the most recent announcement and is combined with the toggle stream. When the toggle
 * is off the result is Disabled whatever the availability; otherwise it is Enabled carrying
 * AVAILABLE or NOT_AVAILABLE. The result is recomputed each time the combined stream emits.
 */
package com.vallelix.usecase

import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import com.vallelix.storage.repository.FeatureAnnouncementRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.util.FeatureToggle
import com.vallelix.util.combineLatestWithPair

import io.reactivex.Observable

import javax.inject.Inject

class CheckIsAnnouncementAvailableUseCase @Inject constructor(
    private val featureAnnouncementRepository: FeatureAnnouncementRepository,
    private val featureToggleRepository: FeatureToggleRepository,
) {
    fun execute(): Observable<FeatureToggle<FeatureAnnouncementAvailability>> {
        val isFeatureAnnouncementAvailable = featureAnnouncementRepository
            .observeMostRecentAnnouncement()
            .map {
                // A missing announcement and an empty one both give NOT_AVAILABLE.
                when (it) {
                    is Some -> {
                        val announcement = it.value
                        if (!announcement.isEmpty()) {
                            FeatureAnnouncementAvailability.AVAILABLE
                        } else {
                            FeatureAnnouncementAvailability.NOT_AVAILABLE
                        }
                    }
                    None -> FeatureAnnouncementAvailability.NOT_AVAILABLE
                }
            }

        // distinctUntilChanged stops repeated equal toggle values from retriggering the
        // combination. For example, an enabled toggle with an empty announcement gives
        // Enabled(NOT_AVAILABLE).
        return combineLatestWithPair(
            featureToggleRepository.observeCombinedToggles().distinctUntilChanged(),
            isFeatureAnnouncementAvailable
        )
            .map { (featureToggles, isFeatureAnnouncementAvailable) ->
                if (featureToggles.isFeatureAnnouncementEnabled) FeatureToggle.Enabled(isFeatureAnnouncementAvailable)
                else FeatureToggle.Disabled
            }
    }
}
