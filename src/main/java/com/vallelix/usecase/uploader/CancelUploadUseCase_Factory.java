/*
 * Builds CancelUploadUseCase objects for Dagger from an UploadRepository and an io Scheduler.
 * get() resolves both through the stored providers, while newInstance takes ready values.
 */
package com.vallelix.usecase.uploader;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CancelUploadUseCase_Factory implements Factory<CancelUploadUseCase> {
    private final Provider<UploadRepository> uploadRepositoryProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    public CancelUploadUseCase_Factory(
            Provider<UploadRepository> uploadRepositoryProvider,
            Provider<Scheduler> ioSchedulerProvider) {
        this.uploadRepositoryProvider = uploadRepositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    @Override
    public CancelUploadUseCase get() {
        // A new use case is built on each call; the repository is shared across calls only if its
        // provider returns the same instance.
        return new CancelUploadUseCase(uploadRepositoryProvider.get(), ioSchedulerProvider.get());
    }

    public static CancelUploadUseCase_Factory create(
            Provider<UploadRepository> uploadRepositoryProvider,
            Provider<Scheduler> ioSchedulerProvider) {
        return new CancelUploadUseCase_Factory(uploadRepositoryProvider, ioSchedulerProvider);
    }

    public static CancelUploadUseCase newInstance(UploadRepository uploadRepository,
            Scheduler ioScheduler) {
        return new CancelUploadUseCase(uploadRepository, ioScheduler);
    }
}
