/*
 * Creates FirebaseAnalyticsImpl objects for Dagger from an Environment and a FirebaseAnalytics
 * instance. get() resolves both through the stored providers, create wraps providers for the
 * graph, and newInstance builds the object from values the caller already has.
 */
package com.vallelix.usecase.kvi;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.vallelix.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsImpl_Factory implements Factory<FirebaseAnalyticsImpl> {
    private final Provider<Environment> environmentProvider;

    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    public FirebaseAnalyticsImpl_Factory(
            Provider<Environment> environmentProvider,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        this.environmentProvider = environmentProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    @Override
    public FirebaseAnalyticsImpl get() {
        // Java evaluates arguments left to right, so the environment is resolved before the
        // FirebaseAnalytics instance, and a new FirebaseAnalyticsImpl is built on each call.
        return new FirebaseAnalyticsImpl(environmentProvider.get(), firebaseAnalyticsProvider.get());
    }

    public static FirebaseAnalyticsImpl_Factory create(
            Provider<Environment> environmentProvider,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        return new FirebaseAnalyticsImpl_Factory(environmentProvider, firebaseAnalyticsProvider);
    }

    /**
     * The argument order must match the FirebaseAnalyticsImpl constructor: environment first,
     * analytics second.
     */
    public static FirebaseAnalyticsImpl newInstance(Environment environment,
            FirebaseAnalytics firebaseAnalytics) {
        return new FirebaseAnalyticsImpl(environment, firebaseAnalytics);
    }
}
