/*
 * Builds ListenForTimelimeUpdatesUseCase objects for Dagger from five providers: the database
 * handler, a TimelineWatcher, the message repository, a DeleteMessageUseCaseRx and an RxJava
 * Scheduler. Each get() resolves all five and passes them to newInstance, which constructs a new
 * use case. One of these dependencies, DeleteMessageUseCaseRx, is itself a use case and is
 * obtained from its own binding in the graph.
 */
package com.vallelix.usecase;

import com.vallelix.service.TimelineWatcher;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ListenForTimelimeUpdatesUseCase_Factory implements Factory<ListenForTimelimeUpdatesUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<TimelineWatcher> timelineWatcherProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  /**
   * Resolved from the graph like the other dependencies, so it arrives already holding whatever
   * its own factory supplies.
   */
  private final Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ListenForTimelimeUpdatesUseCase_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<TimelineWatcher> timelineWatcherProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider,
      Provider<Scheduler> schedulerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.timelineWatcherProvider = timelineWatcherProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.deleteMessageUseCaseRxProvider = deleteMessageUseCaseRxProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ListenForTimelimeUpdatesUseCase get() {
    // The argument order must match the constructor: handler, watcher, message repository, delete
    // use case, scheduler. A new use case is built on every call.
    return newInstance(dbHandlerProvider.get(), timelineWatcherProvider.get(), messageRepositoryProvider.get(), deleteMessageUseCaseRxProvider.get(), schedulerProvider.get());
  }

  public static ListenForTimelimeUpdatesUseCase_Factory create(
      Provider<IDBHandler> dbHandlerProvider,
      Provider<TimelineWatcher> timelineWatcherProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ListenForTimelimeUpdatesUseCase_Factory(dbHandlerProvider, timelineWatcherProvider, messageRepositoryProvider, deleteMessageUseCaseRxProvider, schedulerProvider);
  }

  public static ListenForTimelimeUpdatesUseCase newInstance(IDBHandler dbHandler,
      TimelineWatcher timelineWatcher, MessageRepository messageRepository,
      DeleteMessageUseCaseRx deleteMessageUseCaseRx, Scheduler scheduler) {
    return new ListenForTimelimeUpdatesUseCase(dbHandler, timelineWatcher, messageRepository, deleteMessageUseCaseRx, scheduler);
  }
}
