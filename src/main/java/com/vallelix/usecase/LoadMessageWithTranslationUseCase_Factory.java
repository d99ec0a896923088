/*
 * Creates LoadMessageWithTranslationUseCase objects for Dagger from a MessageRepository, a
 * MessageTranslationRepository and an RxJava Scheduler. The constructor and create only keep the
 * providers. get() asks each one for a value and builds a new use case per call, and newInstance
 * builds one from values the caller already holds.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for LoadMessageWithTranslationUseCase. It imports MessageRepository from
 * com.vallelix.storage.repository, which is a different package from the one used by
 * LockMessageUseCase_Factory.
 */
public final class LoadMessageWithTranslationUseCase_Factory implements Factory<LoadMessageWithTranslationUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  /**
   * Typed only as Scheduler, so which scheduler the use case receives is decided wholly by the
   * binding behind this provider.
   */
  private final Provider<Scheduler> schedulerProvider;

  public LoadMessageWithTranslationUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Builds a new use case on each call. The providers are asked in the order repository,
   * translation repository, scheduler, and an exception from one of them stops the rest from being
   * called.
   */
  @Override
  public LoadMessageWithTranslationUseCase get() {
    return new LoadMessageWithTranslationUseCase(messageRepositoryProvider.get(), messageTranslationRepositoryProvider.get(), schedulerProvider.get());
  }

  public static LoadMessageWithTranslationUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new LoadMessageWithTranslationUseCase_Factory(messageRepositoryProvider, messageTranslationRepositoryProvider, schedulerProvider);
  }

  public static LoadMessageWithTranslationUseCase newInstance(MessageRepository messageRepository,
      MessageTranslationRepository messageTranslationRepository, Scheduler scheduler) {
    return new LoadMessageWithTranslationUseCase(messageRepository, messageTranslationRepository, scheduler);
  }
}
