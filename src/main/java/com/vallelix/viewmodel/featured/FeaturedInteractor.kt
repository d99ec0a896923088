/*
 * Turns a stream of featured-screen actions into a stream of results, switching to the io
 * scheduler first. The action stream is shared once and split by type. Each LoadData feeds two
 * pipelines: a one-off load that reports start, finish or failure, and a live subscription to the
 * repository for that network and group. DownloadFile and OpenLink each have their own pipeline,
 * and all four outputs are merged into one result stream.
 */
package com.vallelix.viewmodel.featured

import com.vallelix.dagger.IoScheduler
import com.vallelix.dagger.TimerScheduler
import com.vallelix.extensions.isValidUri
import com.vallelix.storage.repository.featured.FeaturedRepository
import com.vallelix.usecase.DownloadFileRxUseCase
import com.vallelix.usecase.LoadFeaturedUseCase
import com.vallelix.viewmodel.featured.FeaturedAction.DownloadFile
import com.vallelix.viewmodel.featured.FeaturedAction.LoadData
import com.vallelix.viewmodel.featured.FeaturedAction.OpenLink
import com.vallelix.viewmodel.featured.FeaturedResult.FileDownloadFailed
import com.vallelix.viewmodel.featured.FeaturedResult.LoadingFailed
import com.vallelix.viewmodel.featured.FeaturedResult.LoadingFinished
import com.vallelix.viewmodel.featured.FeaturedResult.LoadingStarted
import com.vallelix.viewmodel.featured.FeaturedResult.LoadingSucceed
import com.vallelix.viewmodel.featured.FeaturedResult.NotValidUrl
import com.vallelix.viewmodel.featured.FeaturedResult.OpenUrl
import com.vallelix.viewmodel.rx.Interactor
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

class FeaturedInteractor(
    private val downloadFileRxUseCase: DownloadFileRxUseCase,
    private val featuredRepository: FeaturedRepository,
    private val loadFeaturedUseCase: LoadFeaturedUseCase,
    @IoScheduler private val ioScheduler: Scheduler,
    @TimerScheduler private val timerScheduler: Scheduler
) : Interactor<FeaturedAction, FeaturedResult> {

    /**
     * distinctUntilChanged skips a LoadData equal to the previous one, so the repository
     * subscription is kept rather than restarted. A different action makes switchMap dispose the
     * old observe stream and start a new one.
     */
    private val subscribeToDataProcessor: ObservableTransformer<LoadData, FeaturedResult> =
        ObservableTransformer { actions ->
            actions.distinctUntilChanged().switchMap { action ->
                featuredRepository
                    .observe(action.network, action.group)
                    .map { LoadingSucceed(it) }
            }
        }

    /**
     * Every LoadData, repeats included, starts a load, and switchMap cancels one still running.
     * The order is LoadingStarted, then anything the use case emits, then LoadingFinished 100 ms
     * after it completes. On error the inner stream ends with LoadingFailed, and no
     * LoadingFinished follows.
     */
    private val loadDataProcessor: ObservableTransformer<LoadData, FeaturedResult> =
        ObservableTransformer { actions ->
            actions.switchMap { action ->
                loadFeaturedUseCase.execute(action.network, action.group)
                    .toObservable<FeaturedResult>()
                    .startWith(LoadingStarted)
                    .concatWith(Observable.just<FeaturedResult>(LoadingFinished).delay(100, TimeUnit.MILLISECONDS, timerScheduler))
                    .onErrorReturn { error -> LoadingFailed(error) }
            }
        }

    /**
     * Actions with a null url are dropped without any result. flatMap lets several downloads run
     * at once. Mapping errors to FileDownloadFailed keeps one failed download from terminating the
     * merged stream.
     */
    private val downloadFileProcessor: ObservableTransformer<in DownloadFile, out FeaturedResult> =
        ObservableTransformer { actions ->
            actions
                .filter { it.url != null }
                .flatMap { action ->
                    downloadFileRxUseCase.execute(action.url!!, action.fileName, action.mimeType, action.networkEid)
                        .toObservable<FeaturedResult>()
                        .onErrorReturn { FileDownloadFailed(it) }
                }
        }

    /**
     * Only checks the url; it does no I/O and never fails.
     */
    private val openLinkProcessor: ObservableTransformer<in OpenLink, out FeaturedResult> =
        ObservableTransformer { actions ->
            actions.map { action ->
                if (action.url.isValidUri()) {
                    OpenUrl(action.url)
                } else {
                    NotValidUrl(action.url)
                }
            }
        }

    override fun actionProcessor(): ObservableTransformer<in FeaturedAction, out FeaturedResult> {
        // publish subscribes to the upstream actions once even though four ofType branches listen.
        return ObservableTransformer { actions ->
            actions
                .observeOn(ioScheduler)
                .publish<FeaturedResult> { shared ->
                    Observable.merge(
                        listOf(
                            shared.ofType(LoadData::class.java).compose(loadDataProcessor),
                            shared.ofType(LoadData::class.java).compose(subscribeToDataProcessor),
                            shared.ofType(DownloadFile::class.java).compose(downloadFileProcessor),
                            shared.ofType(OpenLink::class.java).compose(openLinkProcessor)
                        )
                    )
                }
        }
    }
}
