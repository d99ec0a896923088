/*
 * Sets the injected viewModelsFactory field of a ChatSettingsActivity. injectMembers resolves the
 * provider and hands the value to injectViewModelsFactory, which writes it straight into the
 * field.
 */
package com.vallelix.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSettingsActivity_MembersInjector implements MembersInjector<ChatSettingsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelsFactoryProvider;

  public ChatSettingsActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelsFactoryProvider) {
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
  }

  public static MembersInjector<ChatSettingsActivity> create(Provider<ViewModelProvider.Factory> viewModelsFactoryProvider) {
    return new ChatSettingsActivity_MembersInjector(viewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(ChatSettingsActivity instance) {
    // Resolved on each call, so every injected activity gets whatever the provider returns at that
    // time.
    injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
  }

  public static void injectViewModelsFactory(ChatSettingsActivity instance, ViewModelProvider.Factory viewModelsFactory) {
    // Writing the field directly works because it is not private.
    instance.viewModelsFactory = viewModelsFactory;
  }
}
