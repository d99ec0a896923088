/*
 * Sets the two dependency fields of a NewsDetailActivity, its ViewModelProvider.Factory and its
 * StringProvider, from javax.inject Providers. injectMembers calls get() on each provider and
 * passes the result to a static method that assigns the field directly, and those static methods
 * can also be used alone.
 */
package com.vallelix.ui.activities;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.vallelix.usecase.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailActivity_MembersInjector implements MembersInjector<NewsDetailActivity> {
  private final Provider<Factory> viewModelFactoryProvider;

  private final Provider<StringProvider> stringProvider;

  public NewsDetailActivity_MembersInjector(Provider<Factory> viewModelFactoryProvider,
      Provider<StringProvider> stringProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<NewsDetailActivity> create(
      Provider<Factory> viewModelFactoryProvider,
      Provider<StringProvider> stringProvider) {
    return new NewsDetailActivity_MembersInjector(viewModelFactoryProvider, stringProvider);
  }

  /**
   * Injects the view model factory first and the string provider second; neither provider is
   * called before this point.
   */
  @Override
  public void injectMembers(NewsDetailActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  public static void injectViewModelFactory(NewsDetailActivity instance,
      Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStringProvider(NewsDetailActivity instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
