/*
 * Creates UploadRepository objects for Dagger from a Scheduler, resolved by get() from its
 * provider or passed directly to newInstance.
 */
package com.vallelix.usecase.uploader;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UploadRepository_Factory implements Factory<UploadRepository> {
    private final Provider<Scheduler> schedulerProvider;

    public UploadRepository_Factory(Provider<Scheduler> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public UploadRepository get() {
        // A new repository comes from each call; code that needs one shared repository depends on
        // the graph scoping this binding.
        return new UploadRepository(schedulerProvider.get());
    }

    public static UploadRepository_Factory create(Provider<Scheduler> schedulerProvider) {
        return new UploadRepository_Factory(schedulerProvider);
    }

    public static UploadRepository newInstance(Scheduler scheduler) {
        return new UploadRepository(scheduler);
    }
}
