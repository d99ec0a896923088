/*
 * Turns a stream of select-users actions into a stream of results: the shared action stream is
 * split by action type into four processors, and their outputs are merged. The current selection
 * is a volatile set that is replaced under a lock on the interactor. Each change is announced
 * through a behavior subject that the data subscription reads to rebuild its output. Paging uses a
 * counter that each data subscription resets to zero and each successful page load advances. All
 * actions are moved to the io scheduler before processing.
 */
package com.vallelix.viewmodel.selectusers

import com.gojuno.koptional.rxjava2.filterSome
import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.UserModel
import com.vallelix.storage.repository.UserRepository
import com.vallelix.usecase.BaseUsersUseCaseRx
import com.vallelix.usecase.GetUsersUseCaseRx
import com.vallelix.usecase.LoadUsersUseCaseRx
import com.vallelix.util.combineLatestWithTriple
import com.vallelix.viewmodel.rx.Interactor
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class SelectUsersInteractor(
    private val loadUsersUseCaseRx: LoadUsersUseCaseRx,
    private val getUsersUseCaseRx: GetUsersUseCaseRx,
    private val usersRepository: UserRepository,
    @IoScheduler
    private val ioScheduler: Scheduler,
    @ComputationScheduler
    private val computationScheduler: Scheduler
) : Interactor<SelectUsersAction, SelectUsersResult> {

    /**
     * Zero-based index of the next page to load; the request offset is this value times
     * DEFAULT_PAGE_SIZE.
     */
    private val currentPage = AtomicInteger()

    /**
     * Always replaced with a new set rather than mutated, so readers outside the lock see a
     * complete set; every write happens inside a synchronized block.
     */
    @Volatile
    private var selectedUsers = emptySet<UserModel>()

    /**
     * Emits Unit whenever the selection changes; the default value lets a new subscriber get the
     * current selection immediately.
     */
    private val selectedIdsTrigger = BehaviorSubject.createDefault(Unit)

    /**
     * publish shares one upstream subscription among the four ofType branches, so each action
     * reaches only the processor for its own type.
     */
    override fun actionProcessor(): ObservableTransformer<in SelectUsersAction, out SelectUsersResult> =
        ObservableTransformer<SelectUsersAction, SelectUsersResult> { actions ->
            actions.observeOn(ioScheduler).publish { sharedActions ->
                Observable.merge(
                    listOf(
                        sharedActions.ofType(SelectUsersAction.PreselectUsers::class.java).compose(preselectUsersProcessor),
                        sharedActions.ofType(SelectUsersAction.LoadNextPage::class.java).compose(loadNextPageProcessor),
                        sharedActions.ofType(SelectUsersAction.SubscribeToData::class.java).compose(subscribeToDataProcessor),
                        sharedActions.ofType(SelectUsersAction.ToggleSelection::class.java).compose(toggleSelectionProcessor)
                    )
                )
            }
        }

    /**
     * Empty preselection lists are dropped before any fetch. On success the fetched users join the
     * selection and no result is emitted; on failure only an Error result is emitted.
     */
    private val preselectUsersProcessor =
        ObservableTransformer<SelectUsersAction.PreselectUsers, SelectUsersResult> { actions ->
            actions.filter { it.preSelectedEids.isNotEmpty() }.flatMapMaybe { action ->
                getUsersUseCaseRx.execute(
                    BaseUsersUseCaseRx.Params.MultipleUsers(
                        action.networkEid,
                        action.preSelectedEids
                    )
                )
                    .doOnSuccess {
                        synchronized(this@SelectUsersInteractor) {
                            // Copying into a LinkedHashSet keeps the existing selection order and
                            // appends the fetched users, skipping any that are already equal
                            // members.
                            selectedUsers = LinkedHashSet(selectedUsers).apply { addAll(it) }
                        }
                        // Signalled after the lock is released; subscribers read selectedUsers
                        // again when it fires.
                        selectedIdsTrigger.onNext(Unit)
                    }
                    .ignoreElement()
                    .toMaybe<SelectUsersResult>()
                    .onErrorReturn {
                        SelectUsersResult.Error(it)
                    }
            }
        }

    /**
     * switchMap drops an in-flight load when a newer LoadNextPage arrives. It emits
     * LoadingStarted, then either HasMoreChanged or Error followed by LoadingFailed, and in both
     * cases LoadingFinished 200 ms later, moved back to the io scheduler.
     */
    private val loadNextPageProcessor =
        ObservableTransformer<SelectUsersAction.LoadNextPage, SelectUsersResult> { actions ->
            actions.switchMap { action ->
                val page = currentPage.get()
                // For page 2 the offset is 2 × DEFAULT_PAGE_SIZE. compareAndSet advances the
                // counter only if it still holds the page read here, so a reset to 0 made during
                // the load is kept.
                loadUsersUseCaseRx.execute(
                    BaseUsersUseCaseRx.Params.Network(
                        networkEid = action.networkEid,
                        search = action.search,
                        offset = page * BaseUsersUseCaseRx.DEFAULT_PAGE_SIZE,
                        count = BaseUsersUseCaseRx.DEFAULT_PAGE_SIZE
                    )
                )
                    .doOnSuccess { currentPage.compareAndSet(page, page + 1) }
                    .map { SelectUsersResult.HasMoreChanged(it) as SelectUsersResult }
                    .toObservable()
                    .startWith(SelectUsersResult.LoadingStarted)
                    .onErrorResumeNext { error: Throwable ->
                        Observable.just(
                            SelectUsersResult.Error(error),
                            SelectUsersResult.LoadingFailed
                        )
                    }
                    .concatWith(
                        Observable.just(SelectUsersResult.LoadingFinished)
                            .delay(200L, TimeUnit.MILLISECONDS, computationScheduler)
                            .observeOn(ioScheduler)
                    )
            }
        }

    /**
     * Each SubscribeToData resets paging to page 0 and replaces the previous subscription. Users
     * in the collection lose any eid in filteredEids and the active user, and are then paired with
     * the current selection.
     */
    @Suppress("RemoveExplicitTypeArguments")
    private val subscribeToDataProcessor =
        ObservableTransformer<SelectUsersAction.SubscribeToData, SelectUsersResult> { actions ->
            actions.doOnNext { currentPage.set(0) }
                .switchMap { action ->
                    val usersSource = usersRepository.observeUsersByCollection(
                        BaseUsersUseCaseRx.Params.Network(
                            networkEid = action.networkEid,
                            search = action.search
                        ).collectionEid
                    )
                        .map { users -> users.filter { !action.filteredEids.contains(it.eid) } }

                    // Reads the selection at each trigger, so every selection change produces a
                    // new snapshot.
                    val selectedIdsSource = selectedIdsTrigger.map { selectedUsers }
                    // filterSome skips empty values, so the combined stream never sees an absent
                    // active user.
                    val activeUserSource = usersRepository.observeActiveUser().filterSome()

                    combineLatestWithTriple(
                        usersSource,
                        selectedIdsSource,
                        activeUserSource
                    )
                }
                .map { (users, selectedUsers, activeUser) ->
                    SelectUsersResult.UsersUpdated(
                        users.filter { it.eid != activeUser.eid }, // Remove current user from list
                        selectedUsers
                    )
                }
        }

    /**
     * Looks up the user once by eid and toggles it in the selection; the only output is the
     * trigger, never a result.
     */
    private val toggleSelectionProcessor =
        ObservableTransformer<SelectUsersAction.ToggleSelection, SelectUsersResult> { actions ->
            actions.flatMapMaybe { action ->
                usersRepository.observeUserByEid(action.userEid).filterSome().firstOrError().flatMapMaybe { user ->
                    Maybe.fromCallable<SelectUsersResult> {
                        synchronized(this@SelectUsersInteractor) {
                            // Users are matched by eid; an already selected user is removed in
                            // every mode.
                            selectedUsers = if (selectedUsers.any { it.eid == user.eid }) {
                                selectedUsers.filterNot { it.eid == user.eid }.toSet()
                            } else {
                                // Multiple selection adds the user; single selection replaces the
                                // whole set with this one user.
                                if (action.multipleSelection) {
                                    selectedUsers + user
                                } else {
                                    // For example, with the selection {A}, tapping a user B who is
                                    // neither organizer nor user leaves {A} unchanged, while an
                                    // organizer B gives {B}.
                                    if (action.onlySelectableWithReplies) {
                                        if (user.isOrganizer || user.isUser) {
                                            setOf(user)
                                        } else {
                                            selectedUsers
                                        }
                                    } else {
                                        setOf(user)
                                    }
                                }
                            }
                        }
                        selectedIdsTrigger.onNext(Unit)
                        // Returning null makes fromCallable complete empty, so nothing is emitted
                        // downstream.
                        null
                    }
                }
            }
        }
}
