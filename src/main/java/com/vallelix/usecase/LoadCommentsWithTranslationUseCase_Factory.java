/*
 * Builds LoadCommentsWithTranslationUseCase objects for Dagger. The factory stores providers for
 * the comments repository, the message translation repository and an RxJava Scheduler, and on each
 * get() resolves all three and constructs a new use case through newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.CommentsRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoadCommentsWithTranslationUseCase_Factory implements Factory<LoadCommentsWithTranslationUseCase> {
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  /**
   * Comes from the message subpackage, while CommentsRepository sits directly in the repository
   * package.
   */
  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  /**
   * The use case receives whichever Scheduler the graph binds for that type.
   */
  private final Provider<Scheduler> schedulerProvider;

  public LoadCommentsWithTranslationUseCase_Factory(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoadCommentsWithTranslationUseCase get() {
    // Resolved in constructor order: comments repository, translation repository, scheduler.
    return newInstance(commentsRepositoryProvider.get(), messageTranslationRepositoryProvider.get(), schedulerProvider.get());
  }

  public static LoadCommentsWithTranslationUseCase_Factory create(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new LoadCommentsWithTranslationUseCase_Factory(commentsRepositoryProvider, messageTranslationRepositoryProvider, schedulerProvider);
  }

  public static LoadCommentsWithTranslationUseCase newInstance(
      CommentsRepository commentsRepository,
      MessageTranslationRepository messageTranslationRepository, Scheduler scheduler) {
    return new LoadCommentsWithTranslationUseCase(commentsRepository, messageTranslationRepository, scheduler);
  }
}
