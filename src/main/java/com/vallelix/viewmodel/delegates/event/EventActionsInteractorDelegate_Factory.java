/*
 * Produces EventActionsInteractorDelegate objects from five providers: one Scheduler and four
 * others, each of a distinct type. Creating the factory, either through the constructor or through
 * create, only records the providers. Each get() then resolves them in order and hands the values
 * to newInstance, which constructs the delegate.
 */
package com.vallelix.viewmodel.delegates.event;

import com.vallelix.usecase.CancelEventUseCaseRx;
import com.vallelix.usecase.ChangeEventResponseUseCaseRx;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.ReinstateEventUseCaseRx;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EventActionsInteractorDelegate_Factory implements Factory<EventActionsInteractorDelegate> {
  /**
   * This is the only Scheduler here, passed first as the ioScheduler argument. Every parameter
   * type in this factory is different, so a misplaced argument fails to compile rather than
   * silently swapping values.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<CancelEventUseCaseRx> cancelEventUseCaseRxProvider;

  private final Provider<ReinstateEventUseCaseRx> reinstateEventUseCaseRxProvider;

  private final Provider<ChangeEventResponseUseCaseRx> changeEventResponseUseCaseRxProvider;

  private final Provider<LoadMessageUseCase> loadMessageUseCaseProvider;

  /**
   * The constructor keeps the providers unresolved. Values are fetched on each get() call, so each
   * delegate receives whatever the providers return at that moment.
   */
  public EventActionsInteractorDelegate_Factory(Provider<Scheduler> ioSchedulerProvider,
      Provider<CancelEventUseCaseRx> cancelEventUseCaseRxProvider,
      Provider<ReinstateEventUseCaseRx> reinstateEventUseCaseRxProvider,
      Provider<ChangeEventResponseUseCaseRx> changeEventResponseUseCaseRxProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.cancelEventUseCaseRxProvider = cancelEventUseCaseRxProvider;
    this.reinstateEventUseCaseRxProvider = reinstateEventUseCaseRxProvider;
    this.changeEventResponseUseCaseRxProvider = changeEventResponseUseCaseRxProvider;
    this.loadMessageUseCaseProvider = loadMessageUseCaseProvider;
  }

  /**
   * Each call creates a separate delegate by passing the five resolved values to newInstance. An
   * exception from any provider stops construction before the delegate exists.
   */
  @Override
  public EventActionsInteractorDelegate get() {
    return newInstance(ioSchedulerProvider.get(), cancelEventUseCaseRxProvider.get(), reinstateEventUseCaseRxProvider.get(), changeEventResponseUseCaseRxProvider.get(), loadMessageUseCaseProvider.get());
  }

  public static EventActionsInteractorDelegate_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<CancelEventUseCaseRx> cancelEventUseCaseRxProvider,
      Provider<ReinstateEventUseCaseRx> reinstateEventUseCaseRxProvider,
      Provider<ChangeEventResponseUseCaseRx> changeEventResponseUseCaseRxProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider) {
    return new EventActionsInteractorDelegate_Factory(ioSchedulerProvider, cancelEventUseCaseRxProvider, reinstateEventUseCaseRxProvider, changeEventResponseUseCaseRxProvider, loadMessageUseCaseProvider);
  }

  /**
   * Builds the delegate directly from already resolved values, bypassing the providers. The result
   * is a new delegate on every call.
   */
  public static EventActionsInteractorDelegate newInstance(Scheduler ioScheduler,
      CancelEventUseCaseRx cancelEventUseCaseRx, ReinstateEventUseCaseRx reinstateEventUseCaseRx,
      ChangeEventResponseUseCaseRx changeEventResponseUseCaseRx,
      LoadMessageUseCase loadMessageUseCase) {
    return new EventActionsInteractorDelegate(ioScheduler, cancelEventUseCaseRx, reinstateEventUseCaseRx, changeEventResponseUseCaseRx, loadMessageUseCase);
  }
}
