/*
 * Combines a database-backed view of the active user with in-memory caches of users by eid and of
 * ordered eid lists per collection. Saves update the caches and then fire userUpdatedTrigger,
 * which makes every eid and collection observer re-read on the scheduler; distinctUntilChanged
 * drops emissions whose result did not change.
 */
package com.vallelix.storage.repository

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.UserModel
import com.vallelix.storage.IDBHandler
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class UserRepository(
    internal val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    @IoScheduler private val scheduler: Scheduler,
) {
    /**
     * Guards usersCollectionMap so that the read-then-append in addUsersToCollection cannot lose
     * eids when two adds to one collection run at once.
     */
    private val collectionsLock = ReentrantReadWriteLock()
    private val userUpdatedTrigger = BehaviorSubject.createDefault(Unit)
    private val usersMap = ConcurrentHashMap<String, UserModel>()
    private val usersCollectionMap = ConcurrentHashMap<String, List<String>>()

    fun observeActiveUser(): Observable<Optional<UserModel>> {
        return dbUpdateTrigger
            .observe(DBUpdateTriggerIndex.User)
            .observeOn(scheduler)
            .switchMap {
                Observable.fromCallable { dbHandler.getActiveUserModel().toOptional() }
            }
            .distinctUntilChanged()
    }

    fun observeUserByEid(eid: String): Observable<Optional<UserModel>> =
        userUpdatedTrigger.observeOn(scheduler)
            .map { usersMap[eid].toOptional() }
            .distinctUntilChanged()

    fun observeUsersByCollection(collectionEid: String): Observable<List<UserModel>> {
        return userUpdatedTrigger.observeOn(scheduler)
            .map {
                collectionsLock.read {
                    // An eid with no entry in usersMap is skipped, so the list can be shorter than
                    // the stored eids.
                    val userModels = (usersCollectionMap[collectionEid] ?: listOf())
                        .mapNotNull { usersMap[it] }
                    userModels
                }
            }
            .distinctUntilChanged()
    }

    fun saveUsersCollection(collectionEid: String, users: List<UserModel>) {
        // Users are stored before the collection lists their eids, so a reader that sees the new
        // eids can also resolve them.
        usersMap.putAll(users.map { it.eid to it })

        collectionsLock.write {
            usersCollectionMap[collectionEid] = users.map { it.eid }
        }

        userUpdatedTrigger.onNext(Unit)
    }

    fun addUsersToCollection(collectionEid: String, users: List<UserModel>) {
        usersMap.putAll(users.map { it.eid to it })

        collectionsLock.write {
            val existingUsers = usersCollectionMap[collectionEid] ?: listOf()
            // Duplicates are kept: existing [a, b] plus users b and c gives [a, b, b, c], and b
            // then appears twice in observeUsersByCollection.
            usersCollectionMap[collectionEid] = existingUsers + users.map { it.eid }
        }

        userUpdatedTrigger.onNext(Unit)
    }

    fun saveUser(userModel: UserModel) {
        usersMap[userModel.eid] = userModel

        userUpdatedTrigger.onNext(Unit)
    }
}
