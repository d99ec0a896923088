/*
 * Hands Dagger the Scheduler from RxModule.provideIoScheduler, fetched anew on each get(). Being
 * stateless, the class keeps a single static instance that create() returns. The static method
 * rejects a null result with NullPointerException.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private static final RxModule_ProvideIoSchedulerFactory INSTANCE = new RxModule_ProvideIoSchedulerFactory();

  @Override
  public Scheduler get() {
    return provideIoScheduler();
  }

  public static RxModule_ProvideIoSchedulerFactory create() {
    return INSTANCE;
  }

  public static Scheduler provideIoScheduler() {
    return Preconditions.checkNotNull(RxModule.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
