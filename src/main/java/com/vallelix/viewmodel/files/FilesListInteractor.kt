/*
 * Turns a stream of file-browser actions into a stream of screen results: loading pages, watching
 * stored files, moving between folders, opening images and starting downloads. actionProcessor
 * moves actions onto the io scheduler, shares them once, sends each action type through its own
 * transformer and merges the outputs. The transformers share two pieces of state: the navigation
 * stack and the currentFolderEid subject. Folder changes push the new eid into the subject, and
 * the LoadData observation switches to it, so the shown list follows the current folder. Streams
 * that fetch data are wrapped with loading markers, and their errors become Error results.
 */
package com.vallelix.viewmodel.files

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import com.vallelix.dagger.IoScheduler
import com.vallelix.dagger.TimerScheduler
import com.vallelix.model.domain.FileModel
import com.vallelix.storage.repository.FilesRepository
import com.vallelix.usecase.CheckPermissionsUseCase
import com.vallelix.usecase.DownloadFileRxUseCase
import com.vallelix.usecase.GetFilesUseCaseRx
import com.vallelix.util.concatWith
import com.vallelix.util.helper.isDirectoryMimeType
import com.vallelix.util.helper.isImageMimeType
import com.vallelix.viewmodel.files.FilesListAction.ChangeParentFolder
import com.vallelix.viewmodel.files.FilesListAction.LoadData
import com.vallelix.viewmodel.files.FilesListAction.LoadMore
import com.vallelix.viewmodel.files.FilesListAction.OnFileClicked
import com.vallelix.viewmodel.files.FilesListAction.PopNavigation
import com.vallelix.viewmodel.files.FilesListResult.Error
import com.vallelix.viewmodel.files.FilesListResult.FileDownloadStarted
import com.vallelix.viewmodel.files.FilesListResult.HasMoreChanged
import com.vallelix.viewmodel.files.FilesListResult.ItemsLoaded
import com.vallelix.viewmodel.files.FilesListResult.LoadingFinished
import com.vallelix.viewmodel.files.FilesListResult.LoadingStarted
import com.vallelix.viewmodel.files.FilesListResult.NavigatedIn
import com.vallelix.viewmodel.files.FilesListResult.NavigatedOut
import com.vallelix.viewmodel.files.FilesListResult.OpenFolderFromSearch
import com.vallelix.viewmodel.files.FilesListResult.OpenImages
import com.vallelix.viewmodel.files.FilesListResult.RequestStorgePermission
import com.vallelix.viewmodel.rx.Interactor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Stack
import java.util.concurrent.TimeUnit

class FilesListInteractor(
    private val getFilesUseCase: GetFilesUseCaseRx,
    private val downloadFileRxUseCase: DownloadFileRxUseCase,
    private val checkPermissionsUseCase: CheckPermissionsUseCase,
    private val filesRepository: FilesRepository,
    @TimerScheduler private val timerScheduler: Scheduler,
    @IoScheduler private val ioScheduler: Scheduler
) : Interactor<FilesListAction, FilesListResult> {

    /**
     * Folders that have been entered, with the current folder on top. ChangeParentFolder resets it
     * to a single root entry with no name.
     */
    private val navigationStack = Stack<NavigationItem>()

    /**
     * Replays the latest folder eid to each new subscriber. Until the first eid is set,
     * subscribers get nothing, and the blockingFirst call in loadDataProcessor waits.
     */
    private val currentFolderEid: BehaviorSubject<String> = BehaviorSubject.create()
    // Last list emitted for the current folder, used to build the image gallery
    @Volatile private var currentShownFiles: List<FileModel> = emptyList()

    /**
     * Both switchMaps replace older work: a new LoadData drops the previous observation, and each
     * new folder eid restarts the repository observation for that folder. The search flag is true
     * only for non-blank text, so "  " gives false.
     */
    private val subscribeToDataProcessor = ObservableTransformer<LoadData, FilesListResult> { actions ->
        actions.switchMap { action ->
            currentFolderEid.switchMap { parentFolderEid ->
                filesRepository.observeFiles(
                    filesRepository.createCompoundKey(parentFolderEid, action.search)
                ).doOnNext { files -> currentShownFiles = files }
                    .map { files -> ItemsLoaded(action.search.isNullOrBlank().not(), files) }
            }
        }
    }

    /**
     * Reads the current folder by blocking on the subject, on the io thread set in
     * actionProcessor. The result carries only the hasMore flag. switchMap discards an unfinished
     * page request when a newer LoadMore arrives.
     */
    private val loadDataProcessor = ObservableTransformer<LoadMore, FilesListResult> { actions ->
        actions.switchMap { action ->
            val getFiles =
                getFilesUseCase.execute(action.networkEid, currentFolderEid.take(1).blockingFirst(), action.search, action.offset)
                    .toObservable()
                    .map { hasMore -> HasMoreChanged(hasMore) as FilesListResult }

            getFiles.addLoadingStateEvents()
        }
    }

    /**
     * flatMap lets clicks run side by side. The directory check comes before the image check, so a
     * type that matched both would open as a folder.
     */
    private val fileClickedProcessor = ObservableTransformer<OnFileClicked, FilesListResult> { actions ->
        actions.flatMap { action ->
            when {
                isDirectoryMimeType(action.mimeType) -> navigateToDirectory(action)
                isImageMimeType(action.mimeType) -> openImagesScreen(action)
                else -> downloadFile(action)
            }
        }
    }

    /**
     * Emits no results. Its only effect is to reset the stack to the new root and publish that
     * root's eid, which restarts the LoadData observation.
     */
    private val changeParentFolderProcessor = ObservableTransformer<ChangeParentFolder, FilesListResult> { actions ->
        actions.flatMapCompletable { action ->
            Completable.fromCallable {
                navigationStack.run {
                    clear()
                    push(NavigationItem(action.parentFolderEid, null))
                }

                currentFolderEid.onNext(action.parentFolderEid)
            }
        }.toObservable()
    }

    /**
     * Drops the current folder, then republishes the eid of the folder now on top so the list
     * switches back to it. The name in NavigatedOut is null when that folder is the root set by
     * ChangeParentFolder. Exceptions thrown here become an Error result through
     * addLoadingStateEvents.
     */
    private val popNavigationProcessor = ObservableTransformer<PopNavigation, FilesListResult> { actions ->
        actions.flatMap { action ->
            Observable.fromCallable<FilesListResult> {
                navigationStack.run {
                    pop()

                    peek().also {
                        currentFolderEid.onNext(it.folderEid)
                    }.let {
                        NavigatedOut(
                            folderName = it.folderName,
                            folderEid = it.folderEid
                        )
                    }
                }
            }.let { outResult ->
                outResult.addLoadingStateEvents()
            }
        }
    }

    /**
     * publish gives the five ofType branches one shared subscription to the actions. Because of
     * observeOn, all processor work, including the stack changes, starts on the io scheduler.
     * Action types not listed here produce nothing.
     */
    override fun actionProcessor(): ObservableTransformer<in FilesListAction, out FilesListResult> =
        ObservableTransformer<FilesListAction, FilesListResult> { actions ->
            actions.observeOn(ioScheduler)
                .publish { shared ->
                    Observable.merge(
                        listOf(
                            shared.ofType(LoadMore::class.java).compose(loadDataProcessor),
                            shared.ofType(LoadData::class.java).compose(subscribeToDataProcessor),
                            shared.ofType(ChangeParentFolder::class.java).compose(changeParentFolderProcessor),
                            shared.ofType(OnFileClicked::class.java).compose(fileClickedProcessor),
                            shared.ofType(PopNavigation::class.java).compose(popNavigationProcessor)
                        )
                    )
                }
        }

    /**
     * A folder opened from search results leaves the stack and the current folder unchanged and
     * only reports OpenFolderFromSearch.
     */
    private fun navigateToDirectory(action: OnFileClicked): Observable<FilesListResult> =
        if (action.isFromSearch) {
            Observable.just(OpenFolderFromSearch(action.fileName, action.fileEid))
        } else {
            action.getFiles().addLoadingStateEvents()
        }

    // Emits NavigatedIn first and records the folder as current when subscribed
    private fun OnFileClicked.getFiles() =
        getFilesUseCase.execute(networkEid, fileEid, null, 0)
            .map { hasMore -> HasMoreChanged(hasMore) as FilesListResult }
            .toObservable()
            .startWith(
                Observable.just(NavigatedIn(fileName, fileEid))
                    .doOnSubscribe {
                        // These side effects run when the NavigatedIn part is subscribed, before
                        // the fetch starts, so the folder becomes current even if the fetch then
                        // fails. The results come in this order: LoadingStarted, NavigatedIn,
                        // HasMoreChanged, LoadingFinished.
                        currentFolderEid.onNext(fileEid)
                        navigationStack.push(NavigationItem(fileEid, fileName))
                    }
            )

    /**
     * If permission is granted, the download is passed to the concatWith helper together with
     * FileDownloadStarted, and onErrorComplete means download errors produce no Error result. If
     * permission is refused, only RequestStorgePermission is emitted.
     */
    private fun downloadFile(action: OnFileClicked): Observable<FilesListResult> = checkPermissionsUseCase.execute(WRITE_EXTERNAL_STORAGE)
        .flatMapObservable {
            if (it)
                concatWith(
                    downloadFileRxUseCase.execute(
                        action.url!!,
                        action.fileName,
                        action.mimeType,
                        action.networkEid
                    ).onErrorComplete().toObservable<FilesListResult>(),
                    FileDownloadStarted
                )
            else Observable.just<FilesListResult>(RequestStorgePermission)
        }

    /**
     * Works on a copy of the last list observed. For example, with [image A, pdf B, image C] and C
     * clicked, the result is URLs [A, C] and index 1. The index is -1 when the clicked file is not
     * in that list.
     */
    private fun openImagesScreen(clicked: OnFileClicked): Observable<FilesListResult> =
        Single.fromCallable { currentShownFiles.toList() }
            .map<FilesListResult> { files ->
                val filtered = files.filter { file -> isImageMimeType(file.mimeType) }
                OpenImages(
                    filtered.map { file -> file.fileUrl!! },
                    filtered.map { file -> file.name },
                    filtered.indexOfFirst { file -> file.eid == clicked.fileEid }
                )
            }
            .toObservable()

    /**
     * Emits LoadingStarted, then the upstream results, then LoadingFinished 200 ms later on
     * timerScheduler. onErrorReturn turns an error into a single Error and a normal completion, so
     * LoadingFinished still follows a failure.
     */
    private fun Observable<FilesListResult>.addLoadingStateEvents() =
        onErrorReturn { Error(it) }
            .startWith(LoadingStarted)
            .concatWith(
                Observable.just(LoadingFinished)
                    .delay(200, TimeUnit.MILLISECONDS, timerScheduler)
            )

    data class NavigationItem(val folderEid: String, val folderName: String?)
}
