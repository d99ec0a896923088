/*
 * Builds LoadMessageUseCase for Dagger from four providers: IDBHandler, PollService,
 * MessageDetailEmbedProvider and MessageService. Construction just stores the providers. get()
 * resolves all four and wraps them in a new use case on every call, and newInstance does the same
 * from values already in hand.
 */
package com.vallelix.usecase;

import com.vallelix.api.MessageService;
import com.vallelix.api.PollService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadMessageUseCase_Factory implements Factory<LoadMessageUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<PollService> pollServiceProvider;

  private final Provider<MessageDetailEmbedProvider> messageEmbedProvider;

  private final Provider<MessageService> messageServiceProvider;

  public LoadMessageUseCase_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<PollService> pollServiceProvider,
      Provider<MessageDetailEmbedProvider> messageEmbedProvider,
      Provider<MessageService> messageServiceProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.pollServiceProvider = pollServiceProvider;
    this.messageEmbedProvider = messageEmbedProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  /**
   * The argument order must match the LoadMessageUseCase constructor. The four types all differ,
   * so a swap is caught at compile time. The order also fixes which provider is asked first.
   */
  @Override
  public LoadMessageUseCase get() {
    return new LoadMessageUseCase(dbHandlerProvider.get(), pollServiceProvider.get(), messageEmbedProvider.get(), messageServiceProvider.get());
  }

  /**
   * Wraps the providers without calling any of them, so building the factory obtains no
   * dependency.
   */
  public static LoadMessageUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<PollService> pollServiceProvider,
      Provider<MessageDetailEmbedProvider> messageEmbedProvider,
      Provider<MessageService> messageServiceProvider) {
    return new LoadMessageUseCase_Factory(dbHandlerProvider, pollServiceProvider, messageEmbedProvider, messageServiceProvider);
  }

  public static LoadMessageUseCase newInstance(IDBHandler dbHandler, PollService pollService,
      MessageDetailEmbedProvider messageEmbed, MessageService messageService) {
    return new LoadMessageUseCase(dbHandler, pollService, messageEmbed, messageService);
  }
}
