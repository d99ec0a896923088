/*
 * Assigns a ViewModelProvider.Factory, taken from a Provider, to a PrivacySettingsActivity
 * instance. create wraps the provider in a new injector. injectMembers asks the provider for a
 * factory on each call and passes it to the static injectViewModelFactory, which can also be
 * called alone with a factory already in hand.
 */
package com.vallelix.ui.activities.settings.privacy;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger-style members injector for PrivacySettingsActivity: it sets viewModelFactory directly, so that field must stay
 * accessible from this package.
 */
public final class PrivacySettingsActivity_MembersInjector implements MembersInjector<PrivacySettingsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PrivacySettingsActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PrivacySettingsActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PrivacySettingsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PrivacySettingsActivity instance) {
    // The provider is asked again on every injection, so each activity instance gets whatever the
    // provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PrivacySettingsActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
