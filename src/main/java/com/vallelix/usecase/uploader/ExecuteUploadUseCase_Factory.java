/*
 * Builds ExecuteUploadUseCase objects for Dagger from a FileService, a FileRequestBodyFactory, an
 * UploadRepository and two Schedulers. get() pulls each dependency from its provider in
 * constructor order, create wraps the five providers, and newInstance takes the resolved values
 * directly.
 */
package com.vallelix.usecase.uploader;

import com.vallelix.api.FileService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ExecuteUploadUseCase_Factory implements Factory<ExecuteUploadUseCase> {
    private final Provider<FileService> apiProvider;

    private final Provider<FileRequestBodyFactory> fileRequestBodyFactoryProvider;

    private final Provider<UploadRepository> uploadRepositoryProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    /**
     * It has the same type as ioSchedulerProvider, so the two are told apart only by position in
     * the constructor and in create; swapping them would still compile but would give each
     * scheduler the other's role.
     */
    private final Provider<Scheduler> executeUploadSchedulerProvider;

    public ExecuteUploadUseCase_Factory(
            Provider<FileService> apiProvider,
            Provider<FileRequestBodyFactory> fileRequestBodyFactoryProvider,
            Provider<UploadRepository> uploadRepositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> executeUploadSchedulerProvider) {
        this.apiProvider = apiProvider;
        this.fileRequestBodyFactoryProvider = fileRequestBodyFactoryProvider;
        this.uploadRepositoryProvider = uploadRepositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.executeUploadSchedulerProvider = executeUploadSchedulerProvider;
    }

    @Override
    public ExecuteUploadUseCase get() {
        // Each call resolves all five providers left to right and creates a new use case, so any
        // provider that fails stops construction before the use case exists.
        return new ExecuteUploadUseCase(apiProvider.get(), fileRequestBodyFactoryProvider.get(), uploadRepositoryProvider.get(), ioSchedulerProvider.get(), executeUploadSchedulerProvider.get());
    }

    public static ExecuteUploadUseCase_Factory create(
            Provider<FileService> apiProvider,
            Provider<FileRequestBodyFactory> fileRequestBodyFactoryProvider,
            Provider<UploadRepository> uploadRepositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> executeUploadSchedulerProvider) {
        return new ExecuteUploadUseCase_Factory(apiProvider, fileRequestBodyFactoryProvider, uploadRepositoryProvider, ioSchedulerProvider, executeUploadSchedulerProvider);
    }

    /**
     * The parameter order matches the constructor, and the two Scheduler arguments must stay in
     * io-then-execute order for the same reason as the providers.
     */
    public static ExecuteUploadUseCase newInstance(FileService api,
            FileRequestBodyFactory fileRequestBodyFactory, UploadRepository uploadRepository,
            Scheduler ioScheduler, Scheduler executeUploadScheduler) {
        return new ExecuteUploadUseCase(api, fileRequestBodyFactory, uploadRepository, ioScheduler, executeUploadScheduler);
    }
}
