/*
 * Merges locally stored toggles with network-provided features into one model. Network features
 * come in through saveNetworkToggles and go into a subject that keeps the latest value. That value
 * is delivered on the IO scheduler, and repeats equal to the previous value are dropped.
 * areNetworkTogglesAvailable reports whether any network value has been saved yet.
 */
package com.vallelix.storage.repository.featuretoggle

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.Features
import com.vallelix.util.combineLatestWithPair

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

class FeatureToggleRepository(
    private val localFeatureToggleRepository: LocalFeatureToggleRepository,
    @IoScheduler private val scheduler: Scheduler
) {
    private val networkTogglesStorage = BehaviorSubject.create<Features>()

    fun observeCombinedToggles(): Observable<FeatureToggleModel> = localFeatureToggleRepository.observe()
        .combineLatestWithPair(observeNetworkToggles())
        .map { (localToggles, networkToggles) -> localToggles.combineToggles(networkToggles) }

    fun observeNetworkToggles(): Observable<Features> = networkTogglesStorage
            .observeOn(scheduler)
            .distinctUntilChanged()

    fun saveNetworkToggles(features: Features) {
        networkTogglesStorage.onNext(features)
    }

    fun areNetworkTogglesAvailable(): Boolean = networkTogglesStorage.hasValue()

    /**
     * Event reminders and feature announcements need both the local and the network flag, so local
     * true with network false gives false. Translation and GIFs in comments follow the local flag
     * alone.
     */
    private fun LocalFeatureToggleModel.combineToggles(features: Features): FeatureToggleModel = FeatureToggleModel(
        eventReminders = features.eventRemindersEnabled && this.eventReminders,
        translation = this.translation,
        isFeatureAnnouncementEnabled = this.featureAnnouncement && features.featureAnnouncementsEnabled,
                gifInComments = this.gifInComments
    )
}
