/*
 * RxViewModel's only contract: one transformer from actions to results, whose variance accepts
 * wider action types and narrower result types.
 */
package com.vallelix.viewmodel.rx

import io.reactivex.ObservableTransformer

/**
 * Turns the stream of actions posted to a view model into a stream of results. The transformer
 * is applied once, to the view model's whole action stream, so processors may keep state across
 * actions (switchMap, publish and so on).
 */
interface Interactor<A, R> {
    fun actionProcessor(): ObservableTransformer<in A, out R>
}
