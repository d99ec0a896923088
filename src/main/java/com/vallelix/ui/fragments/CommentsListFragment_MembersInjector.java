/*
 * Assigns a StringProvider and a ViewModelProvider.Factory, each from its own Provider, to a
 * CommentsListFragment. create builds an injector from the two providers. injectMembers asks both
 * providers again on every injection and writes the fields through the static setters, which can
 * also be called alone with values already in hand. Because the fields are written directly, both
 * must stay reachable from this package.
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
public final class CommentsListFragment_MembersInjector implements MembersInjector<CommentsListFragment> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CommentsListFragment_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.stringProvider = stringProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CommentsListFragment> create(Provider<StringProvider> stringProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CommentsListFragment_MembersInjector(stringProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CommentsListFragment instance) {
    // The two setters write separate fields and neither reads the other, so each one depends only
    // on its own provider.
    injectStringProvider(instance, stringProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectStringProvider(CommentsListFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectViewModelFactory(CommentsListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
