/*
 * Lets Dagger set ReactEmitterSocket's field. injectMembers takes an EmitterSocket from its
 * provider and writes it into the instance's package-visible field. The static injectEmitterSocket
 * makes that write for a caller that already holds a socket.
 */
package com.vallelix.controller.reactnative;

import com.vallelix.service.emitter.EmitterSocket;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ReactEmitterSocket's EmitterSocket; its constructor asks the app component for it.
 */
public final class ReactEmitterSocket_MembersInjector implements MembersInjector<ReactEmitterSocket> {
  private final Provider<EmitterSocket> emitterSocketProvider;

  public ReactEmitterSocket_MembersInjector(Provider<EmitterSocket> emitterSocketProvider) {
    this.emitterSocketProvider = emitterSocketProvider;
  }

  public static MembersInjector<ReactEmitterSocket> create(Provider<EmitterSocket> emitterSocketProvider) {
    return new ReactEmitterSocket_MembersInjector(emitterSocketProvider);
  }

  @Override
  public void injectMembers(ReactEmitterSocket instance) {
    // get() runs on every injection, and the provider's scope decides whether sockets are shared.
    injectEmitterSocket(instance, emitterSocketProvider.get());
  }

  public static void injectEmitterSocket(ReactEmitterSocket instance, EmitterSocket emitterSocket) {
    instance.emitterSocket = emitterSocket;
  }
}
