/*
 * Drives the featured links screen: the public methods post FeaturedAction values to
 * FeaturedInteractor, and stateReducer folds each FeaturedResult it emits into a new
 * FeaturedState. The class keeps no state of its own, so everything the view renders is in that
 * state. One loaded list of links is split into web link rows and file rows by the kind of each
 * link's value. Opening a link, a failed download and a rejected URL reach the view as OneShot
 * events, each handled once.
 */
package com.vallelix.viewmodel.featured

import com.vallelix.dagger.SingleThreadScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.model.domain.LinkModel
import com.vallelix.model.domain.LinkValue
import com.vallelix.ui.models.FileUiModel
import com.vallelix.util.FileUtils
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

/**
 * The interactor and both schedulers are passed straight to RxViewModel; nothing else is stored.
 */
class FeaturedViewModel(
    interactor: FeaturedInteractor,
    @UiScheduler uiScheduler: Scheduler,
    @SingleThreadScheduler reduceScheduler: Scheduler
) : RxViewModel<FeaturedAction, FeaturedResult, FeaturedState>(
    interactor,
    uiScheduler,
    reduceScheduler
) {

    /**
     * Nothing loaded yet, no error and no pending event.
     */
    override fun getDefaultState() = FeaturedState(
        isLoading = false,
        links = emptyList(),
        files = emptyList(),
        isError = false,
        navigateToUrl = OneShot.empty(),
        fileDownloadFailed = OneShot.empty(),
        nonValidUrl = OneShot.empty()
    )

    /**
     * Each branch copies state and changes only the fields that result concerns. The when is used
     * as a value and has no else branch, so adding a FeaturedResult subtype will not compile until
     * it gets a branch here.
     */
    override fun stateReducer(): (FeaturedState, FeaturedResult) -> FeaturedState = { state, result ->
        when (result) {
            // A new load clears an earlier failure, so a successful retry shows no error.
            FeaturedResult.LoadingStarted -> state.copy(isLoading = true, isError = false)
            // Only the flag changes; the lists come from LoadingSucceed.
            FeaturedResult.LoadingFinished -> state.copy(isLoading = false)
            // A failed load emits no LoadingFinished, so the loading flag ends here.
            is FeaturedResult.LoadingFailed -> state.copy(isLoading = false, isError = true)
            // Web links and files are split, each kept in the order the server gave.
            is FeaturedResult.LoadingSucceed -> state.copy(
                links = result.links.mapNotNull { link -> toLinkUiModel(link) },
                files = result.links.mapNotNull { link -> toFileUiModel(link) }
            )
            is FeaturedResult.FileDownloadFailed -> state.copy(fileDownloadFailed = OneShot(Unit))
            is FeaturedResult.OpenUrl -> state.copy(navigateToUrl = OneShot(result.url))
            is FeaturedResult.NotValidUrl -> state.copy(nonValidUrl = OneShot(result.url))
        }
    }

    /**
     * Returns null for any value that is not a UrlModel, so mapNotNull in the reducer drops file
     * entries from the link rows. For example, a list of a URL, a file and a URL gives two link
     * rows here and, through toFileUiModel, one file row.
     */
    private fun toLinkUiModel(link: LinkModel): LinkUiModel? = (link.value as? LinkValue.UrlModel)?.let { value ->
        LinkUiModel(link.linkId, link.title, value.url)
    }

    /**
     * A featured file shows its link title and icon; it has no size or age line.
     */
    private fun toFileUiModel(link: LinkModel): FileUiModel? = (link.value as? LinkValue.FileModel)?.let { value ->
        FileUiModel(
            eid = value.eid,
            name = link.title,
            mimeType = value.mimeType,
            url = value.url,
            icon = FileUtils.getIconForMimeType(value.mimeType).getSmallIconResId(),
            description = null
        )
    }

    /**
     * Starts showing the featured links of the network, or of the group when groupEid is set.
     */
    fun initFeatured(networkEid: String, groupEid: String?) = loadData(networkEid, groupEid)

    /**
     * Fetches the featured links again; the stored ones keep showing meanwhile.
     */
    fun loadData(networkEid: String, groupEid: String?) {
        postAction(FeaturedAction.LoadData(networkEid, groupEid))
    }

    /**
     * Copies the row's url, name and MIME type into the action. A FileDownloadFailed result
     * becomes the fileDownloadFailed event.
     */
    fun downloadFile(file: FileUiModel, networkEid: String) {
        postAction(FeaturedAction.DownloadFile(file.url, file.name, file.mimeType, networkEid))
    }

    /**
     * The reducer turns an OpenUrl result into navigateToUrl and a NotValidUrl result into
     * nonValidUrl.
     */
    fun openLink(link: LinkUiModel) {
        postAction(FeaturedAction.OpenLink(link.url))
    }
}
