/*
 * Supplies CheckPermissionsUseCase objects for Dagger, each built from the Android Context that
 * the single provider returns when get() runs.
 */
package com.vallelix.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckPermissionsUseCase_Factory implements Factory<CheckPermissionsUseCase> {
  private final Provider<Context> contextProvider;

  public CheckPermissionsUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckPermissionsUseCase get() {
    // The context is read from the provider on every call, and a new use case is created each
    // time.
    return newInstance(contextProvider.get());
  }

  public static CheckPermissionsUseCase_Factory create(Provider<Context> contextProvider) {
    return new CheckPermissionsUseCase_Factory(contextProvider);
  }

  public static CheckPermissionsUseCase newInstance(Context context) {
    return new CheckPermissionsUseCase(context);
  }
}
