/*
 * Dagger member injector for TabbedGroupListFragment. It keeps a provider for a StringProvider and
 * one for an IDBHandler. injectMembers assigns a value from each to the fragment's stringProvider
 * and dbHandler fields, in that order. The static inject methods each set one field and can also
 * be called on their own.
 */
package com.vallelix.ui.fragments;

import com.vallelix.storage.IDBHandler;
import com.vallelix.usecase.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class TabbedGroupListFragment_MembersInjector implements MembersInjector<TabbedGroupListFragment> {
  // Despite the field's name this is the javax Provider; its get() yields the StringProvider that
  // gets injected.
  private final Provider<StringProvider> stringProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  public TabbedGroupListFragment_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.stringProvider = stringProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  public static MembersInjector<TabbedGroupListFragment> create(Provider<StringProvider> stringProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new TabbedGroupListFragment_MembersInjector(stringProvider, dbHandlerProvider);
  }

  @Override
  public void injectMembers(TabbedGroupListFragment instance) {
    injectStringProvider(instance, stringProvider.get());
    injectDbHandler(instance, dbHandlerProvider.get());
  }

  public static void injectStringProvider(TabbedGroupListFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectDbHandler(TabbedGroupListFragment instance, IDBHandler dbHandler) {
    instance.dbHandler = dbHandler;
  }
}
