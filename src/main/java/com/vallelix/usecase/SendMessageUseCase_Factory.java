/*
 * Builds SendMessageUseCase from five dependencies: a ComposeRepository, a MessageService, a
 * MessageDetailEmbedProvider, an IDBHandler and a GetMessageContainerIdsUseCase. The constructor
 * and create() only store the five providers, and nothing is resolved until get(). get() asks each
 * provider once, in the order listed, and hands the values to newInstance, which passes them
 * unchanged to the SendMessageUseCase constructor. Each get() call therefore builds a separate use
 * case.
 */
package com.vallelix.usecase;

import com.vallelix.api.MessageService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.ComposeRepository;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessageUseCase_Factory implements Factory<SendMessageUseCase> {
  private final Provider<ComposeRepository> composeRepositoryProvider;

  private final Provider<MessageService> messageServiceProvider;

  /**
   * This is a Provider of a MessageDetailEmbedProvider: calling get() on this field returns the
   * embed provider object, which is then passed to the use case.
   */
  private final Provider<MessageDetailEmbedProvider> messageEmbedProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * Another use case is a dependency here; its own provider decides whether SendMessageUseCase
   * receives a shared or a new GetMessageContainerIdsUseCase.
   */
  private final Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsProvider;

  public SendMessageUseCase_Factory(Provider<ComposeRepository> composeRepositoryProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<MessageDetailEmbedProvider> messageEmbedProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsProvider) {
    this.composeRepositoryProvider = composeRepositoryProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.messageEmbedProvider = messageEmbedProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.getMessageContainerIdsProvider = getMessageContainerIdsProvider;
  }

  @Override
  public SendMessageUseCase get() {
    return newInstance(
        composeRepositoryProvider.get(),
        messageServiceProvider.get(),
        messageEmbedProvider.get(),
        dbHandlerProvider.get(),
        getMessageContainerIdsProvider.get()
    );
  }

  public static SendMessageUseCase_Factory create(
      Provider<ComposeRepository> composeRepositoryProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<MessageDetailEmbedProvider> messageEmbedProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsProvider) {
    return new SendMessageUseCase_Factory(composeRepositoryProvider, messageServiceProvider,
        messageEmbedProvider, dbHandlerProvider, getMessageContainerIdsProvider);
  }

  /**
   * Usable without Dagger; the arguments go to the constructor in the same order as these
   * parameters.
   */
  public static SendMessageUseCase newInstance(ComposeRepository composeRepository,
      MessageService messageService, MessageDetailEmbedProvider messageEmbedProvider,
      IDBHandler dbHandler, GetMessageContainerIdsUseCase getMessageContainerIdsUseCase) {
    return new SendMessageUseCase(
        composeRepository,
        messageService,
        messageEmbedProvider,
        dbHandler,
        getMessageContainerIdsUseCase
    );
  }
}
