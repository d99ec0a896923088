/*
 * Dagger members injector for ProfileInfoFragment: on each injectMembers call it takes a
 * view-model factory from the provider and hands it to injectViewModelFactory on
 * ProfileSettingsFragment's injector.
 */
package com.vallelix.ui.fragments.settings.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileInfoFragment_MembersInjector implements MembersInjector<ProfileInfoFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ProfileInfoFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmProvider) {
        viewModelFactoryProvider = vmProvider;
    }

    public static MembersInjector<ProfileInfoFragment> create(Provider<ViewModelProvider.Factory> vmProvider) {
        return new ProfileInfoFragment_MembersInjector(vmProvider);
    }

    @Override
    public void injectMembers(ProfileInfoFragment fragment) {
        ProfileSettingsFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
    }
}
