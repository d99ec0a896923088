/*
 * Assigns a UserListContainerPresenter from its Provider to a UserListActivity. injectMembers
 * takes one presenter from the provider per call and sets the field through the static
 * injectPresenter. For that to work, the presenter field must stay reachable from this package.
 */
package com.vallelix.ui.activities.users;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserListActivity_MembersInjector implements MembersInjector<UserListActivity> {
  private final Provider<UserListContainerPresenter> presenterProvider;

  public UserListActivity_MembersInjector(Provider<UserListContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserListActivity> create(Provider<UserListContainerPresenter> presenterProvider) {
    return new UserListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserListActivity instance, UserListContainerPresenter presenter) {
    instance.presenter = presenter;
  }
}
