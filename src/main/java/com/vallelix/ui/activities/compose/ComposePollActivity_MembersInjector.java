/*
 * Fills the two injected fields of ComposePollActivity: the view model factory and the string
 * provider. Each injectMembers call asks each provider once, factory first, and hands the values
 * to the static setters. Those setters assign the activity's fields directly. The activity reads
 * both fields in onCreate while it builds its answer adapter and view model.
 */
package com.vallelix.ui.activities.compose;

import androidx.lifecycle.ViewModelProvider;
import com.vallelix.usecase.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComposePollActivity_MembersInjector implements MembersInjector<ComposePollActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StringProvider> stringProviderProvider;

  public ComposePollActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<StringProvider> stringProviderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  /**
   * Only stores the providers. Nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<ComposePollActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<StringProvider> stringProviderProvider) {
    return new ComposePollActivity_MembersInjector(viewModelFactoryProvider, stringProviderProvider);
  }

  @Override
  public void injectMembers(ComposePollActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStringProvider(instance, stringProviderProvider.get());
  }

  public static void injectViewModelFactory(ComposePollActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStringProvider(ComposePollActivity instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
