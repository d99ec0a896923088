/*
 * Produces LockPollUseCaseRx for Dagger from an IDBHandler provider and a PollService provider.
 * Both are resolved only inside get(), so each call yields a new use case, and newInstance builds
 * one from values.
 */
package com.vallelix.usecase;

import com.vallelix.api.PollService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockPollUseCaseRx_Factory implements Factory<LockPollUseCaseRx> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<PollService> pollServiceProvider;

  public LockPollUseCaseRx_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<PollService> pollServiceProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.pollServiceProvider = pollServiceProvider;
  }

  @Override
  public LockPollUseCaseRx get() {
    return new LockPollUseCaseRx(dbHandlerProvider.get(), pollServiceProvider.get());
  }

  public static LockPollUseCaseRx_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<PollService> pollServiceProvider) {
    return new LockPollUseCaseRx_Factory(dbHandlerProvider, pollServiceProvider);
  }

  /**
   * Bypasses the providers, so the caller must supply the handler and the service. This method
   * does no null check.
   */
  public static LockPollUseCaseRx newInstance(IDBHandler dbHandler, PollService pollService) {
    return new LockPollUseCaseRx(dbHandler, pollService);
  }
}
