/*
 * Supplies ReinstateEventUseCaseRx with an IDBHandler, the message-subpackage MessageRepository
 * and a GetEventDetailUseCase. Each get() resolves the three stored providers and passes the
 * results to newInstance, which calls the constructor, so every call returns a new use case.
 * Unlike ReinstateEventUseCase_Factory, this factory also supplies a database handler.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReinstateEventUseCaseRx_Factory implements Factory<ReinstateEventUseCaseRx> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<MessageRepository> repositoryProvider;

  private final Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider;

  public ReinstateEventUseCaseRx_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<MessageRepository> repositoryProvider,
      Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.getEventDetailUseCaseProvider = getEventDetailUseCaseProvider;
  }

  @Override
  public ReinstateEventUseCaseRx get() {
    // Java evaluates arguments left to right, so the database handler is obtained first, then the
    // repository, then the event detail use case.
    return newInstance(
        dbHandlerProvider.get(),
        repositoryProvider.get(),
        getEventDetailUseCaseProvider.get()
    );
  }

  public static ReinstateEventUseCaseRx_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<MessageRepository> repositoryProvider,
      Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider) {
    return new ReinstateEventUseCaseRx_Factory(dbHandlerProvider, repositoryProvider,
        getEventDetailUseCaseProvider);
  }

  public static ReinstateEventUseCaseRx newInstance(IDBHandler dbHandler,
      MessageRepository repository, GetEventDetailUseCase getEventDetailUseCase) {
    return new ReinstateEventUseCaseRx(
        dbHandler,
        repository,
        getEventDetailUseCase
    );
  }
}
