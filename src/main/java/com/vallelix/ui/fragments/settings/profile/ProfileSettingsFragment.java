/*
 * Common base for the profile settings pages: it injects the factory, inflates each page's layout
 * and connects the page to the shared view model's states. Subclasses supply provideLayout and
 * provideUiStateObserver. They use the helpers to fill fields without disturbing typing, send a
 * field's text for checking, show the resulting required-field error and tint inputs.
 * profileSettingsViewModel is only set in onViewCreated, so helpers that use it must not be called
 * before then.
 */
package com.vallelix.ui.fragments.settings.profile;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vallelix.ui.state.UiState;
import com.vallelix.util.NetworkColors;
import com.vallelix.viewmodel.user.ProfileSettingsUiState;
import com.vallelix.viewmodel.user.ProfileSettingsViewModel;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import nl.vallelix.mymolex.R;

/**
 * Base of the profile settings pages. The pages share one ProfileSettingsViewModel scoped to the
 * host activity, so edits on one page are kept while the other is shown; each page names its
 * layout and the observer of the states it draws.
 */
public abstract class ProfileSettingsFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Set by the members injector during onAttach and read in onViewCreated.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Null until onViewCreated; checkInputHasValidValue depends on it.
     */
    protected ProfileSettingsViewModel profileSettingsViewModel;

    public abstract Observer<UiState> provideUiStateObserver();

    public abstract int provideLayout();

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes before super.onAttach, so viewModelFactory is already set by the time
        // onViewCreated reads it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(provideLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        profileSettingsViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(ProfileSettingsViewModel.class);
        // Observing with the view's lifecycle owner stops delivery when the view is destroyed, and
        // a recreated view registers a fresh observer.
        profileSettingsViewModel.observeUiState(getViewLifecycleOwner(), provideUiStateObserver());
    }

    /**
     * Sets the text only when it differs, so a redraw does not move the cursor of the field being
     * edited. A null value clears the field.
     */
    protected void updateValue(TextInputEditText editText, String value) {
        String newValue = value == null ? "" : value;
        // Example: the field shows "Ann" and the state also carries "Ann", so setText is skipped
        // and the cursor stays put. A null value with an empty field is likewise left alone.
        if (!newValue.equals(getInputLayoutText(editText))) {
            editText.setText(newValue);
        }
    }

    protected String getInputLayoutText(TextInputEditText editText) {
        Editable text = editText.getText();
        // A missing Editable reads as an empty string, which matches how updateValue treats null.
        return text == null ? "" : text.toString();
    }

    /**
     * Reports the field's current text to the view model, keyed by the layout's id; the answer
     * comes back as an InputErrorStateChanged state.
     */
    protected void checkInputHasValidValue(TextInputLayout inputLayout) {
        // A layout without an edit text reports an empty value.
        String value = inputLayout.getEditText() == null ? "" : inputLayout.getEditText().getText().toString();
        // The layout's view id serves as the key, and handleInputErrorUiState later looks it up
        // with findViewById.
        profileSettingsViewModel.onCheckInputHasValidValue(inputLayout.getId(), value);
    }

    /**
     * Shows or clears the "required" error on the layout whose id is the state's input key.
     */
    protected void handleInputErrorUiState(ProfileSettingsUiState.InputErrorStateChanged uiState) {
        View view = getView();
        // The state can arrive after the view is gone, and then there is nothing to mark.
        if (view == null) {
            return;
        }
        View input = view.findViewById(uiState.getInputKey());
        // An id that does not lead to a TextInputLayout is ignored.
        if (input instanceof TextInputLayout) {
            ((TextInputLayout) input).setError(uiState.isValid() ? null : getString(R.string.PROFILE_FIELD_REQUIRED));
        }
    }

    /**
     * Tints the outline and the floating hint with the network colour.
     */
    protected void setInputColor(TextInputLayout inputLayout) {
        // The colour is read on each call, so the tint follows the current network's toolbar
        // colour.
        int color = NetworkColors.getInstance().getToolbarBgColor();
        inputLayout.setBoxStrokeColor(color);
        inputLayout.setHintTextColor(ColorStateList.valueOf(color));
    }
}
