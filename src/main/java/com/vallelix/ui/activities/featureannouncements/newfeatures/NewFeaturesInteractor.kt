/*
 * Turns new-features screen actions into results. Subscribe actions stream stored announcements
 * from the repository as DataLoaded. LoadData actions fetch a page through the use case, but they
 * report only loading and has-more flags, never the items themselves. actionProcessor moves
 * actions onto the IO scheduler and shares that one upstream. It splits the upstream by action
 * type and merges both result streams back into one output.
 */
package com.vallelix.ui.activities.featureannouncements.newfeatures

import com.vallelix.dagger.IoScheduler
import com.vallelix.dagger.TimerScheduler
import com.vallelix.storage.repository.FeatureAnnouncementRepository
import com.vallelix.usecase.GetFeatureAnnouncementsUseCase
import com.vallelix.viewmodel.rx.Interactor
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

/**
 * The IO scheduler carries all action handling. The timer scheduler is used only for the 200 ms
 * delay before LoadingFinished.
 */
class NewFeaturesInteractor(
    private val getFeatureAnnouncementsUseCase: GetFeatureAnnouncementsUseCase,
    private val announcementsRepository: FeatureAnnouncementRepository,
    @IoScheduler
    private val ioScheduler: Scheduler,
    @TimerScheduler
    private val timerScheduler: Scheduler,
) : Interactor<NewFeaturesAction, NewFeaturesResult> {

    /**
     * Each LoadData emits LoadingStarted, then HasMoreChanged with the fetch's has-more flag, then
     * LoadingFinished 200 ms later; a failure replaces the rest with Error, so LoadingFinished is
     * skipped and the reducer clears isLoading instead.
     */
    private val loadDataProcessor =
        ObservableTransformer<NewFeaturesAction.LoadData, NewFeaturesResult> { actions ->
            actions.flatMap { action ->
                getFeatureAnnouncementsUseCase.execute(action.networkEid, action.offset)
                    .map<NewFeaturesResult> { NewFeaturesResult.HasMoreChanged(it) }
                    .toObservable()
                    .startWith(NewFeaturesResult.LoadingStarted)
                    // Loading ends shortly after the data arrives
                    .concatWith(
                        Observable.just(NewFeaturesResult.LoadingFinished)
                            .delay(200, TimeUnit.MILLISECONDS, timerScheduler)
                    )
                    .onErrorReturn { NewFeaturesResult.Error(it) }
            }
        }

    /**
     * flatMap starts a separate repository observation for each Subscribe, so two Subscribe
     * actions keep two streams alive. Each repository emission becomes a DataLoaded carrying the
     * whole announcement list.
     */
    private val subscribeProcessor =
        ObservableTransformer<NewFeaturesAction.Subscribe, NewFeaturesResult> { actions ->
            actions.flatMap { action ->
                announcementsRepository.observeAnnouncements(action.networkEid)
                    .map { NewFeaturesResult.DataLoaded(it) }
            }
        }

    /**
     * publish gives both ofType branches one shared subscription to the upstream. Each action
     * therefore reaches only the processor for its type.
     */
    override fun actionProcessor() =
        ObservableTransformer<NewFeaturesAction, NewFeaturesResult> { actions ->
            actions.observeOn(ioScheduler).publish { shared ->
                Observable.merge(
                    listOf(
                        shared.ofType(NewFeaturesAction.Subscribe::class.java).compose(
                            subscribeProcessor
                        ),
                        shared.ofType(NewFeaturesAction.LoadData::class.java).compose(
                            loadDataProcessor
                        )
                    )
                )
            }
        }
}
