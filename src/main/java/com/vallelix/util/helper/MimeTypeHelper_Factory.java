/*
 * Builds MimeTypeHelper objects for Dagger from an Android Context that a provider supplies.
 */
package com.vallelix.util.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MimeTypeHelper_Factory implements Factory<MimeTypeHelper> {
  private final Provider<Context> contextProvider;

  public MimeTypeHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MimeTypeHelper get() {
    // Reads the context anew on every call and builds a new helper, so nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static MimeTypeHelper_Factory create(Provider<Context> contextProvider) {
    return new MimeTypeHelper_Factory(contextProvider);
  }

  public static MimeTypeHelper newInstance(Context context) {
    return new MimeTypeHelper(context);
  }
}
