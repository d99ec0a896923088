package com.vallelix.viewmodel.rx

/**
 * Marker for what an Interactor reports back. Results are reduced into the screen state by the
 * view model's state reducer.
 */
interface Result
