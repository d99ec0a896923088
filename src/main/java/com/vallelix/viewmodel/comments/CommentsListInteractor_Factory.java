/*
 * Builds CommentsListInteractor instances for the Dagger graph from twelve providers. The
 * constructor and the static create method only keep the providers. Each get() call asks every
 * provider for a value and passes the twelve results, in field order, into the interactor's
 * constructor. newInstance takes values that are already resolved and touches no provider. The
 * factory holds no other state, so one factory serves any number of get() calls.
 */
package com.vallelix.viewmodel.comments;

import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryRx;
import com.vallelix.usecase.DeleteMessageUseCaseRx;
import com.vallelix.usecase.DownloadFileRxUseCase;
import com.vallelix.usecase.GetCommentsUseCaseRx;
import com.vallelix.usecase.LikeMessageUseCaseRx;
import com.vallelix.usecase.LoadCommentsWithTranslationUseCase;
import com.vallelix.usecase.TranslateMessageUseCase;
import com.vallelix.usecase.comments.InitComposeCommentsUseCaseRx;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CommentsListInteractor_Factory implements Factory<CommentsListInteractor> {
  /**
   * Every provider field is final and set once in the constructor. Each get() therefore draws from
   * the same twelve sources for the life of the factory.
   */
  private final Provider<GetCommentsUseCaseRx> getCommentsUseCaseRxProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<LikeMessageUseCaseRx> likeMessageUseCaseProvider;

  private final Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider;

  private final Provider<DownloadFileRxUseCase> downloadFileUseCaseProvider;

  private final Provider<InitComposeCommentsUseCaseRx> initComposeCommentsUseCaseRxProvider;

  private final Provider<NetworkRepositoryRx> networkRepositoryRxProvider;

  private final Provider<TranslateMessageUseCase> translateMessageUseCaseProvider;

  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  private final Provider<LoadCommentsWithTranslationUseCase> loadCommentsWithTranslationUseCaseProvider;

  private final Provider<LocalFeatureToggleRepository> featureToggleRepositoryProvider;

  /**
   * This is the only Scheduler provider here, and it is the last argument on every path. Every
   * other field has its own distinct type, so a misordered argument list fails to compile instead
   * of misrouting a dependency, as long as the types stay distinct.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * The constructor does no null checks and calls no provider. A missing provider only surfaces as
   * a NullPointerException on the first get().
   */
  public CommentsListInteractor_Factory(
      Provider<GetCommentsUseCaseRx> getCommentsUseCaseRxProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<LikeMessageUseCaseRx> likeMessageUseCaseProvider,
      Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider,
      Provider<DownloadFileRxUseCase> downloadFileUseCaseProvider,
      Provider<InitComposeCommentsUseCaseRx> initComposeCommentsUseCaseRxProvider,
      Provider<NetworkRepositoryRx> networkRepositoryRxProvider,
      Provider<TranslateMessageUseCase> translateMessageUseCaseProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<LoadCommentsWithTranslationUseCase> loadCommentsWithTranslationUseCaseProvider,
      Provider<LocalFeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.getCommentsUseCaseRxProvider = getCommentsUseCaseRxProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.likeMessageUseCaseProvider = likeMessageUseCaseProvider;
    this.deleteMessageUseCaseRxProvider = deleteMessageUseCaseRxProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.initComposeCommentsUseCaseRxProvider = initComposeCommentsUseCaseRxProvider;
    this.networkRepositoryRxProvider = networkRepositoryRxProvider;
    this.translateMessageUseCaseProvider = translateMessageUseCaseProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.loadCommentsWithTranslationUseCaseProvider = loadCommentsWithTranslationUseCaseProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public CommentsListInteractor get() {
    // The arguments are evaluated left to right, so the providers are asked in this order. If one
    // throws, no interactor is built and the exception leaves get(). For example, if
    // featureToggleRepositoryProvider throws, the ten providers before it have already been called
    // and their results are dropped. Each call asks every provider afresh, so whether two
    // interactors share an instance is left to each provider.
    return new CommentsListInteractor(
        getCommentsUseCaseRxProvider.get(),
        messageRepositoryProvider.get(),
        likeMessageUseCaseProvider.get(),
        deleteMessageUseCaseRxProvider.get(),
        downloadFileUseCaseProvider.get(),
        initComposeCommentsUseCaseRxProvider.get(),
        networkRepositoryRxProvider.get(),
        translateMessageUseCaseProvider.get(),
        messageTranslationRepositoryProvider.get(),
        loadCommentsWithTranslationUseCaseProvider.get(),
        featureToggleRepositoryProvider.get(),
        ioSchedulerProvider.get());
  }

  /**
   * The graph uses this static entry point to build the factory. It forwards the twelve providers
   * to the constructor unchanged and in the same order.
   */
  public static CommentsListInteractor_Factory create(
      Provider<GetCommentsUseCaseRx> getCommentsUseCaseRxProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<LikeMessageUseCaseRx> likeMessageUseCaseProvider,
      Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider,
      Provider<DownloadFileRxUseCase> downloadFileUseCaseProvider,
      Provider<InitComposeCommentsUseCaseRx> initComposeCommentsUseCaseRxProvider,
      Provider<NetworkRepositoryRx> networkRepositoryRxProvider,
      Provider<TranslateMessageUseCase> translateMessageUseCaseProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<LoadCommentsWithTranslationUseCase> loadCommentsWithTranslationUseCaseProvider,
      Provider<LocalFeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new CommentsListInteractor_Factory(getCommentsUseCaseRxProvider,
        messageRepositoryProvider, likeMessageUseCaseProvider, deleteMessageUseCaseRxProvider, downloadFileUseCaseProvider, initComposeCommentsUseCaseRxProvider, networkRepositoryRxProvider, translateMessageUseCaseProvider, messageTranslationRepositoryProvider, loadCommentsWithTranslationUseCaseProvider, featureToggleRepositoryProvider, ioSchedulerProvider);
  }

  /**
   * Builds an interactor from ready values, bypassing the providers entirely. This suits a caller
   * that has already resolved the twelve dependencies itself.
   */
  public static CommentsListInteractor newInstance(GetCommentsUseCaseRx getCommentsUseCaseRx,
      MessageRepository messageRepository, LikeMessageUseCaseRx likeMessageUseCaseRx,
      DeleteMessageUseCaseRx deleteMessageUseCaseRx, DownloadFileRxUseCase downloadFileUseCase,
      InitComposeCommentsUseCaseRx initComposeCommentsUseCaseRx,
      NetworkRepositoryRx networkRepositoryRx, TranslateMessageUseCase translateMessageUseCase,
      MessageTranslationRepository messageTranslationRepository,
      LoadCommentsWithTranslationUseCase loadCommentsWithTranslationUseCase,
      LocalFeatureToggleRepository featureToggleRepository, Scheduler ioScheduler) {
    // The arguments go in the same order get() uses, so both paths hand the interactor's
    // constructor the same inputs in the same positions.
    return new CommentsListInteractor(getCommentsUseCaseRx, messageRepository, likeMessageUseCaseRx, deleteMessageUseCaseRx, downloadFileUseCase, initComposeCommentsUseCaseRx, networkRepositoryRx, translateMessageUseCase, messageTranslationRepository, loadCommentsWithTranslationUseCase, featureToggleRepository, ioScheduler);
  }
}
