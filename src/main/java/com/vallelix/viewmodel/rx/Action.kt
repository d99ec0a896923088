package com.vallelix.viewmodel.rx

/**
 * Marker for what a screen asks its view model to do. Actions are posted to an RxViewModel and
 * turned into Results by an Interactor.
 */
interface Action
