/*
 * Holds one Provider and asks it for a manager on every injectMembers call, so whether all React
 * Native activities share one manager depends on that Provider, not on this class. The static
 * injectReactInstanceManager writes the field with no null check and can be called on its own to
 * set or replace the manager.
 */
package com.vallelix.ui.activities;

import com.facebook.react.ReactInstanceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the app's ReactInstanceManager on a ReactNativeBaseActivity; the component calls it for
 * each subclass too.
 */
public final class ReactNativeBaseActivity_MembersInjector implements MembersInjector<ReactNativeBaseActivity> {
  private final Provider<ReactInstanceManager> reactInstanceManagerProvider;

  public ReactNativeBaseActivity_MembersInjector(Provider<ReactInstanceManager> reactInstanceManagerProvider) {
    this.reactInstanceManagerProvider = reactInstanceManagerProvider;
  }

  public static MembersInjector<ReactNativeBaseActivity> create(Provider<ReactInstanceManager> reactInstanceManagerProvider) {
    return new ReactNativeBaseActivity_MembersInjector(reactInstanceManagerProvider);
  }

  @Override
  public void injectMembers(ReactNativeBaseActivity instance) {
    injectReactInstanceManager(instance, reactInstanceManagerProvider.get());
  }

  public static void injectReactInstanceManager(ReactNativeBaseActivity instance, ReactInstanceManager reactInstanceManager) {
    instance.reactInstanceManager = reactInstanceManager;
  }
}
