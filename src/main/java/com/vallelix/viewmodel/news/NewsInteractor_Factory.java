/*
 * Creates NewsInteractor instances for Dagger by holding six providers: a message repository, two
 * message use cases, an I/O scheduler and two interactor delegates. Only get() resolves the
 * providers, calling each once in field order and passing the results to a new NewsInteractor.
 * create() is a static wrapper around the constructor, and newInstance() builds the interactor
 * from values the caller already holds.
 */
package com.vallelix.viewmodel.news;

import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.MarkMessageReadUseCaseRx;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NewsInteractor_Factory implements Factory<NewsInteractor> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<LoadMessageUseCase> loadMessageUseCaseProvider;

  private final Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider;

  /**
   * Only one scheduler, the I/O one, is injected into the interactor. The UI and computation
   * schedulers go to NewsDetailViewModel through its own factory.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Unlike in NewsDetailViewModel_Factory, these delegate providers are typed on the interactor
   * delegate types themselves, not on nested Impl classes.
   */
  private final Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider;

  private final Provider<HtmlBodyInteractorDelegate> htmlBodyInteractorDelegateProvider;

  public NewsInteractor_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<HtmlBodyInteractorDelegate> htmlBodyInteractorDelegateProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.loadMessageUseCaseProvider = loadMessageUseCaseProvider;
    this.markMessageReadUseCaseProvider = markMessageReadUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.messageActionsInteractorDelegateProvider = messageActionsInteractorDelegateProvider;
    this.htmlBodyInteractorDelegateProvider = htmlBodyInteractorDelegateProvider;
  }

  /**
   * A new NewsInteractor is built on each call, so a Provider<NewsInteractor> backed directly by
   * this factory hands out a different interactor each time it is asked.
   */
  @Override
  public NewsInteractor get() {
    return new NewsInteractor(
        messageRepositoryProvider.get(),
        loadMessageUseCaseProvider.get(),
        markMessageReadUseCaseProvider.get(),
        ioSchedulerProvider.get(),
        messageActionsInteractorDelegateProvider.get(),
        htmlBodyInteractorDelegateProvider.get());
  }

  public static NewsInteractor_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<HtmlBodyInteractorDelegate> htmlBodyInteractorDelegateProvider) {
    return new NewsInteractor_Factory(
        messageRepositoryProvider,
        loadMessageUseCaseProvider,
        markMessageReadUseCaseProvider,
        ioSchedulerProvider,
        messageActionsInteractorDelegateProvider,
        htmlBodyInteractorDelegateProvider);
  }

  /**
   * Builds the interactor directly from already resolved dependencies, in the same argument order
   * that get() uses.
   */
  public static NewsInteractor newInstance(
      MessageRepository messageRepository,
      LoadMessageUseCase loadMessageUseCase,
      MarkMessageReadUseCaseRx markMessageReadUseCase,
      Scheduler ioScheduler,
      MessageActionsInteractorDelegate messageActionsInteractorDelegate,
      HtmlBodyInteractorDelegate htmlBodyInteractorDelegate) {
    return new NewsInteractor(
        messageRepository,
        loadMessageUseCase,
        markMessageReadUseCase,
        ioScheduler,
        messageActionsInteractorDelegate,
        htmlBodyInteractorDelegate);
  }
}
