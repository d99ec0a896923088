/*
 * Lets Dagger obtain the Scheduler from RxModule.provideTimerScheduler on every get(), through a
 * static method that throws NullPointerException if the module returns null. The class is
 * stateless, so create() returns one shared instance.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxModule_ProvideTimerSchedulerFactory implements Factory<Scheduler> {
  private static final RxModule_ProvideTimerSchedulerFactory INSTANCE = new RxModule_ProvideTimerSchedulerFactory();

  @Override
  public Scheduler get() {
    return provideTimerScheduler();
  }

  public static RxModule_ProvideTimerSchedulerFactory create() {
    return INSTANCE;
  }

  public static Scheduler provideTimerScheduler() {
    return Preconditions.checkNotNull(RxModule.provideTimerScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
