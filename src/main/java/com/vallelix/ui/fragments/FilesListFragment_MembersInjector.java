/*
 * Gives FilesListFragment its viewModelsFactory. Each injectMembers call asks the stored provider
 * for a factory and assigns it to the fragment.
 */
package com.vallelix.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class FilesListFragment_MembersInjector implements MembersInjector<FilesListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelsFactoryProvider;

  public FilesListFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelsFactoryProvider) {
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
  }

  public static MembersInjector<FilesListFragment> create(Provider<ViewModelProvider.Factory> viewModelsFactoryProvider) {
    return new FilesListFragment_MembersInjector(viewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(FilesListFragment instance) {
    injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
  }

  // Assigns the field directly, with no check of the value; the field must be reachable from this
  // package.
  public static void injectViewModelsFactory(FilesListFragment instance, ViewModelProvider.Factory viewModelsFactory) {
    instance.viewModelsFactory = viewModelsFactory;
  }
}
