/*
 * Gives InboxActivity its ReactInstanceManager: injectMembers takes one from the provider and
 * passes it to injectReactInstanceManager, which writes the activity's reactInstanceManager field
 * directly.
 */
package com.vallelix.ui.activities;

import com.facebook.react.ReactInstanceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of InboxActivity, one Provider per field; the fields must stay
 * non-private and keep these names.
 */
public final class InboxActivity_MembersInjector implements MembersInjector<InboxActivity> {
  private final Provider<ReactInstanceManager> reactInstanceManagerProvider;

  public InboxActivity_MembersInjector(Provider<ReactInstanceManager> reactInstanceManagerProvider) {
    this.reactInstanceManagerProvider = reactInstanceManagerProvider;
  }

  public static MembersInjector<InboxActivity> create(Provider<ReactInstanceManager> reactInstanceManagerProvider) {
    return new InboxActivity_MembersInjector(reactInstanceManagerProvider);
  }

  @Override
  public void injectMembers(InboxActivity instance) {
    // The provider is asked on every injection, not when this injector is built.
    injectReactInstanceManager(instance, reactInstanceManagerProvider.get());
  }

  public static void injectReactInstanceManager(InboxActivity instance, ReactInstanceManager reactInstanceManager) {
    instance.reactInstanceManager = reactInstanceManager;
  }
}
