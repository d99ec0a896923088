/*
 * Turns screen actions into results for the feature announcement screen. Incoming actions are
 * moved onto the IO scheduler and shared once. They are then split by type: Subscribe actions
 * stream the slides to show, and MarkAsRead actions mark the latest announcement as read. Each
 * branch turns its errors into an Error result inside its own flatMap, so one failed action does
 * not end the shared action stream.
 */
package com.vallelix.ui.activities.featureannouncements

import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.dagger.IoScheduler
import com.vallelix.storage.repository.FeatureAnnouncementRepository
import com.vallelix.usecase.MarkFeatureAnnouncementAsReadUseCase
import com.vallelix.viewmodel.rx.Interactor
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

class FeatureAnnouncementsInteractor(
    private val featureAnnouncementRepository: FeatureAnnouncementRepository,
    private val markFeatureAnnouncementAsReadUseCase: MarkFeatureAnnouncementAsReadUseCase,
    @IoScheduler private val ioScheduler: Scheduler
) : Interactor<FeatureAnnouncementsAction, FeatureAnnouncementsResult> {

    override fun actionProcessor() = ObservableTransformer<FeatureAnnouncementsAction, FeatureAnnouncementsResult> { source ->
        source.observeOn(ioScheduler)
            .publish { shared ->
                Observable.merge(
                    listOf(
                        shared.ofType(FeatureAnnouncementsAction.Subscribe::class.java)
                            .compose(subscribeToDataProcessor),
                        shared.ofType(FeatureAnnouncementsAction.MarkAsRead::class.java)
                            .compose(markAsReadProcessor)
                    )
                )
            }
    }

    private val subscribeToDataProcessor = ObservableTransformer<FeatureAnnouncementsAction.Subscribe, FeatureAnnouncementsResult> { source ->
        source.flatMap { action ->
            val allSlides = if (action.isNewAnnouncement) {
                // Slides come from the first entry of the most recent announcement list. An empty
                // list makes first() throw, and the onErrorReturn below turns that into an Error
                // result.
                featureAnnouncementRepository.observeMostRecentAnnouncement()
                    .filterSome()
                    .map { mostRecentAnnouncement -> mostRecentAnnouncement.first().slides }
            } else {
                // If this is not a new announcement, the featureEid should always have a value
                Observable.defer {
                    // Inside defer, a null featureEid errors only this inner observable, so
                    // onErrorReturn catches it. Thrown directly in the flatMap lambda, it would
                    // error and end the whole outer stream.
                    val featureEid = action.featureEid ?: throw IllegalArgumentException("Feature eid must not be null")
                    featureAnnouncementRepository.observeByEid(action.networkEid, featureEid)
                }
                    .map { announcement -> announcement.slides }
            }
            // The cast widens the type to FeatureAnnouncementsResult so onErrorReturn can emit
            // Error on the same stream.
            allSlides.map { slides ->
                FeatureAnnouncementsResult.DataLoaded(slides) as FeatureAnnouncementsResult
            }
                .onErrorReturn { error -> FeatureAnnouncementsResult.Error(error) }
        }
    }

    /**
     * Empty lists are filtered out before first(), so a MarkAsRead action with no stored
     * announcement yields nothing. On success the Completable emits no result; only a failure
     * produces an Error. Afterwards the stored most recent announcement is cleared to null, which
     * filterSome then drops.
     */
    private val markAsReadProcessor = ObservableTransformer<FeatureAnnouncementsAction.MarkAsRead, FeatureAnnouncementsResult> { source ->
        source.flatMap { action ->
            featureAnnouncementRepository.observeMostRecentAnnouncement()
                .filterSome()
                .filter { it.isNotEmpty() }
                .map { announcement ->
                    announcement.first().eid
                }
                .flatMapCompletable { featureId ->
                    markFeatureAnnouncementAsReadUseCase.execute(action.networkEid, featureId)
                        // The announcement read is no longer the most recent one to offer.
                        .doOnComplete { featureAnnouncementRepository.saveMostRecentAnnouncement(null) }
                }
                .toObservable<FeatureAnnouncementsResult>()
                .onErrorReturn { FeatureAnnouncementsResult.Error(it) }
        }
    }
}
