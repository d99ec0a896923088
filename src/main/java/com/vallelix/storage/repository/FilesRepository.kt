/*
 * Caches files in memory in two maps: keyed collections hold only file eids, and filesByEid holds
 * the models, so observers rebuild each list by lookup. Writes update both maps and then re-emit
 * the collection map, so observers on the IO scheduler recompute their list and skip it when it is
 * unchanged.
 */
package com.vallelix.storage.repository

import com.vallelix.dagger.IoScheduler
import com.vallelix.extensions.emptyToNull
import com.vallelix.model.domain.FileModel
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class FilesRepository @Inject constructor(@IoScheduler private val scheduler: Scheduler) {

    private val filesCollections: BehaviorSubject<ConcurrentHashMap<String, List<String>>> =
        BehaviorSubject.createDefault(ConcurrentHashMap())

    private val filesByEid = ConcurrentHashMap<String, FileModel>()

    fun observeFiles(key: String): Observable<List<FileModel>> {
        return filesCollections
            .observeOn(scheduler)
            .map {
                getFiles(it, key)
            }
            .distinctUntilChanged()
    }

    fun saveFiles(key: String, files: List<FileModel>) {
        filesCollections.value!!.also { collections ->
            collections[key] = files.map { it.eid }
            files.forEach { file ->
                filesByEid[file.eid] = file
            }
            filesCollections.onNext(collections)
        }
    }

    /**
     * Appends to the current list; a file already present is listed twice, though filesByEid keeps
     * only its newest model.
     */
    fun addFiles(key: String, files: List<FileModel>) {
        filesCollections.value!!.also { collections ->
            val upToDateFiles = getFiles(collections, key) + files
            collections[key] = upToDateFiles.map { it.eid }
            files.forEach { file ->
                filesByEid[file.eid] = file
            }
            filesCollections.onNext(collections)
        }
    }

    /**
     * Returns parentFolderEid alone when name is null or empty per emptyToNull, else e.g. f1_docs
     * for f1 and docs.
     */
    fun createCompoundKey(parentFolderEid: String, name: String?) =
        if (name?.emptyToNull() == null) parentFolderEid else "${parentFolderEid}_$name"

    private fun getFiles(collections: ConcurrentHashMap<String, List<String>>, key: String): List<FileModel> {
        // Eids with no stored model are skipped rather than returned as null.
        return collections[key]?.mapNotNull { eid ->
            filesByEid[eid]
        } ?: emptyList()
    }
}
