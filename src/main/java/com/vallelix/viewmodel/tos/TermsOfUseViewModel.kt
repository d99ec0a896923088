/*
 * Holds one UiState in LiveData for the terms-of-use dialog. init either sets the name it was
 * given, or sets Loading and asks GetTermsAndConditionsUseCase for the network's terms, whose name
 * later replaces Loading.
 */
package com.vallelix.viewmodel.tos

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.vallelix.ui.state.UiState
import com.vallelix.ui.state.tos.TermsOfUseUiState
import com.vallelix.usecase.GetTermsAndConditionsUseCase
import com.vallelix.usecase.StringProvider
import com.vallelix.viewmodel.ViewModelUiState

/**
 * Gives the terms of use dialog the name of the network's terms, fetching it when the dialog was
 * not given one.
 */
class TermsOfUseViewModel(
    private val getTermsUseCase: GetTermsAndConditionsUseCase,
    stringProvider: StringProvider
) : ViewModel(), ViewModelUiState<UiState> {

    private val uiState = MutableLiveData<UiState>()

    /**
     * LiveData hands a new observer the current state at once, so a dialog that observes after
     * init still gets the name or Loading.
     */
    override fun observeUiState(owner: LifecycleOwner, observer: Observer<UiState>) {
        uiState.observe(owner, observer)
    }

    /**
     * A known termsName is shown at once; otherwise the state is Loading until the network's
     * terms arrive. A failed fetch keeps it Loading: the dialog still leads on to the terms.
     */
    fun init(networkEid: String, termsName: String?) {
        if (termsName != null) {
            uiState.value = TermsOfUseUiState.NameLoaded(termsName)
            return
        }
        // Loading is set before the fetch starts, so an observer never sees a state left over from
        // before while the fetch runs.
        uiState.value = TermsOfUseUiState.Loading
        // postValue can be called from any thread, unlike value, so the success callback may run
        // on whatever thread the use case chooses. Terms with a null name leave the state at
        // Loading, as the empty error callback does.
        getTermsUseCase.getTermsAndConditions(
            networkEid,
            { terms -> terms.name?.let { name -> uiState.postValue(TermsOfUseUiState.NameLoaded(name)) } },
            { }
        )
    }
}
