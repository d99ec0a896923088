/*
 * Hands DndSettingsFragment its view model factory: the provider is stored once, and each
 * injection takes a factory from it and writes the field.
 */
package com.vallelix.ui.fragments.settings.dnd;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger-style members injector for DndSettingsFragment: it sets viewModelFactory directly, so that field must stay
 * accessible from this package.
 */
public final class DndSettingsFragment_MembersInjector implements MembersInjector<DndSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DndSettingsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DndSettingsFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DndSettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DndSettingsFragment instance) {
    // Asks the provider at injection time, not at construction, so the factory is whatever it
    // supplies then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DndSettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Until this runs, the fragment's lateinit factory is unset and reading it throws.
    instance.viewModelFactory = viewModelFactory;
  }
}
