/*
 * Hands a NewFeaturesFragment its ViewModelProvider.Factory. create wraps a Provider in this
 * MembersInjector, and injectMembers asks that Provider for a factory and writes it straight into
 * the fragment's viewModelsFactory field.
 */
package com.vallelix.ui.activities.featureannouncements.newfeatures;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets NewFeaturesFragment's view model factory.
 */
public final class NewFeaturesFragment_MembersInjector implements MembersInjector<NewFeaturesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelsFactoryProvider;

  public NewFeaturesFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelsFactoryProvider) {
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
  }

  public static MembersInjector<NewFeaturesFragment> create(Provider<ViewModelProvider.Factory> viewModelsFactoryProvider) {
    return new NewFeaturesFragment_MembersInjector(viewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(NewFeaturesFragment instance) {
    // get() is called on every injection, so whether fragments share one factory or each get a new
    // one depends on how the Provider is bound.
    injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
  }

  public static void injectViewModelsFactory(NewFeaturesFragment instance, ViewModelProvider.Factory viewModelsFactory) {
    // This is a direct field write, so viewModelsFactory must stay non-private and keep this name.
    instance.viewModelsFactory = viewModelsFactory;
  }
}
