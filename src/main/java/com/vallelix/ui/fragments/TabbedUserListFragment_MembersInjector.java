/*
 * Dagger member injector for TabbedUserListFragment. injectMembers takes one
 * UserListContainerPresenter from its provider and writes it into the fragment's presenter field
 * through injectPresenter, which other callers can also use to set the field directly. The
 * presenter must be set before onViewCreated binds it.
 */
package com.vallelix.ui.fragments;

import com.vallelix.ui.activities.users.UserListContainerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class TabbedUserListFragment_MembersInjector implements MembersInjector<TabbedUserListFragment> {
  private final Provider<UserListContainerPresenter> presenterProvider;

  public TabbedUserListFragment_MembersInjector(Provider<UserListContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TabbedUserListFragment> create(Provider<UserListContainerPresenter> presenterProvider) {
    return new TabbedUserListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TabbedUserListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TabbedUserListFragment instance, UserListContainerPresenter presenter) {
    instance.presenter = presenter;
  }
}
