/*
 * Calls AppModule.provideMainThreadHandler on each get() and holds nothing between calls. A null
 * Handler fails with a NullPointerException instead of being injected.
 */
package com.vallelix.dagger.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the @MainThreadHandler Handler; each get() makes a new Handler on the main
 * looper.
 */
public final class AppModule_ProvideMainThreadHandlerFactory implements Factory<Handler> {
  private final AppModule module;

  public AppModule_ProvideMainThreadHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideMainThreadHandler(module);
  }

  public static AppModule_ProvideMainThreadHandlerFactory create(AppModule module) {
    return new AppModule_ProvideMainThreadHandlerFactory(module);
  }

  /**
   * This static form serves callers that hold the module directly.
   */
  public static Handler provideMainThreadHandler(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideMainThreadHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
