/*
 * Builds EndPollUseCaseRx for Dagger from a database handler provider and a poll service provider.
 * get resolves both on every call and returns a new use case. create wraps the providers, and
 * newInstance takes resolved objects.
 */
package com.vallelix.usecase;

import com.vallelix.api.PollService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndPollUseCaseRx_Factory implements Factory<EndPollUseCaseRx> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<PollService> pollServiceProvider;

  public EndPollUseCaseRx_Factory(
      Provider<IDBHandler> dbHandlerProvider, Provider<PollService> pollServiceProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.pollServiceProvider = pollServiceProvider;
  }

  @Override
  public EndPollUseCaseRx get() {
    // Here the handler comes first and the service second, the reverse of the service-first order
    // in the other poll factories.
    return new EndPollUseCaseRx(dbHandlerProvider.get(), pollServiceProvider.get());
  }

  public static EndPollUseCaseRx_Factory create(
      Provider<IDBHandler> dbHandlerProvider, Provider<PollService> pollServiceProvider) {
    return new EndPollUseCaseRx_Factory(dbHandlerProvider, pollServiceProvider);
  }

  public static EndPollUseCaseRx newInstance(IDBHandler dbHandler, PollService pollService) {
    return new EndPollUseCaseRx(dbHandler, pollService);
  }
}
