/*
 * Supplies MarkMessageReadUseCaseRx with a MessageService and a MessageRepository. Each get()
 * resolves both stored providers, api first, and passes them through newInstance to the
 * constructor, giving a new use case per call.
 */
package com.vallelix.usecase;

import com.vallelix.api.MessageService;
import com.vallelix.storage.repository.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkMessageReadUseCaseRx_Factory implements Factory<MarkMessageReadUseCaseRx> {
  private final Provider<MessageService> apiProvider;

  /**
   * This MessageRepository comes from com.vallelix.storage.repository, a different type from the
   * message-subpackage one that MarkMessageReadUseCase_Factory uses.
   */
  private final Provider<MessageRepository> messageRepositoryProvider;

  public MarkMessageReadUseCaseRx_Factory(Provider<MessageService> apiProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public MarkMessageReadUseCaseRx get() {
    return newInstance(apiProvider.get(), messageRepositoryProvider.get());
  }

  public static MarkMessageReadUseCaseRx_Factory create(Provider<MessageService> apiProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new MarkMessageReadUseCaseRx_Factory(apiProvider, messageRepositoryProvider);
  }

  public static MarkMessageReadUseCaseRx newInstance(MessageService api,
      MessageRepository messageRepository) {
    return new MarkMessageReadUseCaseRx(api, messageRepository);
  }
}
