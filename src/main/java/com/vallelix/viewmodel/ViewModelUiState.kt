/*
 * Lets a screen observe a view model's UiState through an Observer bound to the lifecycle owner it
 * passes.
 */
package com.vallelix.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.vallelix.ui.state.UiState

/**
 * A view model whose screen state can be observed for the lifetime of an owner.
 */
interface ViewModelUiState<T : UiState> {
    fun observeUiState(owner: LifecycleOwner, observer: Observer<T>)
}
