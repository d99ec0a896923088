package com.vallelix.viewmodel.rx

/**
 * An interactor for a group of actions that several screens share. It owns no view model of its
 * own: a screen's interactor composes the delegate's actionProcessor into its own stream, so the
 * delegate's results reach that screen's reducer.
 */
interface InteractorDelegate<A, R> : Interactor<A, R>
