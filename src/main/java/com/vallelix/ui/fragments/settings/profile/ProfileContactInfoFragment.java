/*
 * Shows and edits a user's contact details: five address text fields, plus lists of phone numbers
 * and email addresses that can grow or shrink, each held as child views of a section view. onStart
 * asks the view model to load contact data, and the observer from provideUiStateObserver feeds
 * each ContactInfo state to handleContactInfoUiState, which fills the address fields and
 * reconciles both lists. Edits travel the other way: address fields report on focus change, the
 * country field on click, and phone and email views through their update listeners, each time
 * sending the whole current set of values to the view model. Choosing a phone country code goes
 * out to PhoneIddSelectionActivity and comes back through onActivityResult.
 */
package com.vallelix.ui.fragments.settings.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vallelix.model.User;
import com.vallelix.ui.activities.settings.PhoneIddSelectionActivity;
import com.vallelix.ui.state.UiState;
import com.vallelix.ui.view.EmailInputView;
import com.vallelix.ui.view.SectionView;
import com.vallelix.ui.view.SettingsEntryUpdateListener;
import com.vallelix.ui.view.SettingsInputView;
import com.vallelix.ui.view.TelephoneInputView;
import com.vallelix.util.UiUtils;
import com.vallelix.viewmodel.user.ProfileSettingsUiState;

import java.util.ArrayList;
import java.util.List;

import nl.vallelix.mymolex.R;

/**
 * Also acts as the listener that phone views call when they need a country code, so code selection
 * is handed off to this fragment.
 */
public class ProfileContactInfoFragment extends ProfileSettingsFragment implements TelephoneInputView.PhoneDataRequestedListener {

    private TextInputEditText addressTextInputEditText;
    private TextInputEditText addressOptionalTextInputEditText;
    private TextInputEditText zipCodeTextInputEditText;
    private TextInputEditText cityTextInputEditText;
    private TextInputEditText countryTextInputEditText;
    /**
     * Holds one TelephoneInputView per phone number, in the order of the list last displayed;
     * getTelephoneNumbers casts every child to that type.
     */
    private SectionView phoneSectionView;
    /**
     * Holds one EmailInputView per email address, in list order; getEmailAddresses casts every
     * child to that type.
     */
    private SectionView emailSectionView;

    @Override
    public Observer<UiState> provideUiStateObserver() {
        // States of any other type are ignored, so this fragment only reacts to ContactInfo.
        return new Observer<UiState>() {
            @Override
            public void onChanged(UiState uiState) {
                if (uiState instanceof ProfileSettingsUiState.ContactInfo) {
                    handleContactInfoUiState((ProfileSettingsUiState.ContactInfo) uiState);
                }
            }
        };
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_settings_profile_contact;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addressTextInputEditText = view.findViewById(R.id.addressTextInputEditText);
        addressTextInputEditText.setOnFocusChangeListener(this);
        addressOptionalTextInputEditText = view.findViewById(R.id.addressOptionalTextInputEditText);
        addressOptionalTextInputEditText.setOnFocusChangeListener(this);
        zipCodeTextInputEditText = view.findViewById(R.id.zipCodeTextInputEditText);
        zipCodeTextInputEditText.setOnFocusChangeListener(this);
        cityTextInputEditText = view.findViewById(R.id.cityTextInputEditText);
        cityTextInputEditText.setOnFocusChangeListener(this);
        countryTextInputEditText = view.findViewById(R.id.countryTextInputEditText);
        // The country field gets a click listener rather than a focus listener, so tapping it goes
        // through onClick, while the other four fields report through onFocusChange.
        countryTextInputEditText.setOnClickListener(this);
        phoneSectionView = view.findViewById(R.id.phoneSectionView);
        emailSectionView = view.findViewById(R.id.emailSectionView);

        // Runs after the lookups above; it finds the five TextInputLayouts itself from view.
        initInputColor(view);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Requests fresh contact data on every start; the result arrives through the UI state
        // observer, not as a return value.
        profileSettingsViewModel.loadProfileContact();
    }

    /**
     * Shared by every phone view and set again on each one in displayPhoneNumbers.
     */
    private SettingsEntryUpdateListener<User.TelephoneNumber, SettingsInputView> phoneListener = new SettingsEntryUpdateListener<User.TelephoneNumber, SettingsInputView>() {
        @Override
        public void onEntryEditStart(SettingsInputView view, User.TelephoneNumber entry) {
            // Nothing to do here
        }

        @Override
        public void onEntryEditEnd(SettingsInputView view) {
            // Sends the full list rebuilt from all phone views, not just the edited one, so the
            // view model always receives the complete set.
            profileSettingsViewModel.setUserPhones(getTelephoneNumbers());
        }

        @Override
        public void onEntryCleared(SettingsInputView view, User.TelephoneNumber entry) {
            // Only the cleared entry is passed on, leaving its removal to the view model.
            profileSettingsViewModel.onPhoneClearedClicked(entry);
        }
    };

    /**
     * Collects each child's current entry in display order; with no children it returns an empty
     * list.
     */
    private ArrayList<User.TelephoneNumber> getTelephoneNumbers() {
        ArrayList<User.TelephoneNumber> telephoneNumbers = new ArrayList<>(phoneSectionView.getChildCount());
        for (int index = 0; index < phoneSectionView.getChildCount(); index++) {
            TelephoneInputView inputView = (TelephoneInputView) phoneSectionView.getChildAt(index);
            telephoneNumbers.add(inputView.getEntry());
        }

        return telephoneNumbers;
    }

    private SettingsEntryUpdateListener<User.EmailAddress, SettingsInputView> emailListener = new SettingsEntryUpdateListener<User.EmailAddress, SettingsInputView>() {
        @Override
        public void onEntryEditStart(SettingsInputView view, User.EmailAddress entry) {
        }

        @Override
        public void onEntryEditEnd(SettingsInputView view) {
            profileSettingsViewModel.setUserEmails(getEmailAddresses());
        }

        @Override
        public void onEntryCleared(SettingsInputView view, User.EmailAddress entry) {
            profileSettingsViewModel.onEmailCleared(entry);
        }
    };

    private ArrayList<User.EmailAddress> getEmailAddresses() {
        ArrayList<User.EmailAddress> emailAddresses = new ArrayList<>(emailSectionView.getChildCount());
        for (int index = 0; index < emailSectionView.getChildCount(); index++) {
            EmailInputView inputView = (EmailInputView) emailSectionView.getChildAt(index);
            emailAddresses.add(inputView.getEntry());
        }

        return emailAddresses;
    }

    /**
     * Reconciles the existing child views with phoneList by position instead of rebuilding them:
     * views already present are reused and updated, missing ones are appended, extras are dropped.
     * With 3 children and a list of 1, child 0 is updated and children 2 then 1 are removed; with
     * 2 children and a list of 4, views are added at indexes 2 and 3. A null list clears the
     * section, and an empty list ends the same way through the removal loop.
     */
    private void displayPhoneNumbers(List<User.TelephoneNumber> phoneList) {
        if (phoneList == null) {
            phoneSectionView.removeAllViews();
            return;
        }

        int curCount = phoneSectionView.getChildCount();
        for (int i = 0; i < phoneList.size(); i++) {
            if (i >= curCount) {
                // New views take the full width with a 16 dp bottom margin, converted to pixels
                // for the screen's density.
                View v = new TelephoneInputView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 0, UiUtils.convertDpsToPixels(getResources(), 16));
                v.setLayoutParams(lp);
                phoneSectionView.addView(v);
            }

            TelephoneInputView view = (TelephoneInputView) phoneSectionView.getChildAt(i);

            view.update(phoneList.get(i));
            // Listeners are reassigned on every pass, reused views included, so each view is bound
            // to this fragment after an update.
            view.setUpdateListener(phoneListener);
            view.setPhoneDataRequestedListener(this);
        }

        // curCount is the count taken before any views were added, so this branch runs only when
        // the list got shorter.
        if (phoneList.size() < curCount) {
            // Remove from the end so remaining indices stay valid
            for (int i = curCount - 1; i >= phoneList.size(); i--) {
                phoneSectionView.removeViewAt(i);
            }
        }
    }

    /**
     * address is dereferenced directly, so the state must carry a non-null AddressInfo.
     */
    private void displayAddress(ProfileSettingsUiState.ContactInfo.AddressInfo address) {
        updateValue(addressTextInputEditText, address.getAddress());
        updateValue(addressOptionalTextInputEditText, address.getOptionalAddress());
        updateValue(zipCodeTextInputEditText, address.getPostalCode());
        updateValue(cityTextInputEditText, address.getCity());
        updateValue(countryTextInputEditText, address.getCountry());
    }

    /**
     * Same position-by-position reconciliation as displayPhoneNumbers, using email views and
     * emailListener and without a country-code listener.
     */
    private void displayEmailAddress(List<User.EmailAddress> emailList) {
        if (emailList == null) {
            emailSectionView.removeAllViews();
            return;
        }

        int curCount = emailSectionView.getChildCount();
        for (int i = 0; i < emailList.size(); i++) {
            if (i >= curCount) {
                View v = new EmailInputView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 0, UiUtils.convertDpsToPixels(getResources(), 16));
                v.setLayoutParams(lp);
                emailSectionView.addView(v);
            }

            EmailInputView view = (EmailInputView) emailSectionView.getChildAt(i);

            view.update(emailList.get(i));
            view.setUpdateListener(emailListener);
        }

        if (emailList.size() < curCount) {
            // Remove from the end so remaining indices stay valid
            for (int i = curCount - 1; i >= emailList.size(); i--) {
                emailSectionView.removeViewAt(i);
            }
        }
    }

    @Override
    public void onIddCodeRequested(int callingViewId, String stHint) {
        // Passes the requesting view's id and hint, with request code 37, which onActivityResult
        // checks to recognise this result.
        startActivityForResult(PhoneIddSelectionActivity.getStartIntent(getContext(), callingViewId, stHint), 37);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from other requests, and cancelled ones, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 37) {
            // -1 is the fallback when the extra is absent.
            int callingViewId = data.getIntExtra("calling_view_id", -1);
            String selectedIdd = data.getStringExtra("selected_country");

            // Finds the phone view whose tag equals callingViewId; equals compares the tag with
            // the boxed int, so the tag must be an Integer of that value. Only the first match
            // receives the code.
            for (int i = 0; i < phoneSectionView.getChildCount(); i++) {
                View v = phoneSectionView.getChildAt(i);
                if (v.getTag() != null && v.getTag().equals(callingViewId)) {
                    ((TelephoneInputView) v).onIddReceived(selectedIdd);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the country field has a click listener registered in this fragment.
            case R.id.countryTextInputEditText:
                profileSettingsViewModel.onCountryClicked();
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.addressTextInputEditText:
            case R.id.addressOptionalTextInputEditText:
            case R.id.zipCodeTextInputEditText:
            case R.id.cityTextInputEditText:
                // Any of the four text fields sends all five address values at once, including the
                // current country text, so the view model gets the whole address each time.
                profileSettingsViewModel.setUserAddress(getInputLayoutText(addressTextInputEditText), getInputLayoutText(addressOptionalTextInputEditText), getInputLayoutText(zipCodeTextInputEditText), getInputLayoutText(cityTextInputEditText), getInputLayoutText(countryTextInputEditText));
                break;
            default:
                break;
        }
    }

    /**
     * Address first, then emails, then phones, all redrawn from the same state.
     */
    private void handleContactInfoUiState(ProfileSettingsUiState.ContactInfo uiState) {
        displayAddress(uiState.getAddress());
        displayEmailAddress(uiState.getEmailAddresses());
        displayPhoneNumbers(uiState.getTelephoneNumbers());
    }

    private void initInputColor(View view) {
        setInputColor((TextInputLayout) view.findViewById(R.id.addressTextInputLayout));
        setInputColor((TextInputLayout) view.findViewById(R.id.addressOptionalTextInputLayout));
        setInputColor((TextInputLayout) view.findViewById(R.id.zipCodeTextInputLayout));
        setInputColor((TextInputLayout) view.findViewById(R.id.cityTextInputLayout));
        setInputColor((TextInputLayout) view.findViewById(R.id.countryTextInputLayout));
    }

    /**
     * Stores networkEid in the arguments bundle under NETWORK_EID; setArguments keeps it with the
     * fragment when the fragment is recreated.
     */
    public static ProfileContactInfoFragment getInstance(String networkEid) {
        Bundle args = new Bundle();
        args.putString("NETWORK_EID", networkEid);
        final ProfileContactInfoFragment fragment = new ProfileContactInfoFragment();
        fragment.setArguments(args);

        return fragment;
    }

}
