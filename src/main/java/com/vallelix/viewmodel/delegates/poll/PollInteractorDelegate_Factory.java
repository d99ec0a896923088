/*
 * Builds PollInteractorDelegate instances for Dagger from providers of the vote, unvote and
 * end-poll use cases and a Scheduler. The constructor and create() only store the providers. get()
 * resolves the four providers in that order and passes the results to newInstance, which
 * constructs a new delegate on every call.
 */
package com.vallelix.viewmodel.delegates.poll;

import com.vallelix.usecase.EndPollUseCaseRx;
import com.vallelix.usecase.UnVotePollUseCaseRx;
import com.vallelix.usecase.VotePollUseCaseRx;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PollInteractorDelegate_Factory implements Factory<PollInteractorDelegate> {
  private final Provider<VotePollUseCaseRx> votePollUseCaseRxProvider;

  private final Provider<UnVotePollUseCaseRx> unVotePollUseCaseRxProvider;

  private final Provider<EndPollUseCaseRx> endPollUseCaseRxProvider;

  /**
   * Whatever Scheduler is bound for this slot is passed unchanged to the delegate as its last
   * constructor argument.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public PollInteractorDelegate_Factory(Provider<VotePollUseCaseRx> votePollUseCaseRxProvider,
      Provider<UnVotePollUseCaseRx> unVotePollUseCaseRxProvider,
      Provider<EndPollUseCaseRx> endPollUseCaseRxProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.votePollUseCaseRxProvider = votePollUseCaseRxProvider;
    this.unVotePollUseCaseRxProvider = unVotePollUseCaseRxProvider;
    this.endPollUseCaseRxProvider = endPollUseCaseRxProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public PollInteractorDelegate get() {
    // Arguments are evaluated left to right, so if an earlier provider throws, the later ones are
    // never asked and no delegate is built.
    return newInstance(votePollUseCaseRxProvider.get(), unVotePollUseCaseRxProvider.get(), endPollUseCaseRxProvider.get(), ioSchedulerProvider.get());
  }

  public static PollInteractorDelegate_Factory create(
      Provider<VotePollUseCaseRx> votePollUseCaseRxProvider,
      Provider<UnVotePollUseCaseRx> unVotePollUseCaseRxProvider,
      Provider<EndPollUseCaseRx> endPollUseCaseRxProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new PollInteractorDelegate_Factory(votePollUseCaseRxProvider, unVotePollUseCaseRxProvider, endPollUseCaseRxProvider, ioSchedulerProvider);
  }

  /**
   * Parameter names drop the Rx suffix of their types, but binding is positional: vote, unvote,
   * end, then scheduler.
   */
  public static PollInteractorDelegate newInstance(VotePollUseCaseRx votePollUseCase,
      UnVotePollUseCaseRx unVotePollUseCase, EndPollUseCaseRx endPollUseCase,
      Scheduler ioScheduler) {
    return new PollInteractorDelegate(votePollUseCase, unVotePollUseCase, endPollUseCase, ioScheduler);
  }
}
