/*
 * Fills ComposeCommentFragment's injected field. injectMembers asks the provider kept at
 * construction for a ViewModelProvider.Factory on each call and writes it into the fragment.
 * create only wraps the constructor.
 */
package com.vallelix.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class ComposeCommentFragment_MembersInjector implements MembersInjector<ComposeCommentFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  public ComposeCommentFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
  }

  public static MembersInjector<ComposeCommentFragment> create(Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    return new ComposeCommentFragment_MembersInjector(viewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(ComposeCommentFragment instance) {
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
  }

  // Writes the field directly. This works on the Kotlin lateinit property because its backing
  // field has the property's own visibility.
  public static void injectViewModelProviderFactory(ComposeCommentFragment instance, ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}
