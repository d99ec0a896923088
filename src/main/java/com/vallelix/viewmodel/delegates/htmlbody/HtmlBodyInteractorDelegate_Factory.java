/*
 * Builds HtmlBodyInteractorDelegate instances for Dagger from six providers: a message repository,
 * a Scheduler, file-download, permission-check and network use cases, and a logger. The
 * constructor and create() only store the providers, so no dependency is resolved until get()
 * runs. Each get() call resolves every provider once and passes the results through newInstance.
 * Two calls therefore yield two separate delegates, though whether their dependencies are shared
 * depends on what the providers hand back.
 */
package com.vallelix.viewmodel.delegates.htmlbody;

import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.usecase.CheckPermissionsUseCase;
import com.vallelix.usecase.DownloadFileRxUseCase;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.util.Logger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class HtmlBodyInteractorDelegate_Factory implements Factory<HtmlBodyInteractorDelegate> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  /**
   * Named for an IO scheduler, but whatever Scheduler is bound here is passed straight through;
   * nothing in this class checks which one it is.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<DownloadFileRxUseCase> downloadFileRxUseCaseProvider;

  private final Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider;

  private final Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public HtmlBodyInteractorDelegate_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<DownloadFileRxUseCase> downloadFileRxUseCaseProvider,
      Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.downloadFileRxUseCaseProvider = downloadFileRxUseCaseProvider;
    this.checkPermissionsUseCaseProvider = checkPermissionsUseCaseProvider;
    this.getNetworkUseCaseProvider = getNetworkUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HtmlBodyInteractorDelegate get() {
    return newInstance(messageRepositoryProvider.get(), ioSchedulerProvider.get(), downloadFileRxUseCaseProvider.get(), checkPermissionsUseCaseProvider.get(), getNetworkUseCaseProvider.get(), loggerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it returns a new factory on every call and resolves
   * nothing.
   */
  public static HtmlBodyInteractorDelegate_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<DownloadFileRxUseCase> downloadFileRxUseCaseProvider,
      Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new HtmlBodyInteractorDelegate_Factory(messageRepositoryProvider, ioSchedulerProvider, downloadFileRxUseCaseProvider, checkPermissionsUseCaseProvider, getNetworkUseCaseProvider, loggerProvider);
  }

  /**
   * Builds a delegate from dependencies the caller already holds, without any providers, keeping
   * the same argument order as the delegate constructor.
   */
  public static HtmlBodyInteractorDelegate newInstance(MessageRepository messageRepository,
      Scheduler ioScheduler, DownloadFileRxUseCase downloadFileRxUseCase,
      CheckPermissionsUseCase checkPermissionsUseCase, GetNetworkUseCase getNetworkUseCase,
      Logger logger) {
    return new HtmlBodyInteractorDelegate(messageRepository, ioScheduler, downloadFileRxUseCase, checkPermissionsUseCase, getNetworkUseCase, logger);
  }
}
