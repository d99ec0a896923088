/*
 * Supplies MessageActionsViewModelDelegate.Impl, whose single dependency is a StringProvider
 * obtained from the provider held in stringProvider.
 */
package com.vallelix.viewmodel.delegates.messageactions;

import com.vallelix.usecase.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageActionsViewModelDelegate_Impl_Factory implements Factory<MessageActionsViewModelDelegate.Impl> {
  /**
   * Despite its name, this holds a javax.inject Provider of a StringProvider, not the
   * StringProvider itself; stringProvider.get() yields the latter.
   */
  private final Provider<StringProvider> stringProvider;

  public MessageActionsViewModelDelegate_Impl_Factory(
      Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public MessageActionsViewModelDelegate.Impl get() {
    // Resolves the StringProvider anew on each call, so every Impl built receives whatever
    // instance the provider returns at that moment.
    return newInstance(stringProvider.get());
  }

  public static MessageActionsViewModelDelegate_Impl_Factory create(
      Provider<StringProvider> stringProvider) {
    return new MessageActionsViewModelDelegate_Impl_Factory(stringProvider);
  }

  public static MessageActionsViewModelDelegate.Impl newInstance(StringProvider stringProvider) {
    return new MessageActionsViewModelDelegate.Impl(stringProvider);
  }
}
