/*
 * Supplies LockMessageUseCaseRx for Dagger, composing a LockPollUseCaseRx with a VallelixService
 * and an IDBHandler. get() resolves the three providers and builds a new use case on each call,
 * and newInstance does so from existing values.
 */
package com.vallelix.usecase;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockMessageUseCaseRx_Factory implements Factory<LockMessageUseCaseRx> {
  /**
   * Yields a LockPollUseCaseRx, which LockPollUseCaseRx_Factory builds from its own IDBHandler and
   * PollService providers when that factory backs this binding.
   */
  private final Provider<LockPollUseCaseRx> lockPollUseCaseRxProvider;

  private final Provider<VallelixService> vallelixServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  public LockMessageUseCaseRx_Factory(Provider<LockPollUseCaseRx> lockPollUseCaseRxProvider,
      Provider<VallelixService> vallelixServiceProvider, Provider<IDBHandler> dbHandlerProvider) {
    this.lockPollUseCaseRxProvider = lockPollUseCaseRxProvider;
    this.vallelixServiceProvider = vallelixServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  /**
   * The poll use case is requested first, so a failure while getting it stops the service and
   * handler providers from being called.
   */
  @Override
  public LockMessageUseCaseRx get() {
    return new LockMessageUseCaseRx(lockPollUseCaseRxProvider.get(), vallelixServiceProvider.get(), dbHandlerProvider.get());
  }

  public static LockMessageUseCaseRx_Factory create(
      Provider<LockPollUseCaseRx> lockPollUseCaseRxProvider,
      Provider<VallelixService> vallelixServiceProvider, Provider<IDBHandler> dbHandlerProvider) {
    return new LockMessageUseCaseRx_Factory(lockPollUseCaseRxProvider, vallelixServiceProvider, dbHandlerProvider);
  }

  public static LockMessageUseCaseRx newInstance(LockPollUseCaseRx lockPollUseCaseRx, VallelixService vallelixService,
      IDBHandler dbHandler) {
    return new LockMessageUseCaseRx(lockPollUseCaseRx, vallelixService, dbHandler);
  }
}
