/*
 * Shows and edits the user's first and family name, job title, birthday and languages. onStart
 * asks the view model to load profile info, and the observer fills the fields from ProfileInfo
 * states and passes InputErrorStateChanged states to handleInputErrorUiState. Typed values go back
 * through storeTextfieldValues when a text field loses focus, or before the birthday or languages
 * field starts its own flow. Debounced text watchers check the two name fields as the user types.
 */
package com.vallelix.ui.fragments.settings.profile;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vallelix.ui.state.UiState;
import com.vallelix.ui.view.Debouncer;
import com.vallelix.util.DebounceTextWatcher;
import com.vallelix.viewmodel.user.ProfileSettingsUiState;

import nl.vallelix.mymolex.R;

public class ProfileInfoFragment extends ProfileSettingsFragment {

    private TextInputLayout firstNameTextInputLayout;
    private TextInputLayout familyNameTextInputLayout;

    private TextInputEditText firstNameTextInputEditText;
    private TextInputEditText familyNameTextInputEditText;
    private TextInputEditText jobTitleTextInputEditText;
    private TextInputEditText birthdayTextInputEditText;
    private TextInputEditText languagesTextInputEditText;

    /**
     * Reads firstNameTextInputLayout only when the debounce fires, so that field must be set
     * before any text changes; onViewCreated assigns it before adding this watcher.
     */
    private DebounceTextWatcher firstNameWatcher = new DebounceTextWatcher(new Debouncer<CharSequence>() {
        @Override
        public void onActivated(CharSequence value) {
            checkInputHasValidValue(firstNameTextInputLayout);
        }
    });

    /**
     * Same as firstNameWatcher, for the family name layout.
     */
    private DebounceTextWatcher familyNameWatcher = new DebounceTextWatcher(new Debouncer<CharSequence>() {
        @Override
        public void onActivated(CharSequence value) {
            checkInputHasValidValue(familyNameTextInputLayout);
        }
    });

    @Override
    public Observer<UiState> provideUiStateObserver() {
        // Only these two state types are handled; any other state is ignored.
        return uiState -> {
            if (uiState instanceof ProfileSettingsUiState.ProfileInfo) {
                handleProfileInfoUiState((ProfileSettingsUiState.ProfileInfo) uiState);
            } else if (uiState instanceof ProfileSettingsUiState.InputErrorStateChanged) {
                handleInputErrorUiState((ProfileSettingsUiState.InputErrorStateChanged) uiState);
            }
        };
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_settings_profile;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        firstNameTextInputLayout = view.findViewById(R.id.firstNameTextInputLayout);
        firstNameTextInputEditText = view.findViewById(R.id.firstNameTextInputEditText);
        firstNameTextInputEditText.addTextChangedListener(firstNameWatcher);
        firstNameTextInputEditText.setOnFocusChangeListener(this);
        familyNameTextInputLayout = view.findViewById(R.id.familyNameTextInputLayout);
        familyNameTextInputEditText = view.findViewById(R.id.familyNameTextInputEditText);
        familyNameTextInputEditText.addTextChangedListener(familyNameWatcher);
        familyNameTextInputEditText.setOnFocusChangeListener(this);
        jobTitleTextInputEditText = view.findViewById(R.id.jobTitleTextInputEditText);
        jobTitleTextInputEditText.setOnFocusChangeListener(this);
        birthdayTextInputEditText = view.findViewById(R.id.birthdayTextInputEditText);
        // Birthday and languages are opened by click rather than typed, so they report through
        // onClick, not onFocusChange.
        birthdayTextInputEditText.setOnClickListener(this);
        languagesTextInputEditText = view.findViewById(R.id.languagesTextInputEditText);
        languagesTextInputEditText.setOnClickListener(this);

        // Must follow the lookups above, since it uses the two name layout fields.
        initInputColor(view);

        // Registering the debouncers as lifecycle observers lets them receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(familyNameWatcher.getDebouncer());
        getLifecycle().addObserver(firstNameWatcher.getDebouncer());
    }

    @Override
    public void onStart() {
        super.onStart();
        profileSettingsViewModel.loadProfileInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.birthdayTextInputEditText:
                // Typed name and job title are stored before the birthday flow starts, so the view
                // model holds the latest values first.
                storeTextfieldValues();
                profileSettingsViewModel.onBirthdayClicked();
                break;
            case R.id.languagesTextInputEditText:
                // Same order as for birthday: store the text fields, then start the languages
                // flow.
                storeTextfieldValues();
                profileSettingsViewModel.onLanguagesClicked();
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only losing focus stores values; gaining focus does nothing.
        if (hasFocus) return;

        switch (view.getId()) {
            case R.id.firstNameTextInputEditText:
            case R.id.familyNameTextInputEditText:
            case R.id.jobTitleTextInputEditText:
                // All three text fields are stored together, whichever one lost focus.
                storeTextfieldValues();
                break;
        }
    }

    private void handleProfileInfoUiState(ProfileSettingsUiState.ProfileInfo uiState) {
        updateValue(firstNameTextInputEditText, uiState.getFirstName());
        updateValue(familyNameTextInputEditText, uiState.getFamilyName());
        updateValue(jobTitleTextInputEditText, uiState.getJobTitle());
        updateValue(birthdayTextInputEditText, uiState.getBirthday());
        updateValue(languagesTextInputEditText, uiState.getLanguages());
    }

    /**
     * Sends first and family name in one call and the job title in a second.
     */
    private void storeTextfieldValues() {
        profileSettingsViewModel.setUserName(getInputLayoutText(firstNameTextInputEditText), getInputLayoutText(familyNameTextInputEditText));
        profileSettingsViewModel.setUserJobTitle(getInputLayoutText(jobTitleTextInputEditText));
    }

    private void initInputColor(View view) {
        setInputColor(firstNameTextInputLayout);
        setInputColor(familyNameTextInputLayout);
        setInputColor((TextInputLayout) view.findViewById(R.id.jobTitleTextInputLayout));
        setInputColor((TextInputLayout) view.findViewById(R.id.birthdayTextInputLayout));
        setInputColor((TextInputLayout) view.findViewById(R.id.languagesTextInputLayout));
    }

    public static ProfileInfoFragment getInstance() {
        return new ProfileInfoFragment();
    }
}
