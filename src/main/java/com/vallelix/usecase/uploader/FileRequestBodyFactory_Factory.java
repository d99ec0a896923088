/*
 * Creates FileRequestBodyFactory objects for Dagger from an Android Context, either through the
 * stored provider in get() or from a given context in newInstance.
 */
package com.vallelix.usecase.uploader;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRequestBodyFactory_Factory implements Factory<FileRequestBodyFactory> {
    private final Provider<Context> contextProvider;

    public FileRequestBodyFactory_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FileRequestBodyFactory get() {
        // The context is taken from the provider on each call, so the factory gets whatever
        // context the graph binds for that type.
        return new FileRequestBodyFactory(contextProvider.get());
    }

    public static FileRequestBodyFactory_Factory create(Provider<Context> contextProvider) {
        return new FileRequestBodyFactory_Factory(contextProvider);
    }

    public static FileRequestBodyFactory newInstance(Context context) {
        return new FileRequestBodyFactory(context);
    }
}
