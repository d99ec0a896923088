/*
 * Supplies AnalyticsWrapper instances to Dagger by taking a Set of Analytics from its provider and
 * handing it to the constructor, or by passing a set directly through newInstance.
 */
package com.vallelix.usecase.kvi;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class AnalyticsWrapper_Factory implements Factory<AnalyticsWrapper> {
    private final Provider<Set<Analytics>> providersProvider;

    public AnalyticsWrapper_Factory(Provider<Set<Analytics>> providersProvider) {
        this.providersProvider = providersProvider;
    }

    @Override
    public AnalyticsWrapper get() {
        // The set is fetched anew on each call, so each wrapper receives whatever set the provider
        // returns at that moment.
        return new AnalyticsWrapper(providersProvider.get());
    }

    public static AnalyticsWrapper_Factory create(Provider<Set<Analytics>> providersProvider) {
        return new AnalyticsWrapper_Factory(providersProvider);
    }

    public static AnalyticsWrapper newInstance(Set<Analytics> providers) {
        return new AnalyticsWrapper(providers);
    }
}
