/*
 * Supplies CancelEventUseCaseRx objects for Dagger from three providers: a database handler, a
 * message repository and the event detail use case. get() resolves all three and passes them to
 * newInstance, while create() and newInstance are static shortcuts for building the factory and
 * the use case.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelEventUseCaseRx_Factory implements Factory<CancelEventUseCaseRx> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<MessageRepository> repositoryProvider;

  private final Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider;

  public CancelEventUseCaseRx_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<MessageRepository> repositoryProvider,
      Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.getEventDetailUseCaseProvider = getEventDetailUseCaseProvider;
  }

  @Override
  public CancelEventUseCaseRx get() {
    // Arguments follow the use case constructor order, database handler first. Each call builds a
    // new use case rather than reusing one.
    return newInstance(dbHandlerProvider.get(), repositoryProvider.get(), getEventDetailUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the factory constructor.
   */
  public static CancelEventUseCaseRx_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<MessageRepository> repositoryProvider,
      Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider) {
    return new CancelEventUseCaseRx_Factory(dbHandlerProvider, repositoryProvider, getEventDetailUseCaseProvider);
  }

  public static CancelEventUseCaseRx newInstance(IDBHandler dbHandler, MessageRepository repository,
      GetEventDetailUseCase getEventDetailUseCase) {
    return new CancelEventUseCaseRx(dbHandler, repository, getEventDetailUseCase);
  }
}
