/*
 * Builds LoadMetaUrlUseCase for Dagger from a MessageService provider and an RxJava Scheduler
 * provider. Both are resolved only when get() is called, which produces a new use case each time,
 * and newInstance does the same from plain values.
 */
package com.vallelix.usecase;

import com.vallelix.api.MessageService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoadMetaUrlUseCase_Factory implements Factory<LoadMetaUrlUseCase> {
  /**
   * Provides a MessageService, the same type that the message factories here hold as
   * messageServiceProvider.
   */
  private final Provider<MessageService> apiProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public LoadMetaUrlUseCase_Factory(Provider<MessageService> apiProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.apiProvider = apiProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public LoadMetaUrlUseCase get() {
    return new LoadMetaUrlUseCase(apiProvider.get(), ioSchedulerProvider.get());
  }

  public static LoadMetaUrlUseCase_Factory create(Provider<MessageService> apiProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new LoadMetaUrlUseCase_Factory(apiProvider, ioSchedulerProvider);
  }

  public static LoadMetaUrlUseCase newInstance(MessageService api, Scheduler ioScheduler) {
    return new LoadMetaUrlUseCase(api, ioScheduler);
  }
}
