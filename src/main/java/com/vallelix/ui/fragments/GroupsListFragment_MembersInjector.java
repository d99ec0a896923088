/*
 * Sets GroupsListFragment's two injected fields, the string provider and the view model factory.
 * injectMembers asks each kept provider for a value on every call and writes the results in that
 * order. Each static inject method sets one field and can be called on its own.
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
public final class GroupsListFragment_MembersInjector implements MembersInjector<GroupsListFragment> {
  // Named without the Provider suffix its sibling has, yet it holds a Provider, not a
  // StringProvider.
  private final Provider<StringProvider> stringProvider;

  private final Provider<ViewModelProvider.Factory> viewModelsFactoryProvider;

  public GroupsListFragment_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<ViewModelProvider.Factory> viewModelsFactoryProvider) {
    this.stringProvider = stringProvider;
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
  }

  public static MembersInjector<GroupsListFragment> create(Provider<StringProvider> stringProvider,
      Provider<ViewModelProvider.Factory> viewModelsFactoryProvider) {
    return new GroupsListFragment_MembersInjector(stringProvider, viewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(GroupsListFragment instance) {
    injectStringProvider(instance, stringProvider.get());
    injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
  }

  // Writes the lateinit property's backing field directly, which Kotlin exposes with the
  // property's visibility.
  public static void injectStringProvider(GroupsListFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectViewModelsFactory(GroupsListFragment instance, ViewModelProvider.Factory viewModelsFactory) {
    instance.viewModelsFactory = viewModelsFactory;
  }
}
