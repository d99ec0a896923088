/*
 * Supplies DefaultEventRemindersRepository objects to Dagger, each built around an RxJava
 * Scheduler read from the stored provider.
 */
package com.vallelix.storage.repository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DefaultEventRemindersRepository_Factory
    implements Factory<DefaultEventRemindersRepository> {
  private final Provider<Scheduler> schedulerProvider;

  public DefaultEventRemindersRepository_Factory(Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DefaultEventRemindersRepository get() {
    // The provider is queried on every call rather than in the constructor. Each get() therefore
    // yields a new repository with whatever Scheduler the provider returns at that moment.
    return new DefaultEventRemindersRepository(schedulerProvider.get());
  }

  public static DefaultEventRemindersRepository_Factory create(
      Provider<Scheduler> schedulerProvider) {
    return new DefaultEventRemindersRepository_Factory(schedulerProvider);
  }

  /**
   * This method is used when all injected parameters are already set.
   */
  public static DefaultEventRemindersRepository newInstance(
      Scheduler scheduler) {
    return new DefaultEventRemindersRepository(scheduler);
  }
}
