/*
 * Creates UploadChatAvatarUseCase objects for Dagger from four providers: a StartUploadUseCase, an
 * upload repository, a chat repository and a chat service. One of those dependencies is itself a
 * use case, so building this use case also asks the graph for a StartUploadUseCase. create or the
 * constructor stores the four providers, and get() resolves all four on every call and passes them
 * in that order to newInstance, which calls the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.ChatService;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.usecase.uploader.StartUploadUseCase;
import com.vallelix.usecase.uploader.UploadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadChatAvatarUseCase_Factory implements Factory<UploadChatAvatarUseCase> {
  private final Provider<StartUploadUseCase> uploadUseCaseProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ChatService> chatApiProvider;

  public UploadChatAvatarUseCase_Factory(Provider<StartUploadUseCase> uploadUseCaseProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<ChatService> chatApiProvider) {
    this.uploadUseCaseProvider = uploadUseCaseProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.chatApiProvider = chatApiProvider;
  }

  @Override
  public UploadChatAvatarUseCase get() {
    // Java evaluates these arguments left to right, so any failure while providing
    // StartUploadUseCase happens before the other three providers are asked.
    return newInstance(uploadUseCaseProvider.get(), uploadRepositoryProvider.get(), chatRepositoryProvider.get(), chatApiProvider.get());
  }

  public static UploadChatAvatarUseCase_Factory create(
      Provider<StartUploadUseCase> uploadUseCaseProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<ChatService> chatApiProvider) {
    return new UploadChatAvatarUseCase_Factory(uploadUseCaseProvider, uploadRepositoryProvider, chatRepositoryProvider, chatApiProvider);
  }

  public static UploadChatAvatarUseCase newInstance(StartUploadUseCase uploadUseCase,
      UploadRepository uploadRepository, ChatRepository chatRepository, ChatService chatApi) {
    return new UploadChatAvatarUseCase(uploadUseCase, uploadRepository, chatRepository, chatApi);
  }
}
