/*
 * Gives EventReminderSettingsDialogFragment its view-model factory. injectMembers pulls one
 * factory from the provider and stores it in the dialog's field, which must happen before
 * onViewCreated asks ViewModelProviders for the view model.
 */
package com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger-style members injector for EventReminderSettingsDialogFragment: it sets viewModelsFactory directly, so that field must stay
 * accessible from this package.
 */
public final class EventReminderSettingsDialogFragment_MembersInjector implements MembersInjector<EventReminderSettingsDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelsFactoryProvider;

  public EventReminderSettingsDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelsFactoryProvider) {
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
  }

  /**
   * Only wraps the provider; the factory is fetched later, in injectMembers.
   */
  public static MembersInjector<EventReminderSettingsDialogFragment> create(Provider<ViewModelProvider.Factory> viewModelsFactoryProvider) {
    return new EventReminderSettingsDialogFragment_MembersInjector(viewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(EventReminderSettingsDialogFragment instance) {
    // A new get call per injection, so a recreated dialog receives whatever factory the provider's
    // scope yields at that moment.
    injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
  }

  public static void injectViewModelsFactory(EventReminderSettingsDialogFragment instance, ViewModelProvider.Factory viewModelsFactory) {
    instance.viewModelsFactory = viewModelsFactory;
  }
}
