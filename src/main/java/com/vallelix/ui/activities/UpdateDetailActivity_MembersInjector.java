/*
 * Dagger MembersInjector that fills UpdateDetailActivity's viewModelFactory and stringProvider
 * fields. The two Providers are kept from construction, whether the injector is built directly or
 * through create. injectMembers takes one value from each Provider and hands it to a static
 * setter. The setters assign the fields directly, so those fields must be reachable from this
 * package and keep these names.
 */
package com.vallelix.ui.activities;

import androidx.lifecycle.ViewModelProvider;
import com.vallelix.usecase.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateDetailActivity_MembersInjector implements MembersInjector<UpdateDetailActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StringProvider> stringProviderProvider;

  public UpdateDetailActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<StringProvider> stringProviderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  public static MembersInjector<UpdateDetailActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<StringProvider> stringProviderProvider) {
    return new UpdateDetailActivity_MembersInjector(viewModelFactoryProvider, stringProviderProvider);
  }

  @Override
  public void injectMembers(UpdateDetailActivity instance) {
    // The factory is set before the string provider, but nothing here reads either field, so the
    // order does not change the outcome.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStringProvider(instance, stringProviderProvider.get());
  }

  public static void injectViewModelFactory(UpdateDetailActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStringProvider(UpdateDetailActivity instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
