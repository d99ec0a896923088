/*
 * Builds LoadChatDetailsUseCase objects for Dagger from a provider of the ChatService API and one
 * of the ChatRepository; each get() resolves both and constructs a new use case through
 * newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.api.ChatService;
import com.vallelix.storage.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadChatDetailsUseCase_Factory implements Factory<LoadChatDetailsUseCase> {
  private final Provider<ChatService> apiProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public LoadChatDetailsUseCase_Factory(Provider<ChatService> apiProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public LoadChatDetailsUseCase get() {
    // The API comes before the repository, matching the constructor; both are resolved on each
    // call, not when the factory is created.
    return newInstance(apiProvider.get(), chatRepositoryProvider.get());
  }

  public static LoadChatDetailsUseCase_Factory create(Provider<ChatService> apiProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new LoadChatDetailsUseCase_Factory(apiProvider, chatRepositoryProvider);
  }

  public static LoadChatDetailsUseCase newInstance(ChatService api,
      ChatRepository chatRepository) {
    return new LoadChatDetailsUseCase(api, chatRepository);
  }
}
