/*
 * Hands Dagger an AnswersRepository. create wraps the scheduler provider, and get resolves it and
 * passes it to newInstance, which runs the constructor.
 */
package com.vallelix.storage.repository.poll;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for AnswersRepository; each get() builds a new instance with the scheduler resolved from
 * its provider at that moment.
 */
public final class AnswersRepository_Factory implements Factory<AnswersRepository> {
  private final Provider<Scheduler> schedulerProvider;

  public AnswersRepository_Factory(Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AnswersRepository get() {
    // No instance is kept, so every call returns a new repository, with whatever scheduler the
    // provider returns at that moment.
    return newInstance(schedulerProvider.get());
  }

  public static AnswersRepository_Factory create(Provider<Scheduler> schedulerProvider) {
    return new AnswersRepository_Factory(schedulerProvider);
  }

  public static AnswersRepository newInstance(Scheduler scheduler) {
    return new AnswersRepository(scheduler);
  }
}
