/*
 * Creates GroupOptionsStringProvider objects from an Android Context, which get() takes from the
 * stored provider on each call. create() and newInstance() are static shortcuts that build the
 * factory and the string provider.
 */
package com.vallelix.ui.fragments.options.group;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupOptionsStringProvider_Factory implements Factory<GroupOptionsStringProvider> {
  private final Provider<Context> contextProvider;

  public GroupOptionsStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GroupOptionsStringProvider get() {
    // Each call yields a new string provider wrapping whatever Context the provider returns at
    // that moment.
    return newInstance(contextProvider.get());
  }

  public static GroupOptionsStringProvider_Factory create(Provider<Context> contextProvider) {
    return new GroupOptionsStringProvider_Factory(contextProvider);
  }

  public static GroupOptionsStringProvider newInstance(Context context) {
    return new GroupOptionsStringProvider(context);
  }
}
