/*
 * Assembles LocalFeatureToggleRepository for Dagger from four providers: an Android Context, a
 * Gson instance, an Environment and a Scheduler. create stores the providers without resolving any
 * of them. Each get() then pulls one value from every provider and passes them to newInstance,
 * which calls the constructor with the arguments in that same order.
 */
package com.vallelix.storage.repository.featuretoggle;

import android.content.Context;

import com.google.gson.Gson;
import com.vallelix.Environment;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LocalFeatureToggleRepository_Factory implements Factory<LocalFeatureToggleRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<Scheduler> schedulerProvider;

  public LocalFeatureToggleRepository_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<Environment> environmentProvider,
      Provider<Scheduler> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.environmentProvider = environmentProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LocalFeatureToggleRepository get() {
    // Every provider is asked again on each get(), so whether the Context, Gson, Environment or
    // Scheduler is shared between instances depends only on how those providers are bound.
    return newInstance(contextProvider.get(), gsonProvider.get(), environmentProvider.get(), schedulerProvider.get());
  }

  public static LocalFeatureToggleRepository_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<Environment> environmentProvider,
      Provider<Scheduler> schedulerProvider) {
    return new LocalFeatureToggleRepository_Factory(contextProvider, gsonProvider, environmentProvider, schedulerProvider);
  }

  public static LocalFeatureToggleRepository newInstance(Context context, Gson gson,
      Environment environment, Scheduler scheduler) {
    return new LocalFeatureToggleRepository(context, gson, environment, scheduler);
  }
}
