/*
 * Builds UpdateInteractor objects for Dagger from six providers: two message-loading use cases, a
 * MessageRepository, a read-marking use case, an I/O Scheduler and the message-actions interactor
 * delegate. get() takes one value from each provider and passes them through newInstance to the
 * UpdateInteractor constructor, returning a new interactor on every call. The factory keeps only
 * its final provider fields, so repeated get() calls share no state apart from whatever the
 * providers themselves share.
 */
package com.vallelix.viewmodel.update;

import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadMessageWithTranslationUseCase;
import com.vallelix.usecase.MarkMessageReadUseCaseRx;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UpdateInteractor_Factory implements Factory<UpdateInteractor> {
  /**
   * This provider and loadMessageUseCaseProvider hold different types, so swapping them in an
   * argument list fails to compile. The field and parameter names drop the With from
   * LoadMessageWithTranslationUseCase.
   */
  private final Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider;

  private final Provider<LoadMessageUseCase> loadMessageUseCaseProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  /**
   * Supplies the Rx read-marking use case; the field name leaves out the Rx suffix of its type.
   */
  private final Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider;

  /**
   * Stores the providers only, with no null checks. Nothing is created until get(), where a null
   * provider would fail with a NullPointerException.
   */
  public UpdateInteractor_Factory(
      Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider) {
    this.loadMessageTranslationUseCaseProvider = loadMessageTranslationUseCaseProvider;
    this.loadMessageUseCaseProvider = loadMessageUseCaseProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.markMessageReadUseCaseProvider = markMessageReadUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.messageActionsInteractorDelegateProvider = messageActionsInteractorDelegateProvider;
  }

  @Override
  public UpdateInteractor get() {
    // Queries each provider once per call, in argument order, and caches no instance.
    return newInstance(loadMessageTranslationUseCaseProvider.get(), loadMessageUseCaseProvider.get(), messageRepositoryProvider.get(), markMessageReadUseCaseProvider.get(), ioSchedulerProvider.get(), messageActionsInteractorDelegateProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same six providers in the same order.
   */
  public static UpdateInteractor_Factory create(
      Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider) {
    return new UpdateInteractor_Factory(loadMessageTranslationUseCaseProvider, loadMessageUseCaseProvider, messageRepositoryProvider, markMessageReadUseCaseProvider, ioSchedulerProvider, messageActionsInteractorDelegateProvider);
  }

  /**
   * Takes ready values in UpdateInteractor constructor order. get() relies on it, and callers
   * without providers can use it too.
   */
  public static UpdateInteractor newInstance(
      LoadMessageWithTranslationUseCase loadMessageTranslationUseCase,
      LoadMessageUseCase loadMessageUseCase, MessageRepository messageRepository,
      MarkMessageReadUseCaseRx markMessageReadUseCase, Scheduler ioScheduler,
      MessageActionsInteractorDelegate messageActionsInteractorDelegate) {
    return new UpdateInteractor(loadMessageTranslationUseCase, loadMessageUseCase, messageRepository, markMessageReadUseCase, ioScheduler, messageActionsInteractorDelegate);
  }
}
