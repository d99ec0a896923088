/*
 * Sets FeaturedFragment's viewModelsFactory. injectMembers takes a factory from the provider kept
 * at construction and writes it into the fragment, once per call.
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
public final class FeaturedFragment_MembersInjector implements MembersInjector<FeaturedFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelsFactoryProvider;

  public FeaturedFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelsFactoryProvider) {
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
  }

  public static MembersInjector<FeaturedFragment> create(Provider<ViewModelProvider.Factory> viewModelsFactoryProvider) {
    return new FeaturedFragment_MembersInjector(viewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(FeaturedFragment instance) {
    injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
  }

  // Can be used alone to set the field; it writes straight to the fragment's field, which must be
  // visible within this package.
  public static void injectViewModelsFactory(FeaturedFragment instance, ViewModelProvider.Factory viewModelsFactory) {
    instance.viewModelsFactory = viewModelsFactory;
  }
}
