/*
 * Assigns a ViewModelProvider.Factory, taken from a Provider, to a ProfileSettingsActivity
 * instance. create wraps the provider in a new injector. injectMembers asks the provider for a
 * factory on each call and passes it to the static injectViewModelFactory, which can also be
 * called alone with a factory already in hand.
 */
package com.vallelix.ui.activities.settings.user;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger-style members injector for ProfileSettingsActivity: it sets viewModelFactory directly, so that field must stay
 * accessible from this package.
 */
public final class ProfileSettingsActivity_MembersInjector implements MembersInjector<ProfileSettingsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProfileSettingsActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProfileSettingsActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProfileSettingsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileSettingsActivity instance) {
    // The provider is asked again on every injection, so each activity instance gets whatever the
    // provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ProfileSettingsActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
