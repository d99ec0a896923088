/*
 * Supplies DefaultEventReminderSettingsFragment with its view-model factory. When the fragment is
 * injected, injectMembers takes one factory from the provider and writes it into the fragment's
 * field, ahead of onViewCreated, which builds the view model with it.
 */
package com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger-style members injector for DefaultEventReminderSettingsFragment: it sets viewModelsFactory directly, so that field must stay
 * accessible from this package.
 */
public final class DefaultEventReminderSettingsFragment_MembersInjector implements MembersInjector<DefaultEventReminderSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelsFactoryProvider;

  public DefaultEventReminderSettingsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelsFactoryProvider) {
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
  }

  /**
   * Builds a new injector around the given provider; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<DefaultEventReminderSettingsFragment> create(Provider<ViewModelProvider.Factory> viewModelsFactoryProvider) {
    return new DefaultEventReminderSettingsFragment_MembersInjector(viewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(DefaultEventReminderSettingsFragment instance) {
    // Provider.get runs on every injection, so whether fragments share one factory depends on how
    // the provider is scoped.
    injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
  }

  public static void injectViewModelsFactory(DefaultEventReminderSettingsFragment instance, ViewModelProvider.Factory viewModelsFactory) {
    instance.viewModelsFactory = viewModelsFactory;
  }
}
