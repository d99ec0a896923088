/*
 * Produces MessageOptionsInteractor objects for the message options dependency graph. It holds
 * four providers: an I/O Scheduler, two use cases and the MessageRepository. On each get() it
 * resolves all four in that order and passes them to newInstance, which calls the interactor
 * constructor with the same argument order.
 */
package com.vallelix.ui.fragments.options.message;

import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.usecase.GetMessageOptionsUseCase;
import com.vallelix.usecase.GetPinnedMessageUseCase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MessageOptionsInteractor_Factory implements Factory<MessageOptionsInteractor> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<GetMessageOptionsUseCase> getMessageOptionsUseCaseProvider;

  private final Provider<GetPinnedMessageUseCase> getPinnedMessageUseCaseProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public MessageOptionsInteractor_Factory(Provider<Scheduler> ioSchedulerProvider,
      Provider<GetMessageOptionsUseCase> getMessageOptionsUseCaseProvider,
      Provider<GetPinnedMessageUseCase> getPinnedMessageUseCaseProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.getMessageOptionsUseCaseProvider = getMessageOptionsUseCaseProvider;
    this.getPinnedMessageUseCaseProvider = getPinnedMessageUseCaseProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public MessageOptionsInteractor get() {
    // Each call resolves every provider again and builds a new interactor. Whether the repository
    // or the use cases are the same objects across calls depends on the scope of the providers
    // passed to create().
    return newInstance(ioSchedulerProvider.get(), getMessageOptionsUseCaseProvider.get(), getPinnedMessageUseCaseProvider.get(), messageRepositoryProvider.get());
  }

  public static MessageOptionsInteractor_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<GetMessageOptionsUseCase> getMessageOptionsUseCaseProvider,
      Provider<GetPinnedMessageUseCase> getPinnedMessageUseCaseProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new MessageOptionsInteractor_Factory(ioSchedulerProvider, getMessageOptionsUseCaseProvider, getPinnedMessageUseCaseProvider, messageRepositoryProvider);
  }

  /**
   * Argument order must match the interactor constructor exactly: scheduler, options use case,
   * pinned-message use case, repository.
   */
  public static MessageOptionsInteractor newInstance(Scheduler ioScheduler,
      GetMessageOptionsUseCase getMessageOptionsUseCase,
      GetPinnedMessageUseCase getPinnedMessageUseCase, MessageRepository messageRepository) {
    return new MessageOptionsInteractor(ioScheduler, getMessageOptionsUseCase, getPinnedMessageUseCase, messageRepository);
  }
}
