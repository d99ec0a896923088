/*
 * Connects the component to EmitterModule for EmitterSocket: get() takes the Environment from its
 * provider and passes it to the static provideEmitterSocket, which calls the module object and
 * checks that the result is not null.
 */
package com.vallelix.dagger.modules;

import com.vallelix.Environment;
import com.vallelix.service.emitter.EmitterSocket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new socket from the environment the provider gives; the component wraps this
 * factory in DoubleCheck so the app keeps one.
 */
public final class EmitterModule_ProvideEmitterSocketFactory implements Factory<EmitterSocket> {
  /**
   * Queried on each get(), so the Environment is resolved only when a socket is built.
   */
  private final Provider<Environment> environmentProvider;

  public EmitterModule_ProvideEmitterSocketFactory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public EmitterSocket get() {
    return provideEmitterSocket(environmentProvider.get());
  }

  public static EmitterModule_ProvideEmitterSocketFactory create(
      Provider<Environment> environmentProvider) {
    return new EmitterModule_ProvideEmitterSocketFactory(environmentProvider);
  }

  public static EmitterSocket provideEmitterSocket(Environment environment) {
    // A null from the module fails here with a NullPointerException rather than later where the
    // socket is used.
    return Preconditions.checkNotNull(EmitterModule.provideEmitterSocket(environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
