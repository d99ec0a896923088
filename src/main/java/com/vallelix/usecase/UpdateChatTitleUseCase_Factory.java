/*
 * Builds UpdateChatTitleUseCase instances for Dagger from a chat service, a chat repository and an
 * RxJava Scheduler. create or the constructor stores the three providers, each get() resolves them
 * together, and they are passed in that order to newInstance, which calls the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.ChatService;
import com.vallelix.storage.repository.ChatRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UpdateChatTitleUseCase_Factory implements Factory<UpdateChatTitleUseCase> {
  private final Provider<ChatService> chatApiProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Only the Scheduler type marks this dependency, so which scheduler arrives is set by the
   * provider passed in, not by this class.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public UpdateChatTitleUseCase_Factory(Provider<ChatService> chatApiProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<Scheduler> ioSchedulerProvider) {
    this.chatApiProvider = chatApiProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public UpdateChatTitleUseCase get() {
    return newInstance(chatApiProvider.get(), chatRepositoryProvider.get(), ioSchedulerProvider.get());
  }

  public static UpdateChatTitleUseCase_Factory create(Provider<ChatService> chatApiProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new UpdateChatTitleUseCase_Factory(chatApiProvider, chatRepositoryProvider, ioSchedulerProvider);
  }

  public static UpdateChatTitleUseCase newInstance(ChatService chatApi, ChatRepository chatRepository,
      Scheduler ioScheduler) {
    return new UpdateChatTitleUseCase(chatApi, chatRepository, ioScheduler);
  }
}
