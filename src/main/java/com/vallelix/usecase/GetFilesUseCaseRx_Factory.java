/*
 * Supplies GetFilesUseCaseRx objects to Dagger from providers of a FilesService, a FilesRepository
 * and an RxJava Scheduler. get resolves all three when called and passes them to newInstance,
 * which builds a new use case; create and the constructor only store the providers.
 */
package com.vallelix.usecase;

import com.vallelix.api.FilesService;
import com.vallelix.storage.repository.FilesRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetFilesUseCaseRx_Factory implements Factory<GetFilesUseCaseRx> {
  private final Provider<FilesService> apiProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  /**
   * The Dagger binding decides which Scheduler is injected; this factory only forwards it.
   */
  private final Provider<Scheduler> schedulerProvider;

  public GetFilesUseCaseRx_Factory(Provider<FilesService> apiProvider,
      Provider<FilesRepository> filesRepositoryProvider, Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetFilesUseCaseRx get() {
    // Arguments are resolved left to right: service, repository, then scheduler.
    return newInstance(apiProvider.get(), filesRepositoryProvider.get(), schedulerProvider.get());
  }

  public static GetFilesUseCaseRx_Factory create(Provider<FilesService> apiProvider,
      Provider<FilesRepository> filesRepositoryProvider, Provider<Scheduler> schedulerProvider) {
    return new GetFilesUseCaseRx_Factory(apiProvider, filesRepositoryProvider, schedulerProvider);
  }

  public static GetFilesUseCaseRx newInstance(FilesService api, FilesRepository filesRepository,
      Scheduler scheduler) {
    return new GetFilesUseCaseRx(api, filesRepository, scheduler);
  }
}
