/*
 * Fills ReactNativeFragment's reactInstanceManager field from a provider. injectMembers resolves
 * the provider on each call and passes the result to injectReactInstanceManager, which writes the
 * package-visible field directly. The fragment calls this through AndroidSupportInjection in
 * onAttach, before it touches the manager.
 */
package com.vallelix.ui.fragments;

import com.facebook.react.ReactInstanceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReactNativeFragment_MembersInjector implements MembersInjector<ReactNativeFragment> {
  private final Provider<ReactInstanceManager> reactInstanceManagerProvider;

  public ReactNativeFragment_MembersInjector(
      Provider<ReactInstanceManager> reactInstanceManagerProvider) {
    this.reactInstanceManagerProvider = reactInstanceManagerProvider;
  }

  public static MembersInjector<ReactNativeFragment> create(
      Provider<ReactInstanceManager> reactInstanceManagerProvider) {
    return new ReactNativeFragment_MembersInjector(reactInstanceManagerProvider);
  }

  @Override
  public void injectMembers(ReactNativeFragment instance) {
    // Each injection asks the provider again, so whether fragments share one manager depends on
    // that provider's scope.
    injectReactInstanceManager(instance, reactInstanceManagerProvider.get());
  }

  public static void injectReactInstanceManager(ReactNativeFragment instance,
      ReactInstanceManager reactInstanceManager) {
    instance.reactInstanceManager = reactInstanceManager;
  }
}
