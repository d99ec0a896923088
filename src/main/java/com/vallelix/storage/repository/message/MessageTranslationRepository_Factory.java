/*
 * Supplies MessageTranslationRepository instances for dependency injection. On each get it asks
 * the scheduler provider for a scheduler and passes it to newInstance, so each get builds a new
 * repository. The static create wraps a provider in a factory.
 */
package com.vallelix.storage.repository.message;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MessageTranslationRepository_Factory implements Factory<MessageTranslationRepository> {
  private final Provider<Scheduler> schedulerProvider;

  public MessageTranslationRepository_Factory(Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MessageTranslationRepository get() {
    return newInstance(schedulerProvider.get());
  }

  public static MessageTranslationRepository_Factory create(
      Provider<Scheduler> schedulerProvider) {
    return new MessageTranslationRepository_Factory(schedulerProvider);
  }

  public static MessageTranslationRepository newInstance(Scheduler scheduler) {
    return new MessageTranslationRepository(scheduler);
  }
}
