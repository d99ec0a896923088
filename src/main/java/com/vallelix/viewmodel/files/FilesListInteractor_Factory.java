/*
 * Builds FilesListInteractor instances for Dagger by holding one Provider per constructor
 * dependency and resolving those providers only when get() is called. The constructor and create()
 * just store the six providers, so no dependency is created while the object graph is being
 * assembled. get() asks each provider for a value in constructor-parameter order and passes the
 * results to a new FilesListInteractor. newInstance() does the same from ready-made values,
 * without any providers.
 */
package com.vallelix.viewmodel.files;

import com.vallelix.storage.repository.FilesRepository;
import com.vallelix.usecase.CheckPermissionsUseCase;
import com.vallelix.usecase.DownloadFileRxUseCase;
import com.vallelix.usecase.GetFilesUseCaseRx;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FilesListInteractor_Factory implements Factory<FilesListInteractor> {
  private final Provider<GetFilesUseCaseRx> getFilesUseCaseProvider;

  private final Provider<DownloadFileRxUseCase> downloadFileRxUseCaseProvider;

  private final Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  /**
   * The timer and I/O scheduler providers share the type Provider<Scheduler>, so only their
   * argument position keeps them apart. Swapping them in the constructor or in create() still
   * compiles, but the interactor then gets each scheduler in the other's role.
   */
  private final Provider<Scheduler> timerSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public FilesListInteractor_Factory(
      Provider<GetFilesUseCaseRx> getFilesUseCaseProvider,
      Provider<DownloadFileRxUseCase> downloadFileRxUseCaseProvider,
      Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<Scheduler> timerSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.getFilesUseCaseProvider = getFilesUseCaseProvider;
    this.downloadFileRxUseCaseProvider = downloadFileRxUseCaseProvider;
    this.checkPermissionsUseCaseProvider = checkPermissionsUseCaseProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.timerSchedulerProvider = timerSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Each call builds a new FilesListInteractor, and whether its dependencies are shared across
   * calls depends on how each provider is scoped. Java evaluates the constructor arguments left to
   * right, so the providers are queried in field order.
   */
  @Override
  public FilesListInteractor get() {
    return new FilesListInteractor(
        getFilesUseCaseProvider.get(),
        downloadFileRxUseCaseProvider.get(),
        checkPermissionsUseCaseProvider.get(),
        filesRepositoryProvider.get(),
        timerSchedulerProvider.get(),
        ioSchedulerProvider.get());
  }

  public static FilesListInteractor_Factory create(
      Provider<GetFilesUseCaseRx> getFilesUseCaseProvider,
      Provider<DownloadFileRxUseCase> downloadFileRxUseCaseProvider,
      Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<Scheduler> timerSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new FilesListInteractor_Factory(
        getFilesUseCaseProvider,
        downloadFileRxUseCaseProvider,
        checkPermissionsUseCaseProvider,
        filesRepositoryProvider,
        timerSchedulerProvider,
        ioSchedulerProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the six dependencies can build the
   * interactor directly, passing them in the same order as get().
   */
  public static FilesListInteractor newInstance(
      GetFilesUseCaseRx getFilesUseCase,
      DownloadFileRxUseCase downloadFileRxUseCase,
      CheckPermissionsUseCase checkPermissionsUseCase,
      FilesRepository filesRepository,
      Scheduler timerScheduler,
      Scheduler ioScheduler) {
    return new FilesListInteractor(
        getFilesUseCase,
        downloadFileRxUseCase,
        checkPermissionsUseCase,
        filesRepository,
        timerScheduler,
        ioScheduler);
  }
}
