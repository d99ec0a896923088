/*
 * Builds StartUploadUseCase objects for Dagger from an UploadRepository, a MimeTypeHelper and an
 * ExecuteUploadUseCase. get() resolves each dependency through its provider and passes them in
 * constructor order; newInstance does the same with values the caller already has.
 */
package com.vallelix.usecase.uploader;

import com.vallelix.util.helper.MimeTypeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartUploadUseCase_Factory implements Factory<StartUploadUseCase> {
    private final Provider<UploadRepository> uploadRepositoryProvider;

    private final Provider<MimeTypeHelper> mimeTypeHelperProvider;

    /**
     * Resolving this provider builds an ExecuteUploadUseCase with its own five dependencies,
     * unless the graph scopes it, so one get here can start a chain of constructions.
     */
    private final Provider<ExecuteUploadUseCase> executeUploadUseCaseProvider;

    public StartUploadUseCase_Factory(
            Provider<UploadRepository> uploadRepositoryProvider,
            Provider<MimeTypeHelper> mimeTypeHelperProvider,
            Provider<ExecuteUploadUseCase> executeUploadUseCaseProvider) {
        this.uploadRepositoryProvider = uploadRepositoryProvider;
        this.mimeTypeHelperProvider = mimeTypeHelperProvider;
        this.executeUploadUseCaseProvider = executeUploadUseCaseProvider;
    }

    @Override
    public StartUploadUseCase get() {
        // Resolution goes left to right: the repository first, then the MIME helper, then the
        // execute use case; a new StartUploadUseCase is built on each call.
        return new StartUploadUseCase(uploadRepositoryProvider.get(), mimeTypeHelperProvider.get(), executeUploadUseCaseProvider.get());
    }

    public static StartUploadUseCase_Factory create(
            Provider<UploadRepository> uploadRepositoryProvider,
            Provider<MimeTypeHelper> mimeTypeHelperProvider,
            Provider<ExecuteUploadUseCase> executeUploadUseCaseProvider) {
        return new StartUploadUseCase_Factory(uploadRepositoryProvider, mimeTypeHelperProvider, executeUploadUseCaseProvider);
    }

    public static StartUploadUseCase newInstance(UploadRepository uploadRepository,
            MimeTypeHelper mimeTypeHelper, ExecuteUploadUseCase executeUploadUseCase) {
        return new StartUploadUseCase(uploadRepository, mimeTypeHelper, executeUploadUseCase);
    }
}
