/*
 * Drives the files list screen: the public methods post FilesListAction values to
 * FilesListInteractor, and stateReducer folds the FilesListResult values it emits into
 * FilesListState. The rows are set only from ItemsLoaded, which carries the stored files of the
 * current folder, while LoadMore asks for further pages. The current folder is held on the
 * interactor's side. The view learns of folder changes through the parentFolderName field and the
 * OneShot navigation event.
 */
package com.vallelix.viewmodel.files

import android.text.format.DateUtils
import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.model.domain.FileModel
import com.vallelix.ui.models.FileUiModel
import com.vallelix.usecase.FilesStringProvider
import com.vallelix.usecase.StringProvider
import com.vallelix.util.FileUtils
import com.vallelix.util.helper.isDirectoryMimeType
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.RxViewModel
import io.reactivex.Scheduler

class FilesListViewModel(
    interactor: FilesListInteractor,
    @UiScheduler uiScheduler: Scheduler,
    @ComputationScheduler computationScheduler: Scheduler,
    private val filesStringProvider: FilesStringProvider,
    stringProvider: StringProvider
) : RxViewModel<FilesListAction, FilesListResult, FilesListState>(
    interactor,
    uiScheduler,
    computationScheduler
) {

    /**
     * Empty and not loading, at the root, with paging still open.
     */
    override fun getDefaultState() = FilesListState(
        items = emptyList(),
        isLoading = false,
        isLastPage = false,
        parentFolderName = null,
        navigation = OneShot.empty(),
        showSnackbar = OneShot.empty(),
        error = OneShot.empty(),
        openImagesScreen = OneShot.empty(),
        openFolderScreen = OneShot.empty(),
        requestStoragePermission = OneShot.empty()
    )

    /**
     * Each branch copies state, so fields it does not name keep their values. ItemsLoaded replaces
     * all rows instead of appending, so each emission has to carry the whole list that should
     * show.
     */
    override fun stateReducer(): (FilesListState, FilesListResult) -> FilesListState = { state, result ->
        when (result) {
            FilesListResult.LoadingStarted -> state.copy(isLoading = true)
            FilesListResult.LoadingFinished -> state.copy(isLoading = false)
            is FilesListResult.Error -> state.copy(error = OneShot(result.error))
            is FilesListResult.HasMoreChanged -> state.copy(isLastPage = !result.hasMore)
            is FilesListResult.ItemsLoaded -> state.copy(items = result.files.map { file -> toFileUiModel(file) })
            is FilesListResult.NavigatedIn -> state.copy(
                parentFolderName = result.folderName,
                navigation = OneShot(FilesListState.NavigationAction.IN)
            )
            is FilesListResult.NavigatedOut -> state.copy(
                parentFolderName = result.folderName,
                navigation = OneShot(FilesListState.NavigationAction.OUT)
            )
            is FilesListResult.OpenFolderFromSearch -> state.copy(openFolderScreen = OneShot(result))
            is FilesListResult.OpenImages -> state.copy(openImagesScreen = OneShot(result))
            FilesListResult.FileDownloadStarted -> state.copy(showSnackbar = OneShot(FilesListState.SnackbarType.DOWNLOAD_STARTED))
            FilesListResult.RequestStorgePermission -> state.copy(requestStoragePermission = OneShot(Unit))
        }
    }

    /**
     * A file's description reads like "1.2 MB · 3 hours ago"; folders have none.
     */
    private fun toFileUiModel(file: FileModel) = FileUiModel(
        eid = file.eid,
        name = file.name,
        mimeType = file.mimeType,
        url = file.fileUrl,
        icon = FileUtils.getIconForMimeType(file.mimeType).getSmallIconResId(),
        description = if (isDirectoryMimeType(file.mimeType)) null else
            "${filesStringProvider.getFileSize(file.size)} \u00b7 ${
                DateUtils.getRelativeTimeSpanString(file.createdDate.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
            }"
    )

    /**
     * Starts at parentFolderEid as root: the folder is set first, so the first page is fetched
     * for it.
     */
    fun initFiles(networkEid: String, parentFolderEid: String, searchQuery: String?) {
        postAction(FilesListAction.ChangeParentFolder(parentFolderEid))
        loadFiles(networkEid, searchQuery)
    }

    /**
     * Shows the files of the current folder matching search (null for all) and fetches their
     * first page.
     */
    fun loadFiles(networkEid: String, search: String?) {
        // LoadData goes first, so the stored rows for this search start showing. LoadMore at
        // offset 0 then asks for the first page of the same search.
        postAction(FilesListAction.LoadData(search))
        postAction(FilesListAction.LoadMore(networkEid, search, 0))
    }

    /**
     * The view supplies the offset of the next page; loadFiles always starts at 0.
     */
    fun loadMore(networkEid: String, offset: Int, search: String?) {
        postAction(FilesListAction.LoadMore(networkEid, search, offset))
    }

    fun onFileClicked(networkEid: String, file: FileUiModel, isGlobalSearchResult: Boolean) {
        // Copies the row's fields into the action, so the interactor never sees the UI model. url
        // stays null for folders.
        postAction(FilesListAction.OnFileClicked(networkEid, file.eid, file.name, file.mimeType, file.url, isGlobalSearchResult))
    }

    fun parentFolderClicked() {
        // Goes up one folder. The NavigatedOut reply has a null name at the root, which clears
        // parentFolderName.
        postAction(FilesListAction.PopNavigation)
    }
}
