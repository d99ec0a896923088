/*
 * Loads one page of files for a folder, or the recent-files list, and converts each message into a
 * LegacyFileModel. It caches the page in the repository under a key built from the folder and the
 * search string, then reports whether another page may exist.
 */
package com.vallelix.usecase

import com.vallelix.api.FilesService
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.LegacyFileModel
import com.vallelix.storage.repository.FilesRepository
import io.reactivex.Scheduler
import io.reactivex.Single

class GetFilesUseCaseRx(
    private val api: FilesService,
    private val filesRepository: FilesRepository,
    @param:IoScheduler private val scheduler: Scheduler
) {

    /**
     * @param search search string - optional
     * @return `true` if there are more files to load; `false` otherwise
     */
    fun execute(
        networkEid: String,
        parentFolderEid: String,
        search: String? = null,
        offset: Int = 0,
        count: Int = 30
    ): Single<Boolean> {

        // The "recent_files" folder id selects a separate endpoint. For other folders the search
        // flag passed to getFiles is true only when the search is non-blank.
        val fileGetter = if (parentFolderEid == "recent_files") {
            api.getRecentFiles(networkEid, search.orEmpty(), offset, count)
        } else {
            api.getFiles(networkEid, parentFolderEid, search.orEmpty(), !search.isNullOrBlank(), offset, count)
        }

        // hasMore is true only for a full page: with count 30, 30 files gives true and 12 gives
        // false. If the source completes empty, toSingle(false) yields false.
        return fileGetter
            .subscribeOn(scheduler)
            .map { response ->
                response.embedded?.messages.orEmpty().map { LegacyFileModel(it) }
            }
            .doOnSuccess {
                val compoundKey = filesRepository.createCompoundKey(parentFolderEid, search)
                // Offset 0 replaces the cached list for the key, and later offsets append to it,
                // so pages must be requested in order.
                if (offset == 0) {
                    filesRepository.saveFiles(compoundKey, it)
                } else {
                    filesRepository.addFiles(compoundKey, it)
                }
            }
            .map { it.size >= count }
            .toSingle(false)
    }
}
