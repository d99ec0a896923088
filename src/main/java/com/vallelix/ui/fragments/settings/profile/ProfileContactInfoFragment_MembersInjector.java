/*
 * Dagger members injector for ProfileContactInfoFragment: it holds a provider of the view-model
 * factory and, on each injectMembers call, takes a factory from it and passes it to
 * injectViewModelFactory on ProfileSettingsFragment's injector.
 */
package com.vallelix.ui.fragments.settings.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileContactInfoFragment_MembersInjector implements MembersInjector<ProfileContactInfoFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ProfileContactInfoFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewmodelProvider) {
        viewModelFactoryProvider = viewmodelProvider;
    }

    public static MembersInjector<ProfileContactInfoFragment> create(Provider<ViewModelProvider.Factory> viewmodelProvider) {
        return new ProfileContactInfoFragment_MembersInjector(viewmodelProvider);
    }

    @Override
    public void injectMembers(ProfileContactInfoFragment fragment) {
        // get() is called on every injection, not once in the constructor.
        ProfileSettingsFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
    }
}
