/*
 * Produces DeleteMessageUseCaseRx for Dagger from providers of a message service, a database
 * handler and an RxJava Scheduler. get resolves all three on each call and constructs a new use
 * case. create only wraps the providers, and newInstance takes resolved objects directly.
 */
package com.vallelix.usecase;

import com.vallelix.api.MessageService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeleteMessageUseCaseRx_Factory implements Factory<DeleteMessageUseCaseRx> {
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * The Scheduler comes from an injected provider rather than being fixed here, so the binding
   * behind it decides which RxJava scheduler the use case runs with.
   */
  private final Provider<Scheduler> schedulerProvider;

  public DeleteMessageUseCaseRx_Factory(
      Provider<MessageService> messageServiceProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DeleteMessageUseCaseRx get() {
    return new DeleteMessageUseCaseRx(
        messageServiceProvider.get(), dbHandlerProvider.get(), schedulerProvider.get());
  }

  public static DeleteMessageUseCaseRx_Factory create(
      Provider<MessageService> messageServiceProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new DeleteMessageUseCaseRx_Factory(
        messageServiceProvider, dbHandlerProvider, schedulerProvider);
  }

  public static DeleteMessageUseCaseRx newInstance(
      MessageService messageService, IDBHandler dbHandler, Scheduler scheduler) {
    return new DeleteMessageUseCaseRx(messageService, dbHandler, scheduler);
  }
}
