package com.vallelix.viewmodel.files

/**
 * Actions of the files list screen.
 */
sealed class FilesListAction {
    /**
     * Observes the stored files of the current folder that match search (null for all).
     */
    data class LoadData(val search: String?) : FilesListAction()

    /**
     * Fetches the page of the current folder starting at offset.
     */
    data class LoadMore(val networkEid: String, val search: String?, val offset: Int) : FilesListAction()

    /**
     * Makes parentFolderEid the root of the navigation.
     */
    data class ChangeParentFolder(val parentFolderEid: String) : FilesListAction()

    /**
     * url is null for folders and files without a download address; isFromSearch marks a row of
     * the global search results.
     */
    data class OnFileClicked(
        val networkEid: String,
        val fileEid: String,
        val fileName: String,
        val mimeType: String,
        val url: String?,
        val isFromSearch: Boolean
    ) : FilesListAction()

    /**
     * Goes back up to the parent of the current folder.
     */
    object PopNavigation : FilesListAction()
}
