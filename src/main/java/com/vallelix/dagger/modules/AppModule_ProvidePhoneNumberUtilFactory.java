/*
 * Returns whatever AppModule.providePhoneNumberUtil gives on each get(). Nothing is cached here,
 * so any reuse must come from the module or from the component around this factory, and a null
 * result fails with a NullPointerException.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

/**
 * Each get() creates a new PhoneNumberUtil (metadata loading included); the component wraps it when
 * it should be shared.
 */
public final class AppModule_ProvidePhoneNumberUtilFactory implements Factory<PhoneNumberUtil> {
  private final AppModule module;

  public AppModule_ProvidePhoneNumberUtilFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PhoneNumberUtil get() {
    return providePhoneNumberUtil(module);
  }

  public static AppModule_ProvidePhoneNumberUtilFactory create(AppModule module) {
    return new AppModule_ProvidePhoneNumberUtilFactory(module);
  }

  /**
   * This static form serves callers that hold the module directly.
   */
  public static PhoneNumberUtil providePhoneNumberUtil(AppModule instance) {
    return Preconditions.checkNotNull(instance.providePhoneNumberUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
