/*
 * Builds NetworkAppearedCallback objects for Dagger. It keeps providers for an EmitterSocket and a
 * Handler, and on every get call it asks each provider for a value and passes both to the
 * constructor in that order. The create method wraps providers the caller already has.
 */
package com.vallelix;

import android.os.Handler;

import com.vallelix.service.emitter.EmitterSocket;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkAppearedCallback_Factory implements Factory<NetworkAppearedCallback> {
  private final Provider<EmitterSocket> emitterSocketProvider;

  private final Provider<Handler> handlerProvider;

  public NetworkAppearedCallback_Factory(Provider<EmitterSocket> emitterSocketProvider,
      Provider<Handler> handlerProvider) {
    this.emitterSocketProvider = emitterSocketProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public NetworkAppearedCallback get() {
    return new NetworkAppearedCallback(emitterSocketProvider.get(), handlerProvider.get());
  }

  public static NetworkAppearedCallback_Factory create(
      Provider<EmitterSocket> emitterSocketProvider, Provider<Handler> handlerProvider) {
    return new NetworkAppearedCallback_Factory(emitterSocketProvider, handlerProvider);
  }

  /**
   * Skips the providers when the caller already holds both values, so nothing is looked up and the
   * arguments go straight to the constructor.
   */
  public static NetworkAppearedCallback newInstance(EmitterSocket emitterSocket,
      Handler handler) {
    return new NetworkAppearedCallback(emitterSocket, handler);
  }
}
