/*
 * Fills the presenter, gson and reactInstanceManager fields of a UserActivity from three providers
 * kept since construction. Each injectMembers call asks every provider for a value and hands it to
 * the matching static setter. That setter writes the field directly, so those fields must stay
 * non-private and reachable from this package.
 */
package com.vallelix.ui.activities.profile.user;

import com.facebook.react.ReactInstanceManager;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  private final Provider<UserPresenter> presenterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ReactInstanceManager> reactInstanceManagerProvider;

  public UserActivity_MembersInjector(Provider<UserPresenter> presenterProvider, Provider<Gson> gsonProvider, Provider<ReactInstanceManager> reactInstanceManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.gsonProvider = gsonProvider;
    this.reactInstanceManagerProvider = reactInstanceManagerProvider;
  }

  /**
   * Same as the constructor. The providers are only stored here, so nothing is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<UserActivity> create(Provider<UserPresenter> presenterProvider, Provider<Gson> gsonProvider, Provider<ReactInstanceManager> reactInstanceManagerProvider) {
    return new UserActivity_MembersInjector(presenterProvider, gsonProvider, reactInstanceManagerProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {
    // Fields are set in this fixed order. Whether each get returns a new or a shared object is
    // decided by the provider.
    injectPresenter(instance, presenterProvider.get());
    injectGson(instance, gsonProvider.get());
    injectReactInstanceManager(instance, reactInstanceManagerProvider.get());
  }

  public static void injectPresenter(UserActivity instance, UserPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGson(UserActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectReactInstanceManager(UserActivity instance, ReactInstanceManager reactInstanceManager) {
    instance.reactInstanceManager = reactInstanceManager;
  }
}
