/*
 * Supplies ChatRepository objects to Dagger, each built around an RxJava Scheduler taken from the
 * stored provider.
 */
package com.vallelix.storage.repository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<Scheduler> ioSchedulerProvider;

  public ChatRepository_Factory(Provider<Scheduler> ioSchedulerProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public ChatRepository get() {
    // The scheduler is fetched on every call, so each get() returns a new ChatRepository. Whether
    // calls share one Scheduler depends on the provider.
    return new ChatRepository(ioSchedulerProvider.get());
  }

  public static ChatRepository_Factory create(Provider<Scheduler> ioSchedulerProvider) {
    return new ChatRepository_Factory(ioSchedulerProvider);
  }

  /**
   * This method is used when all injected parameters are already set.
   */
  public static ChatRepository newInstance(Scheduler ioScheduler) {
    return new ChatRepository(ioScheduler);
  }
}
