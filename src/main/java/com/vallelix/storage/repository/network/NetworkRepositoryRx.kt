/*
 * Streams the active network by reloading it whenever the Network update trigger fires. Each
 * reload looks up the network by the eid currently held in shared storage. Missing results are
 * dropped, the network's feature toggles are stored, and only networks that differ from the
 * previous emission are passed on.
 */
package com.vallelix.storage.repository.network

import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.Network
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.util.SharedStorageUtils

import io.reactivex.Observable
import io.reactivex.Scheduler

class NetworkRepositoryRx(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    private val sharedStorageUtils: SharedStorageUtils,
    private val featureToggleRepository: FeatureToggleRepository,
    @IoScheduler private val scheduler: Scheduler
) {
    fun observeActiveNetwork(): Observable<Network> {
        return dbUpdateTrigger.observe(DBUpdateTriggerIndex.Network)
            .observeOn(scheduler)
            .switchMap {
                // Reload the currently active network from the database on every update
                Observable.fromCallable {
                    // The eid is read again on every reload, so a change of active network is seen
                    // on the next trigger. A null result becomes an empty optional, which
                    // filterSome drops instead of failing the stream.
                    dbHandler.getNetwork(sharedStorageUtils.networkEid).toOptional()
                }
            }
            .filterSome()
            .doOnNext {
                // Toggles are saved before distinctUntilChanged, so they are written on every
                // reload, even when the network equals the last one emitted.
                it.features?.let { featureToggles ->
                    featureToggleRepository.saveNetworkToggles(featureToggles)
                }
            }
            .distinctUntilChanged()
    }
}
