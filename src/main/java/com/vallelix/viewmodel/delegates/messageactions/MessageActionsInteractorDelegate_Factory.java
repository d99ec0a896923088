/*
 * Builds MessageActionsInteractorDelegate instances for Dagger from twelve providers. They supply
 * file download, the message and translation repositories, and the pin, unpin, lock, like,
 * allow-comments, subscribe, delete and translate use cases, plus a Scheduler. The factory only
 * holds the providers; each get() resolves all twelve in one fixed order and hands them to
 * newInstance, which constructs a new delegate. The constructor, create(), get() and newInstance
 * all take the dependencies in the same order, so a dependency added to the delegate has to be
 * inserted at the same position in each of them.
 */
package com.vallelix.viewmodel.delegates.messageactions;

import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.usecase.AllowCommentsForMessageUseCaseRx;
import com.vallelix.usecase.DeleteMessageUseCaseRx;
import com.vallelix.usecase.DownloadFileRxUseCase;
import com.vallelix.usecase.LikeMessageUseCaseRx;
import com.vallelix.usecase.LockMessageUseCaseRx;
import com.vallelix.usecase.PinMessageUseCase;
import com.vallelix.usecase.SubscribeToMessageUseCaseRx;
import com.vallelix.usecase.TranslateMessageUseCase;
import com.vallelix.usecase.UnpinMessageUseCase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MessageActionsInteractorDelegate_Factory implements Factory<MessageActionsInteractorDelegate> {
  /**
   * Field names do not all follow their types: this one drops the Rx of DownloadFileRxUseCase, as
   * do the like, allow-comments and subscribe providers. Wiring goes by position and type, not by
   * these names.
   */
  private final Provider<DownloadFileRxUseCase> downloadFileUseCaseProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<PinMessageUseCase> pinMessageUseCaseProvider;

  private final Provider<UnpinMessageUseCase> unpinMessageUseCaseProvider;

  private final Provider<LockMessageUseCaseRx> lockMessageUseCaseRxProvider;

  private final Provider<LikeMessageUseCaseRx> likeMessageUseCaseProvider;

  private final Provider<AllowCommentsForMessageUseCaseRx> allowCommentsForMessageUseCaseProvider;

  private final Provider<SubscribeToMessageUseCaseRx> subscribeToMessageUseCaseProvider;

  private final Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider;

  private final Provider<TranslateMessageUseCase> translateMessageUseCaseProvider;

  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  /**
   * Held last to match the delegate constructor, where the scheduler is the final argument.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Only stores references and invokes none of the providers. A dependency that fails to build
   * therefore surfaces only at the first get(), not when the factory is made.
   */
  public MessageActionsInteractorDelegate_Factory(
      Provider<DownloadFileRxUseCase> downloadFileUseCaseProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<PinMessageUseCase> pinMessageUseCaseProvider,
      Provider<UnpinMessageUseCase> unpinMessageUseCaseProvider,
      Provider<LockMessageUseCaseRx> lockMessageUseCaseRxProvider,
      Provider<LikeMessageUseCaseRx> likeMessageUseCaseProvider,
      Provider<AllowCommentsForMessageUseCaseRx> allowCommentsForMessageUseCaseProvider,
      Provider<SubscribeToMessageUseCaseRx> subscribeToMessageUseCaseProvider,
      Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider,
      Provider<TranslateMessageUseCase> translateMessageUseCaseProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.pinMessageUseCaseProvider = pinMessageUseCaseProvider;
    this.unpinMessageUseCaseProvider = unpinMessageUseCaseProvider;
    this.lockMessageUseCaseRxProvider = lockMessageUseCaseRxProvider;
    this.likeMessageUseCaseProvider = likeMessageUseCaseProvider;
    this.allowCommentsForMessageUseCaseProvider = allowCommentsForMessageUseCaseProvider;
    this.subscribeToMessageUseCaseProvider = subscribeToMessageUseCaseProvider;
    this.deleteMessageUseCaseRxProvider = deleteMessageUseCaseRxProvider;
    this.translateMessageUseCaseProvider = translateMessageUseCaseProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public MessageActionsInteractorDelegate get() {
    // Each call resolves all twelve providers left to right and builds a new delegate. A provider
    // that throws stops the chain, and no delegate is returned.
    return newInstance(downloadFileUseCaseProvider.get(), messageRepositoryProvider.get(), pinMessageUseCaseProvider.get(), unpinMessageUseCaseProvider.get(), lockMessageUseCaseRxProvider.get(), likeMessageUseCaseProvider.get(), allowCommentsForMessageUseCaseProvider.get(), subscribeToMessageUseCaseProvider.get(), deleteMessageUseCaseRxProvider.get(), translateMessageUseCaseProvider.get(), messageTranslationRepositoryProvider.get(), ioSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a new factory each call, so unlike the
   * parameterless factories there is no shared instance.
   */
  public static MessageActionsInteractorDelegate_Factory create(
      Provider<DownloadFileRxUseCase> downloadFileUseCaseProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<PinMessageUseCase> pinMessageUseCaseProvider,
      Provider<UnpinMessageUseCase> unpinMessageUseCaseProvider,
      Provider<LockMessageUseCaseRx> lockMessageUseCaseRxProvider,
      Provider<LikeMessageUseCaseRx> likeMessageUseCaseProvider,
      Provider<AllowCommentsForMessageUseCaseRx> allowCommentsForMessageUseCaseProvider,
      Provider<SubscribeToMessageUseCaseRx> subscribeToMessageUseCaseProvider,
      Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider,
      Provider<TranslateMessageUseCase> translateMessageUseCaseProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new MessageActionsInteractorDelegate_Factory(downloadFileUseCaseProvider, messageRepositoryProvider, pinMessageUseCaseProvider, unpinMessageUseCaseProvider, lockMessageUseCaseRxProvider, likeMessageUseCaseProvider, allowCommentsForMessageUseCaseProvider, subscribeToMessageUseCaseProvider, deleteMessageUseCaseRxProvider, translateMessageUseCaseProvider, messageTranslationRepositoryProvider, ioSchedulerProvider);
  }

  /**
   * Takes already-resolved dependencies and passes them to the delegate constructor in the same
   * positional order, so a delegate can be built without any providers.
   */
  public static MessageActionsInteractorDelegate newInstance(
      DownloadFileRxUseCase downloadFileUseCase, MessageRepository messageRepository,
      PinMessageUseCase pinMessageUseCase, UnpinMessageUseCase unpinMessageUseCase,
      LockMessageUseCaseRx lockMessageUseCase, LikeMessageUseCaseRx likeMessageUseCase,
      AllowCommentsForMessageUseCaseRx allowCommentsForMessageUseCase,
      SubscribeToMessageUseCaseRx subscribeToMessageUseCase,
      DeleteMessageUseCaseRx deleteMessageUseCase, TranslateMessageUseCase translateMessageUseCase,
      MessageTranslationRepository messageTranslationRepository, Scheduler ioScheduler) {
    return new MessageActionsInteractorDelegate(downloadFileUseCase, messageRepository, pinMessageUseCase, unpinMessageUseCase, lockMessageUseCase, likeMessageUseCase, allowCommentsForMessageUseCase, subscribeToMessageUseCase, deleteMessageUseCase, translateMessageUseCase, messageTranslationRepository, ioScheduler);
  }
}
