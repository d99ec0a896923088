/*
 * Supplies GetNewsDetailUseCase objects to Dagger from a message-package MessageRepository
 * provider and a MarkMessageReadUseCase provider. get resolves both and builds a new use case via
 * newInstance; the constructor and create only store the providers.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNewsDetailUseCase_Factory implements Factory<GetNewsDetailUseCase> {
  private final Provider<MessageRepository> repositoryProvider;

  /**
   * A use case injected into another use case; whatever this provider returns at get time is
   * handed to the new detail use case.
   */
  private final Provider<MarkMessageReadUseCase> markMessageReadUseCaseProvider;

  public GetNewsDetailUseCase_Factory(Provider<MessageRepository> repositoryProvider,
      Provider<MarkMessageReadUseCase> markMessageReadUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.markMessageReadUseCaseProvider = markMessageReadUseCaseProvider;
  }

  @Override
  public GetNewsDetailUseCase get() {
    // Repository first, then the mark-read use case.
    return newInstance(repositoryProvider.get(), markMessageReadUseCaseProvider.get());
  }

  public static GetNewsDetailUseCase_Factory create(
      Provider<MessageRepository> repositoryProvider,
      Provider<MarkMessageReadUseCase> markMessageReadUseCaseProvider) {
    return new GetNewsDetailUseCase_Factory(repositoryProvider, markMessageReadUseCaseProvider);
  }

  public static GetNewsDetailUseCase newInstance(MessageRepository repository,
      MarkMessageReadUseCase markMessageReadUseCase) {
    return new GetNewsDetailUseCase(repository, markMessageReadUseCase);
  }
}
