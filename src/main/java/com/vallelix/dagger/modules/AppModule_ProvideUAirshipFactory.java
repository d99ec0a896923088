/*
 * Returns AppModule.provideUAirship on each get() without keeping a copy. Whatever the module call
 * does runs inside get(), and a null result fails with a NullPointerException.
 */
package com.vallelix.dagger.modules;

import com.urbanairship.UAirship;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.provideUAirship; get() waits until UAirship has taken off.
 */
public final class AppModule_ProvideUAirshipFactory implements Factory<UAirship> {
  private final AppModule module;

  public AppModule_ProvideUAirshipFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UAirship get() {
    return provideUAirship(module);
  }

  public static AppModule_ProvideUAirshipFactory create(AppModule module) {
    return new AppModule_ProvideUAirshipFactory(module);
  }

  public static UAirship provideUAirship(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideUAirship(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
