/*
 * Produces VotePollUseCaseRx objects for Dagger from a poll-service provider and a
 * database-handler provider. create or the constructor stores both, and get() resolves them on
 * every call and passes them to newInstance, which calls the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.PollService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VotePollUseCaseRx_Factory implements Factory<VotePollUseCaseRx> {
  private final Provider<PollService> pollServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  public VotePollUseCaseRx_Factory(Provider<PollService> pollServiceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.pollServiceProvider = pollServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public VotePollUseCaseRx get() {
    // The poll service comes first here, the reverse of the order UnVotePollUseCaseRx_Factory
    // uses.
    return newInstance(pollServiceProvider.get(), dbHandlerProvider.get());
  }

  public static VotePollUseCaseRx_Factory create(Provider<PollService> pollServiceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new VotePollUseCaseRx_Factory(pollServiceProvider, dbHandlerProvider);
  }

  public static VotePollUseCaseRx newInstance(PollService pollService, IDBHandler dbHandler) {
    return new VotePollUseCaseRx(pollService, dbHandler);
  }
}
