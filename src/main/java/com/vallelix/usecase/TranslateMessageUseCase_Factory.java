/*
 * Builds TranslateMessageUseCase instances for Dagger by pulling a translation service and a
 * message-translation repository from two injected providers. Callers get the factory through
 * create, and each get() call resolves both providers and hands the results to newInstance, which
 * runs the use case's constructor. Code with ready dependencies can call newInstance directly.
 */
package com.vallelix.usecase;

import com.vallelix.api.TranslationService;
import com.vallelix.storage.repository.message.MessageTranslationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslateMessageUseCase_Factory implements Factory<TranslateMessageUseCase> {
  private final Provider<TranslationService> translationServiceProvider;

  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  public TranslateMessageUseCase_Factory(Provider<TranslationService> translationServiceProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    this.translationServiceProvider = translationServiceProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
  }

  @Override
  public TranslateMessageUseCase get() {
    // Both providers are resolved in constructor-argument order on every call, so whether two
    // calls share dependencies depends on how those providers are bound.
    return newInstance(translationServiceProvider.get(), messageTranslationRepositoryProvider.get());
  }

  public static TranslateMessageUseCase_Factory create(
      Provider<TranslationService> translationServiceProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    return new TranslateMessageUseCase_Factory(translationServiceProvider, messageTranslationRepositoryProvider);
  }

  public static TranslateMessageUseCase newInstance(TranslationService translationService,
      MessageTranslationRepository messageTranslationRepository) {
    return new TranslateMessageUseCase(translationService, messageTranslationRepository);
  }
}
