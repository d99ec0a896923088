/*
 * Supplies ComposeRepository objects to Dagger from a Scheduler provider, an UploadRepository
 * provider and an IDBHandler provider. The scheduler comes first here, while the other
 * handler-based repository factories in this package take the handler first. The stored providers
 * are used only inside get(), each queried once per call. newInstance() takes the three values
 * directly.
 */
package com.vallelix.storage.repository;

import com.vallelix.storage.IDBHandler;
import com.vallelix.usecase.uploader.UploadRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComposeRepository_Factory implements Factory<ComposeRepository> {
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * UploadRepository is the one dependency in this factory that comes from outside the storage
   * packages.
   */
  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  public ComposeRepository_Factory(Provider<Scheduler> ioSchedulerProvider,
      Provider<UploadRepository> uploadRepositoryProvider, Provider<IDBHandler> dbHandlerProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public ComposeRepository get() {
    // Arguments resolve left to right: scheduler, then upload repository, then database handler. A
    // new ComposeRepository is created every time.
    return new ComposeRepository(ioSchedulerProvider.get(), uploadRepositoryProvider.get(), dbHandlerProvider.get());
  }

  public static ComposeRepository_Factory create(Provider<Scheduler> ioSchedulerProvider,
      Provider<UploadRepository> uploadRepositoryProvider, Provider<IDBHandler> dbHandlerProvider) {
    return new ComposeRepository_Factory(ioSchedulerProvider, uploadRepositoryProvider, dbHandlerProvider);
  }

  /**
   * This method is used when all injected parameters are already set.
   */
  public static ComposeRepository newInstance(Scheduler ioScheduler, UploadRepository uploadRepository, IDBHandler dbHandler) {
    return new ComposeRepository(ioScheduler, uploadRepository, dbHandler);
  }
}
