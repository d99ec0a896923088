/*
 * Hands GroupNotificationSettingsFragment its ViewModelProvider.Factory. injectMembers asks the
 * provider for a factory on every call and passes it to the static injectViewModelFactory, which
 * writes the fragment's field. The static setter can also be used on its own when a factory is
 * already at hand.
 */
package com.vallelix.ui.fragments.settings.notification.group;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger-style members injector for GroupNotificationSettingsFragment: it sets viewModelFactory directly, so that field must stay
 * accessible from this package.
 */
public final class GroupNotificationSettingsFragment_MembersInjector implements MembersInjector<GroupNotificationSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GroupNotificationSettingsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GroupNotificationSettingsFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GroupNotificationSettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GroupNotificationSettingsFragment instance) {
    // A new get() runs for each injection, so each fragment instance receives whatever the
    // provider hands out at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GroupNotificationSettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
