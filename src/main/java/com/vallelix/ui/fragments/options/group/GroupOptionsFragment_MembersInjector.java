/*
 * Puts a ViewModelProvider.Factory into GroupOptionsFragment's viewModelFactory field. The
 * constructor or create keeps the provider, and each injectMembers call takes a factory from it
 * and writes it in through injectViewModelFactory.
 */
package com.vallelix.ui.fragments.options.group;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class GroupOptionsFragment_MembersInjector implements MembersInjector<GroupOptionsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GroupOptionsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GroupOptionsFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GroupOptionsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GroupOptionsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GroupOptionsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay visible to this class's package.
    instance.viewModelFactory = viewModelFactory;
  }
}
