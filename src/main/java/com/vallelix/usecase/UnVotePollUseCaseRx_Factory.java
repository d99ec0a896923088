/*
 * Supplies UnVotePollUseCaseRx objects through Dagger's Factory contract, holding a
 * database-handler provider and a poll-service provider. get() resolves both and passes them to
 * newInstance, and create is the static entry that wraps the two providers.
 */
package com.vallelix.usecase;

import com.vallelix.api.PollService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnVotePollUseCaseRx_Factory implements Factory<UnVotePollUseCaseRx> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<PollService> pollServiceProvider;

  public UnVotePollUseCaseRx_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<PollService> pollServiceProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.pollServiceProvider = pollServiceProvider;
  }

  @Override
  public UnVotePollUseCaseRx get() {
    // The database handler comes first here, matching this use case's constructor, which is the
    // reverse of the order VotePollUseCaseRx_Factory uses.
    return newInstance(dbHandlerProvider.get(), pollServiceProvider.get());
  }

  public static UnVotePollUseCaseRx_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<PollService> pollServiceProvider) {
    return new UnVotePollUseCaseRx_Factory(dbHandlerProvider, pollServiceProvider);
  }

  public static UnVotePollUseCaseRx newInstance(IDBHandler dbHandler, PollService pollService) {
    return new UnVotePollUseCaseRx(dbHandler, pollService);
  }
}
