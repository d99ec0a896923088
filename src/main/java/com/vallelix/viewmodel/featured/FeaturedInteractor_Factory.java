/*
 * Builds FeaturedInteractor objects for Dagger. Five providers (a file download use case, the
 * featured repository, the featured load use case and two schedulers) are stored by the
 * constructor or create(). get() resolves each and forwards the values to newInstance, which
 * constructs the interactor, so each get() returns a new one.
 */
package com.vallelix.viewmodel.featured;

import com.vallelix.storage.repository.featured.FeaturedRepository;
import com.vallelix.usecase.DownloadFileRxUseCase;
import com.vallelix.usecase.LoadFeaturedUseCase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FeaturedInteractor_Factory implements Factory<FeaturedInteractor> {
  private final Provider<DownloadFileRxUseCase> downloadFileRxUseCaseProvider;

  private final Provider<FeaturedRepository> featuredRepositoryProvider;

  private final Provider<LoadFeaturedUseCase> loadFeaturedUseCaseProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * A second Scheduler of the same type as ioSchedulerProvider; the I/O scheduler is the fourth
   * argument and the timer scheduler the fifth, and swapping them would still compile.
   */
  private final Provider<Scheduler> timerSchedulerProvider;

  public FeaturedInteractor_Factory(Provider<DownloadFileRxUseCase> downloadFileRxUseCaseProvider,
      Provider<FeaturedRepository> featuredRepositoryProvider,
      Provider<LoadFeaturedUseCase> loadFeaturedUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> timerSchedulerProvider) {
    this.downloadFileRxUseCaseProvider = downloadFileRxUseCaseProvider;
    this.featuredRepositoryProvider = featuredRepositoryProvider;
    this.loadFeaturedUseCaseProvider = loadFeaturedUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.timerSchedulerProvider = timerSchedulerProvider;
  }

  @Override
  public FeaturedInteractor get() {
    // Providers are queried in argument order, the download use case first and the timer scheduler
    // last, with nothing kept between calls.
    return newInstance(downloadFileRxUseCaseProvider.get(), featuredRepositoryProvider.get(), loadFeaturedUseCaseProvider.get(), ioSchedulerProvider.get(), timerSchedulerProvider.get());
  }

  public static FeaturedInteractor_Factory create(
      Provider<DownloadFileRxUseCase> downloadFileRxUseCaseProvider,
      Provider<FeaturedRepository> featuredRepositoryProvider,
      Provider<LoadFeaturedUseCase> loadFeaturedUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> timerSchedulerProvider) {
    return new FeaturedInteractor_Factory(downloadFileRxUseCaseProvider, featuredRepositoryProvider, loadFeaturedUseCaseProvider, ioSchedulerProvider, timerSchedulerProvider);
  }

  /**
   * Static, so code that already holds the five dependencies can build an interactor without
   * wrapping them in providers.
   */
  public static FeaturedInteractor newInstance(DownloadFileRxUseCase downloadFileRxUseCase,
      FeaturedRepository featuredRepository, LoadFeaturedUseCase loadFeaturedUseCase,
      Scheduler ioScheduler, Scheduler timerScheduler) {
    return new FeaturedInteractor(downloadFileRxUseCase, featuredRepository, loadFeaturedUseCase, ioScheduler, timerScheduler);
  }
}
