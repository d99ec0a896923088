/*
 * Wraps RxModule.provideNewThreadScheduler as a Dagger Factory: get() forwards to the static
 * provideNewThreadScheduler, which calls the module and throws NullPointerException if it gets
 * null. With no fields to vary, create() reuses one static instance.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxModule_ProvideNewThreadSchedulerFactory implements Factory<Scheduler> {
  private static final RxModule_ProvideNewThreadSchedulerFactory INSTANCE = new RxModule_ProvideNewThreadSchedulerFactory();

  @Override
  public Scheduler get() {
    return provideNewThreadScheduler();
  }

  public static RxModule_ProvideNewThreadSchedulerFactory create() {
    return INSTANCE;
  }

  public static Scheduler provideNewThreadScheduler() {
    return Preconditions.checkNotNull(RxModule.provideNewThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
