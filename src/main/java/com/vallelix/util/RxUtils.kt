/*
 * Top-level RxJava helpers that RxExtensions wraps as extensions. The combine functions give
 * Observable.combineLatest a combiner that builds a Pair or Triple, so callers get typed tuples
 * without writing BiFunction or Function3 themselves. An error from any source ends the combined
 * stream.
 */
package com.vallelix.util

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.SingleEmitter
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

/**
 * Pairs the latest values of both sources; emits first once each source has emitted, then on every
 * emission of either.
 */
fun <A, B> combineLatestWithPair(
    first: ObservableSource<A>,
    second: ObservableSource<B>
): Observable<Pair<A, B>> =
    Observable.combineLatest(first, second, BiFunction<A, B, Pair<A, B>> { a, b -> Pair(a, b) })

/**
 * Like [combineLatestWithPair] for three sources.
 */
fun <A, B, C> combineLatestWithTriple(
    first: ObservableSource<A>,
    second: ObservableSource<B>,
    third: ObservableSource<C>
): Observable<Triple<A, B, C>> =
    Observable.combineLatest(
        first,
        second,
        third,
        Function3<A, B, C, Triple<A, B, C>> { a, b, c -> Triple(a, b, c) }
    )

/**
 * Emits everything from source and then, once it completes, the given item. An error of source
 * ends the stream without the item.
 */
fun <T : Any> concatWith(source: Observable<T>, item: T): Observable<T> =
    source.concatWith(Observable.just(item))

/**
 * Delivers the value only while the subscriber is still there.
 */
fun <T : Any> tryOnSuccess(emitter: SingleEmitter<T>, value: T) {
    // Forwards to the SingleEmitter extension of the same name; from Java this is a static call on
    // RxUtilsKt.
    emitter.tryOnSuccess(value)
}
