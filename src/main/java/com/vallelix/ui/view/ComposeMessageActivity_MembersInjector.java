/*
 * Fills ComposeMessageActivity's lateinit viewModelProviderFactory, which onCreate reads to build
 * the view model. injectMembers takes a fresh factory from the provider on each call and passes it
 * to injectViewModelProviderFactory, which assigns the field without checks. The activity calls
 * AndroidInjection.inject(this) at the top of onCreate, so this assignment happens there, before
 * the factory is first used.
 */
package com.vallelix.ui.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComposeMessageActivity_MembersInjector implements MembersInjector<ComposeMessageActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  public ComposeMessageActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
  }

  public static MembersInjector<ComposeMessageActivity> create(Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    return new ComposeMessageActivity_MembersInjector(viewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(ComposeMessageActivity instance) {
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
  }

  public static void injectViewModelProviderFactory(ComposeMessageActivity instance, ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}
