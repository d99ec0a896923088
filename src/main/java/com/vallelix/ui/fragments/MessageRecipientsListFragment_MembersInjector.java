/*
 * Sets MessageRecipientsListFragment's injected fields. The constructor or create keeps one
 * provider for the string provider and one for the view model factory. Each injectMembers call
 * asks both for a value and writes them into the fragment, string provider first.
 */
package com.vallelix.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.vallelix.usecase.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class MessageRecipientsListFragment_MembersInjector implements MembersInjector<MessageRecipientsListFragment> {
  // Holds a Provider of StringProvider despite its name, matching the constructor parameter.
  private final Provider<StringProvider> stringProvider;

  private final Provider<ViewModelProvider.Factory> viewModelsFactoryProvider;

  public MessageRecipientsListFragment_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<ViewModelProvider.Factory> viewModelsFactoryProvider) {
    this.stringProvider = stringProvider;
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
  }

  public static MembersInjector<MessageRecipientsListFragment> create(Provider<StringProvider> stringProvider,
      Provider<ViewModelProvider.Factory> viewModelsFactoryProvider) {
    return new MessageRecipientsListFragment_MembersInjector(stringProvider, viewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(MessageRecipientsListFragment instance) {
    injectStringProvider(instance, stringProvider.get());
    injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
  }

  // Both static setters assign the Kotlin lateinit fields directly and may be called on their own.
  public static void injectStringProvider(MessageRecipientsListFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectViewModelsFactory(MessageRecipientsListFragment instance, ViewModelProvider.Factory viewModelsFactory) {
    instance.viewModelsFactory = viewModelsFactory;
  }
}
