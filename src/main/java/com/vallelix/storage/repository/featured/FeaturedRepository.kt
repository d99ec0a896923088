/*
 * Keeps featured links in memory, keyed by network and optional group. They sit in one map inside
 * a subject that starts out empty. Saving changes that map in place and emits it again, so each
 * observer re-reads its own key on every save.
 */
package com.vallelix.storage.repository.featured

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.FeaturedModel
import com.vallelix.model.domain.LinkModel

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.ConcurrentHashMap

class FeaturedRepository(
    @IoScheduler private val scheduler: Scheduler
) {
    private val storage = BehaviorSubject.createDefault(ConcurrentHashMap<FeaturedKey, List<LinkModel>>())

    fun observe(networkEid: String, groupEid: String? = null): Observable<List<LinkModel>> {
        return storage
            .observeOn(scheduler)
            .map { it[FeaturedKey(networkEid, groupEid)] ?: emptyList() }
    }

    fun save(networkEid: String, groupEid: String?, links: List<LinkModel>) {
        // The subject is created with a default map, so its value is present here and the throw
        // branch is reached only if that value were absent.
        storage
            .value
            ?.apply { this[FeaturedKey(networkEid, groupEid)] = links }
            ?.let { storage.onNext(it) }
            ?: throw IllegalStateException("No value inside featured cache subject!")
    }

    /**
     * Stores the links of the featured content under its network and group; the header image is
     * not kept here.
     */
    fun setFeatured(featured: FeaturedModel) = save(featured.networkEid, featured.groupEid, featured.links)

    /**
     * A null group is its own key, so (n1, null) and (n1, g1) hold separate lists.
     */
    data class FeaturedKey(val networkEid: String, val groupEid: String? = null)
}
