/*
 * Produces LoadEventUseCase objects for Dagger from providers of an IDBHandler, a
 * MessageDetailEmbedProvider and a MessageService. create and the constructor only keep the three
 * providers. The values are fetched inside get(), so each call builds a new use case, and
 * newInstance does the same construction from ready-made values.
 */
package com.vallelix.usecase;

import com.vallelix.api.MessageService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadEventUseCase_Factory implements Factory<LoadEventUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<MessageDetailEmbedProvider> messageEmbedProvider;

  private final Provider<MessageService> messageServiceProvider;

  public LoadEventUseCase_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<MessageDetailEmbedProvider> messageEmbedProvider,
      Provider<MessageService> messageServiceProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.messageEmbedProvider = messageEmbedProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  /**
   * The provider calls run in argument order, database handler first. The constructor does not
   * check its arguments, so a null provider fails here with a NullPointerException.
   */
  @Override
  public LoadEventUseCase get() {
    return new LoadEventUseCase(dbHandlerProvider.get(), messageEmbedProvider.get(), messageServiceProvider.get());
  }

  public static LoadEventUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<MessageDetailEmbedProvider> messageEmbedProvider,
      Provider<MessageService> messageServiceProvider) {
    return new LoadEventUseCase_Factory(dbHandlerProvider, messageEmbedProvider, messageServiceProvider);
  }

  public static LoadEventUseCase newInstance(IDBHandler dbHandler, MessageDetailEmbedProvider messageEmbed,
      MessageService messageService) {
    return new LoadEventUseCase(dbHandler, messageEmbed, messageService);
  }
}
