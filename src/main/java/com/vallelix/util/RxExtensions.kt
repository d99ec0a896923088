/*
 * Kotlin extension forms of the Rx helpers in RxUtils, plus a few small tools. The combine and
 * concat extensions pass their receiver as the first source to the top-level functions of the same
 * name. mapMaybe turns a null mapper result into an empty Maybe, since RxJava rejects null values.
 * The emitter guards check isDisposed before they signal. executeIgnoreError subscribes a
 * Completable on the given scheduler and returns its Disposable, which a caller can keep to cancel
 * the action before it runs.
 */
package com.vallelix.util

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * See [combineLatestWithPair]; this source comes first in each pair.
 */
fun <A, B> Observable<A>.combineLatestWithPair(other: ObservableSource<B>): Observable<Pair<A, B>> =
    combineLatestWithPair(this, other)

/**
 * See [combineLatestWithTriple]; this source comes first in each triple.
 */
fun <A, B, C> Observable<A>.combineLatestWithTriple(
    second: ObservableSource<B>,
    third: ObservableSource<C>
): Observable<Triple<A, B, C>> =
    combineLatestWithTriple(this, second, third)

/**
 * Emits everything from this observable and then, once it completes, the given item.
 */
fun <T : Any> Observable<T>.concatWith(item: T): Observable<T> =
    concatWith(this, item)

/**
 * Maps the value; a null result completes the Maybe empty instead of failing.
 */
fun <T, R : Any> Maybe<T>.mapMaybe(mapper: (T) -> R?): Maybe<R> =
    flatMap { value ->
        mapper(value)?.let { Maybe.just(it) } ?: Maybe.empty()
    }

/**
 * Delivers the value only while the subscriber is still there, so a late callback after disposal
 * is dropped.
 */
fun <T : Any> SingleEmitter<T>.tryOnSuccess(value: T) {
    if (!isDisposed) {
        onSuccess(value)
    }
}

/**
 * Completes only while the subscriber is still there.
 */
fun CompletableEmitter.tryOnComplete() {
    if (!isDisposed) {
        onComplete()
    }
}

/**
 * Lets a subscription be written disposables += it; a CompositeDisposable that is already disposed
 * disposes the added one at once.
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

/**
 * Casts every element, e.g. the Array<Any> handed to a combineLatest combiner; an element of
 * another type fails with ClassCastException when it is read.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Array<*>.toCastedList(): List<T> =
    map { it as T }

/**
 * Runs the action on the scheduler, fire and forget; an exception it throws is dropped.
 */
fun executeIgnoreError(scheduler: Scheduler, action: () -> Unit): Disposable =
    Completable.fromAction { action() }
        .subscribeOn(scheduler)
        .onErrorComplete()
        .subscribe()
