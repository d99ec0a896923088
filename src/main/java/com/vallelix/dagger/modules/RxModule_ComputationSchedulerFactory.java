/*
 * Supplies a Scheduler to Dagger by calling the static RxModule.computationScheduler on every
 * get(). The factory holds no state, so create() always returns one shared instance. A null result
 * throws NullPointerException.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxModule_ComputationSchedulerFactory implements Factory<Scheduler> {
  private static final RxModule_ComputationSchedulerFactory INSTANCE = new RxModule_ComputationSchedulerFactory();

  @Override
  public Scheduler get() {
    return computationScheduler();
  }

  public static RxModule_ComputationSchedulerFactory create() {
    return INSTANCE;
  }

  public static Scheduler computationScheduler() {
    return Preconditions.checkNotNull(RxModule.computationScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
