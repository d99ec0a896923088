/*
 * Holds everything the files list view renders. FilesListViewModel rebuilds it with copy for each
 * result, and UiStateWithIdDelegate supplies the UiStateWithId members by delegation.
 */
package com.vallelix.viewmodel.files

import com.vallelix.ui.models.FileUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * The files list screen: the rows of the current folder, paging and loading flags, the name of
 * the folder shown (null at the root), and one-shot events for the view to handle once.
 */
data class FilesListState(
    val items: List<FileUiModel>,
    val isLoading: Boolean,
    val isLastPage: Boolean,
    val parentFolderName: String?,
    val navigation: OneShot<NavigationAction>,
    val showSnackbar: OneShot<SnackbarType>,
    val error: OneShot<Throwable>,
    val openImagesScreen: OneShot<FilesListResult.OpenImages>,
    val openFolderScreen: OneShot<FilesListResult.OpenFolderFromSearch>,
    val requestStoragePermission: OneShot<Unit>
) : UiStateWithId by UiStateWithIdDelegate() {

    /**
     * IN when a subfolder was opened, OUT when going back to the parent.
     */
    enum class NavigationAction {
        IN, OUT
    }

    enum class SnackbarType {
        /**
         * Set when a FileDownloadStarted result reaches the reducer.
         */
        DOWNLOAD_STARTED
    }
}
