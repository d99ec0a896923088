/*
 * Lists everything the files list interactor can report to FilesListViewModel's reducer: loading
 * and paging flags, the loaded rows, moves into and out of folders, and one-off requests to open
 * images or a searched folder, show a download notice or ask for storage permission.
 */
package com.vallelix.viewmodel.files

import com.vallelix.model.domain.FileModel

/**
 * Results of the files list stream.
 */
sealed class FilesListResult {
    object LoadingStarted : FilesListResult()
    object LoadingFinished : FilesListResult()
    data class Error(val error: Throwable) : FilesListResult()
    /**
     * false marks the last page; the reducer stores the negation as isLastPage.
     */
    data class HasMoreChanged(val hasMore: Boolean) : FilesListResult()

    /**
     * The stored files of the current folder; isSearch is true when a search term filters them.
     */
    data class ItemsLoaded(val isSearch: Boolean, val files: List<FileModel>) : FilesListResult()
    data class NavigatedIn(val folderName: String, val folderEid: String) : FilesListResult()

    /**
     * folderName is null when the folder returned to is the root.
     */
    data class NavigatedOut(val folderName: String?, val folderEid: String) : FilesListResult()
    data class OpenFolderFromSearch(val folderName: String, val folderEid: String) : FilesListResult()

    /**
     * The images of the current folder, with the position of the clicked one (-1 when it is not
     * among them).
     */
    data class OpenImages(val imageUrls: List<String>, val imageNames: List<String>, val selectedPosition: Int) : FilesListResult()
    object FileDownloadStarted : FilesListResult()
    object RequestStorgePermission : FilesListResult()
}
