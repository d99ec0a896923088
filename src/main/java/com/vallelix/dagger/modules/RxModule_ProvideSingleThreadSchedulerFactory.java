/*
 * Exposes RxModule.provideSingleThreadScheduler to Dagger. Each get() calls the static
 * provideSingleThreadScheduler, which fails with NullPointerException on a null result. Because
 * there are no fields, create() always hands out the same static instance.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxModule_ProvideSingleThreadSchedulerFactory implements Factory<Scheduler> {
  private static final RxModule_ProvideSingleThreadSchedulerFactory INSTANCE = new RxModule_ProvideSingleThreadSchedulerFactory();

  @Override
  public Scheduler get() {
    return provideSingleThreadScheduler();
  }

  public static RxModule_ProvideSingleThreadSchedulerFactory create() {
    return INSTANCE;
  }

  public static Scheduler provideSingleThreadScheduler() {
    return Preconditions.checkNotNull(RxModule.provideSingleThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
