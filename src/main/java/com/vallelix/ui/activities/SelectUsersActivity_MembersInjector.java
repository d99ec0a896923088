/*
 * Gives SelectUsersActivity a ViewModelProvider.Factory through Dagger's MembersInjector. The
 * Provider is stored at construction and asked for a Factory each time injectMembers runs.
 * injectViewModelFactory assigns the field directly, so a Factory can also be set without any
 * Provider.
 */
package com.vallelix.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectUsersActivity_MembersInjector implements MembersInjector<SelectUsersActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SelectUsersActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectUsersActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SelectUsersActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectUsersActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SelectUsersActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
