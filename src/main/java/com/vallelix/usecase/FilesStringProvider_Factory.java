/*
 * Builds FilesStringProvider for Dagger from a Context provider. get resolves the Context and
 * builds a new object on each call, and newInstance does the same from a Context already in hand.
 */
package com.vallelix.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesStringProvider_Factory implements Factory<FilesStringProvider> {
  private final Provider<Context> contextProvider;

  public FilesStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FilesStringProvider get() {
    // The Context is fetched at call time, so the binding behind contextProvider decides which
    // Context each FilesStringProvider receives.
    return new FilesStringProvider(contextProvider.get());
  }

  public static FilesStringProvider_Factory create(Provider<Context> contextProvider) {
    return new FilesStringProvider_Factory(contextProvider);
  }

  public static FilesStringProvider newInstance(Context context) {
    return new FilesStringProvider(context);
  }
}
