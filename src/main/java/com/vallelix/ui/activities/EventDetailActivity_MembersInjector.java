/*
 * Sets the two injectable fields of EventDetailActivity, viewModelFactory and stringProvider, from
 * Dagger Providers kept since construction. injectMembers calls get() on each provider every time
 * it runs, factory first, and passes each value to its static inject method, which assigns the
 * field directly. Those static methods can also be called alone with ready values, and either way
 * the fields must stay non-private with these names for the assignments to compile.
 */
package com.vallelix.ui.activities;

import androidx.lifecycle.ViewModelProvider;
import com.vallelix.usecase.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailActivity_MembersInjector implements MembersInjector<EventDetailActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StringProvider> stringProviderProvider;

  public EventDetailActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<StringProvider> stringProviderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  public static MembersInjector<EventDetailActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<StringProvider> stringProviderProvider) {
    return new EventDetailActivity_MembersInjector(viewModelFactoryProvider, stringProviderProvider);
  }

  @Override
  public void injectMembers(EventDetailActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStringProvider(instance, stringProviderProvider.get());
  }

  public static void injectViewModelFactory(EventDetailActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStringProvider(EventDetailActivity instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
