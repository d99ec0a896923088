/*
 * Supplies a MessageRepository by resolving a VallelixService, an IDBHandler, a
 * MessageDetailEmbedProvider and a Logger, then passing them to
 * RepositoryModule.provideMessageRepository. The factory holds only providers, so nothing is
 * created until get() runs, and each get() resolves all four again. get() and direct callers both
 * go through the static provideMessageRepository, which owns the one module call and the null
 * check on its result.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;
import com.vallelix.storage.repository.message.MessageRepository;
import com.vallelix.util.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RepositoryModule.provideMessageRepository.
 * Each get() asks every provider again and builds a new repository.
 */
public final class RepositoryModule_ProvideMessageRepositoryFactory implements Factory<MessageRepository> {
  private final RepositoryModule module;

  private final Provider<VallelixService> serviceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<MessageDetailEmbedProvider> messageDetailEmbedProviderProvider;

  /**
   * The logger is resolved on every get(), like the other three dependencies, rather than captured
   * once here.
   */
  private final Provider<Logger> loggerProvider;

  public RepositoryModule_ProvideMessageRepositoryFactory(RepositoryModule module,
      Provider<VallelixService> serviceProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<MessageDetailEmbedProvider> messageDetailEmbedProviderProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.messageDetailEmbedProviderProvider = messageDetailEmbedProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MessageRepository get() {
    // Arguments are fetched in declaration order. If an earlier provider throws, the later ones
    // are not asked and no repository is built.
    return provideMessageRepository(module, serviceProvider.get(), dbHandlerProvider.get(), messageDetailEmbedProviderProvider.get(), loggerProvider.get());
  }

  public static RepositoryModule_ProvideMessageRepositoryFactory create(RepositoryModule module,
      Provider<VallelixService> serviceProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<MessageDetailEmbedProvider> messageDetailEmbedProviderProvider,
      Provider<Logger> loggerProvider) {
    return new RepositoryModule_ProvideMessageRepositoryFactory(module, serviceProvider, dbHandlerProvider, messageDetailEmbedProviderProvider, loggerProvider);
  }

  public static MessageRepository provideMessageRepository(RepositoryModule instance, VallelixService service, IDBHandler dbHandler, MessageDetailEmbedProvider messageDetailEmbedProvider, Logger logger) {
    // A null repository from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMessageRepository(service, dbHandler, messageDetailEmbedProvider, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
