/*
 * Supplies GetMessageOptionsUseCase objects to Dagger from five providers: a Scheduler, a
 * MessageRepository, a MessageTranslationRepository, a GetNetworkUseCase and a
 * FeatureToggleRepository. The constructor and create only store the providers. get resolves each
 * in that order and passes the results to newInstance, which builds a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetMessageOptionsUseCase_Factory implements Factory<GetMessageOptionsUseCase> {
  /**
   * The Dagger binding decides which Scheduler arrives; this factory only forwards it as the first
   * constructor argument.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * This is the storage.repository MessageRepository, not the message-package one used by the news
   * and event detail factories.
   */
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<MessageTranslationRepository> translationRepositoryProvider;

  /**
   * Can be backed by GetNetworkUseCase_Factory, so this use case is built on top of another use
   * case.
   */
  private final Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  public GetMessageOptionsUseCase_Factory(Provider<Scheduler> ioSchedulerProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageTranslationRepository> translationRepositoryProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.translationRepositoryProvider = translationRepositoryProvider;
    this.getNetworkUseCaseProvider = getNetworkUseCaseProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public GetMessageOptionsUseCase get() {
    // Arguments are resolved in field order and must stay in the order that the use case
    // constructor declares.
    return newInstance(ioSchedulerProvider.get(), messageRepositoryProvider.get(), translationRepositoryProvider.get(), getNetworkUseCaseProvider.get(), featureToggleRepositoryProvider.get());
  }

  public static GetMessageOptionsUseCase_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageTranslationRepository> translationRepositoryProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    return new GetMessageOptionsUseCase_Factory(ioSchedulerProvider, messageRepositoryProvider, translationRepositoryProvider, getNetworkUseCaseProvider, featureToggleRepositoryProvider);
  }

  public static GetMessageOptionsUseCase newInstance(Scheduler ioScheduler,
      MessageRepository messageRepository, MessageTranslationRepository translationRepository,
      GetNetworkUseCase getNetworkUseCase, FeatureToggleRepository featureToggleRepository) {
    return new GetMessageOptionsUseCase(ioScheduler, messageRepository, translationRepository, getNetworkUseCase, featureToggleRepository);
  }
}
