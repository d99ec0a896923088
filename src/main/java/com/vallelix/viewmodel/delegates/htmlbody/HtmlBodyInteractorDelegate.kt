/*
 * Turns HTML body actions into results. An image click opens the image viewer over the message's
 * image attachments. A link click either opens the browser or, for links under the network's files
 * path, starts a download after a storage permission check. actionProcessor is the single entry
 * point: it moves work to the IO scheduler, shares one subscription to the action stream, routes
 * each action type to its own transformer and merges their results.
 */
package com.vallelix.viewmodel.delegates.htmlbody

import android.Manifest
import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.HasAttachmentsModel
import com.vallelix.model.domain.ImageModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.usecase.CheckPermissionsUseCase
import com.vallelix.usecase.DownloadFileRxUseCase
import com.vallelix.usecase.GetNetworkUseCase
import com.vallelix.util.Logger
import com.vallelix.util.concatWith
import com.vallelix.util.mapMaybe
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.delegates.messageactions.NavigateToBrowser
import com.vallelix.viewmodel.delegates.messageactions.NavigateToImagesScreen
import com.vallelix.viewmodel.rx.InteractorDelegate
import com.vallelix.viewmodel.rx.Result
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

class HtmlBodyInteractorDelegate(
    private val messageRepository: MessageRepository,
    @param:IoScheduler private val ioScheduler: Scheduler,
    private val downloadFileRxUseCase: DownloadFileRxUseCase,
    private val checkPermissionsUseCase: CheckPermissionsUseCase,
    private val getNetworkUseCase: GetNetworkUseCase,
    private val logger: Logger
) : InteractorDelegate<HtmlBodyAction, Result> {

    /**
     * switchMapMaybe drops the lookup for an earlier click once a newer ImageClicked arrives.
     * firstElement takes only the first present message value, so each click yields at most one
     * result and later repository updates are ignored.
     */
    private val imageLinkClickedProcessor =
        ObservableTransformer<HtmlBodyAction.ImageClicked, Result> { actions ->
            actions.switchMapMaybe { action ->
                messageRepository.observeByEid(action.messageEid)
                    .filterSome()
                    .firstElement()
                    .mapMaybe {
                        val attachments = (it as HasAttachmentsModel).attachments
                        val indexedAttachments = attachments
                            .filterIsInstance<ImageModel>()

                        // The index points into the image-only list, not into all attachments.
                        // With attachments [image A, file F, image B] and a click matching B's
                        // previewUrl or url, the list is [A, B] and the index is 1, which lines up
                        // with the url and name lists given to the viewer.
                        val currentAttachmentIndex =
                            indexedAttachments.indexOfFirst { it.previewUrl == action.url || it.url == action.url }

                        val imagesName = indexedAttachments.map { it.name }
                        val imagesUrl = indexedAttachments.map { it.url }

                        return@mapMaybe if (currentAttachmentIndex != -1 && indexedAttachments.isNotEmpty()) {
                            MessageDetailResult.Navigation(
                                NavigateToImagesScreen(
                                    imagesUrl,
                                    imagesName,
                                    currentAttachmentIndex
                                )
                            )
                        } else {
                            // With no matching image nothing is emitted: the miss is only
                            // reported, and returning null leaves the Maybe empty.
                            logger.report(
                                "Clicked on an image that's not an ImageModel attachment. " +
                                        "Message eid: ${action.messageEid}, image URL: ${action.url}, " +
                                        "attachments count: ${attachments.size}"
                            )
                            null
                        }
                    }
            }
        }

    /**
     * switchMap cancels any pending permission check or download for an earlier link once a new
     * LinkClicked arrives.
     */
    private val linkClickedProcessor =
        ObservableTransformer<HtmlBodyAction.LinkClicked, Result> { action ->
            action.switchMap {
                val network = getNetworkUseCase.getNetwork(it.networkEid)
                // A link counts as a file only when it starts with the network's baseUrl followed
                // by /files/; any other link on a known network opens in the browser.
                if (network != null && !it.url.startsWith("${network.baseUrl}/files/")) {
                    return@switchMap Observable.just(MessageDetailResult.Navigation(NavigateToBrowser(it.url)))
                } else if (network != null) {
                    //start the download process
                    return@switchMap checkPermissionsUseCase.execute(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .flatMapObservable { granted ->
                            if (granted) {
                                // A failed download becomes an Error result instead of
                                // FileDownloadStarted.
                                downloadFileRxUseCase.execute(it.url, it.name, "", it.networkEid)
                                    .toObservable<Result>()
                                    .concatWith(HtmlBodyResult.FileDownloadStarted)
                                    .onErrorReturn { MessageDetailResult.Error(it) }
                            } else {
                                // When permission is denied, a permission request result is
                                // emitted and no download starts.
                                return@flatMapObservable Observable.just(HtmlBodyResult.RequestStorgePermission)
                            }
                        }
                }
                // Reached only when the network lookup returns null, so such clicks produce no
                // result.
                return@switchMap Observable.empty<Result>()
            }
        }

    override fun actionProcessor(): ObservableTransformer<in HtmlBodyAction, out Result> {
        return ObservableTransformer { actions ->
            actions.observeOn(ioScheduler)
                .publish {
                    // publish lets both ofType filters share one upstream subscription instead of
                    // subscribing once per branch; merge passes on results from either branch as
                    // they arrive.
                    Observable.merge(
                        listOf(
                            it.ofType(HtmlBodyAction.ImageClicked::class.java)
                                .compose(imageLinkClickedProcessor),
                            it.ofType(HtmlBodyAction.LinkClicked::class.java).compose(linkClickedProcessor)
                        )
                    )
                }
        }
    }
}
