/*
 * The shared engine behind the screen view models. start builds a single chain on first use.
 * Posted actions go through the interactor's processor, move to reduceScheduler, and are folded by
 * scan starting from the default state. Each resulting state then moves to uiScheduler and is set
 * on the LiveData. onCleared disposes the chain.
 */
package com.vallelix.viewmodel.rx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Base of the unidirectional view models: the screen posts actions, the interactor turns them
 * into results, and each result is reduced with the previous state into the next one.
 *
 * The stream starts on the first postAction or observeUiState, after the subclass is fully
 * constructed, so getDefaultState and stateReducer may use the subclass's own properties. Results
 * are reduced one at a time on reduceScheduler, starting from getDefaultState, and every state,
 * the default one included, is handed to the screen through LiveData on uiScheduler.
 */
abstract class RxViewModel<A : Any, R : Any, S : Any>(
    private val interactor: Interactor<A, R>,
    private val uiScheduler: Scheduler,
    private val reduceScheduler: Scheduler
) : ViewModel() {

    /**
     * Serialized, so postAction may be called from any thread without breaking the subject's
     * one-at-a-time rule. A PublishSubject keeps nothing, but postAction always runs start, which
     * subscribes, before the first onNext, so no action is lost.
     */
    private val actions: Subject<A> = PublishSubject.create<A>().toSerialized()

    private val uiState = MutableLiveData<S>()

    private var disposable: Disposable? = null

    /**
     * The state shown before any result has arrived.
     */
    protected abstract fun getDefaultState(): S

    /**
     * Builds the next state from the previous one and a result. It runs on reduceScheduler, one
     * result at a time.
     */
    protected abstract fun stateReducer(): (S, R) -> S

    /**
     * The observer gets the latest state at once when there is one, and every later state while
     * the owner is at least started.
     */
    fun observeUiState(lifecycle: LifecycleOwner, observer: Observer<S>) {
        start()
        uiState.observe(lifecycle, observer)
    }

    protected fun postAction(action: A) {
        start()
        actions.onNext(action)
    }

    @Synchronized
    private fun start() {
        // Guards against a second chain. A second subscription would send each action through the
        // interactor twice and run a separate scan.
        if (disposable != null) return

        disposable = actions
            .compose(interactor.actionProcessor())
            .observeOn(reduceScheduler)
            .scan(getDefaultState(), BiFunction<S, R, S>(stateReducer()))
            .observeOn(uiScheduler)
            .subscribe { state -> uiState.value = state }
    }

    override fun onCleared() {
        // After dispose, disposable stays non-null, so start never rebuilds the chain and actions
        // posted later reach no subscriber.
        disposable?.dispose()
        super.onCleared()
    }
}
