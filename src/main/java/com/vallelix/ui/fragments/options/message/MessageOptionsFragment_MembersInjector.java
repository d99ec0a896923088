/*
 * Supplies MessageOptionsFragment's viewModelFactory. The provider is kept at construction, and
 * each injectMembers call takes a factory from it and assigns the field.
 */
package com.vallelix.ui.fragments.options.message;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class MessageOptionsFragment_MembersInjector implements MembersInjector<MessageOptionsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MessageOptionsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MessageOptionsFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MessageOptionsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MessageOptionsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MessageOptionsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, which works because an injected lateinit property exposes its backing
    // field; until this runs, reading viewModelFactory throws.
    instance.viewModelFactory = viewModelFactory;
  }
}
