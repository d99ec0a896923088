/*
 * Lets the component get a Clock from a ClockModule: get() passes the stored module to the static
 * providesClock, which calls the module and rejects a null result.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.Clock;

/**
 * Dagger factory for ClockModule.providesClock.
 */
public final class ClockModule_ProvidesClockFactory implements Factory<Clock> {
  /**
   * Held for the factory's lifetime, so every get() calls the same module instance.
   */
  private final ClockModule module;

  public ClockModule_ProvidesClockFactory(ClockModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return providesClock(module);
  }

  public static ClockModule_ProvidesClockFactory create(ClockModule module) {
    return new ClockModule_ProvidesClockFactory(module);
  }

  public static Clock providesClock(ClockModule instance) {
    return Preconditions.checkNotNull(instance.providesClock(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
