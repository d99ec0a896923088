/*
 * Forwards each get() to RxModule.provideUiScheduler through a static method that throws
 * NullPointerException on null. Since it holds no state, create() always returns the single static
 * instance.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxModule_ProvideUiSchedulerFactory implements Factory<Scheduler> {
  private static final RxModule_ProvideUiSchedulerFactory INSTANCE = new RxModule_ProvideUiSchedulerFactory();

  @Override
  public Scheduler get() {
    return provideUiScheduler();
  }

  public static RxModule_ProvideUiSchedulerFactory create() {
    return INSTANCE;
  }

  public static Scheduler provideUiScheduler() {
    return Preconditions.checkNotNull(RxModule.provideUiScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
