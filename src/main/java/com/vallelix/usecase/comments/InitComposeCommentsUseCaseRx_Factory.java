/*
 * Builds InitComposeCommentsUseCaseRx objects for Dagger dependency injection. get() takes an
 * IDBHandler and a StringProvider from the held providers and passes them to the constructor.
 * create only wraps the two providers, and newInstance skips them when the caller already holds
 * both values.
 */
package com.vallelix.usecase.comments;

import com.vallelix.storage.IDBHandler;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitComposeCommentsUseCaseRx_Factory implements Factory<InitComposeCommentsUseCaseRx> {
    private final Provider<IDBHandler> dbHandlerProvider;

    private final Provider<StringProvider> stringProvider;

    public InitComposeCommentsUseCaseRx_Factory(
            Provider<IDBHandler> dbHandlerProvider,
            Provider<StringProvider> stringProvider) {
        this.dbHandlerProvider = dbHandlerProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public InitComposeCommentsUseCaseRx get() {
        // Both providers are asked again on each call, so each call yields a new use case; whether
        // the handler and strings are shared between calls is up to the providers' own scoping.
        return new InitComposeCommentsUseCaseRx(dbHandlerProvider.get(), stringProvider.get());
    }

    public static InitComposeCommentsUseCaseRx_Factory create(
            Provider<IDBHandler> dbHandlerProvider,
            Provider<StringProvider> stringProvider) {
        return new InitComposeCommentsUseCaseRx_Factory(dbHandlerProvider, stringProvider);
    }

    public static InitComposeCommentsUseCaseRx newInstance(IDBHandler dbHandler,
            StringProvider stringProvider) {
        return new InitComposeCommentsUseCaseRx(dbHandler, stringProvider);
    }
}
