/*
 * Supplies ProfileSettingsFragment with a ViewModelProvider.Factory, and since that class is
 * abstract every instance it gets is one of its pages. injectMembers pulls a factory from the
 * provider on each call and passes it to the static injectViewModelFactory, which writes the
 * field. The static setter can also be used on its own when a factory is already at hand.
 */
package com.vallelix.ui.fragments.settings.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger-style members injector for ProfileSettingsFragment: it sets viewModelFactory directly, so that field must stay
 * accessible from this package.
 */
public final class ProfileSettingsFragment_MembersInjector implements MembersInjector<ProfileSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProfileSettingsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProfileSettingsFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProfileSettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileSettingsFragment instance) {
    // A fresh get() runs for each injection, so every page receives whatever the provider hands
    // out at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ProfileSettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
