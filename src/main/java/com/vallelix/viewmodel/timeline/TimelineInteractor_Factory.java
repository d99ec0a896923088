/*
 * Builds TimelineInteractor objects for Dagger from twelve Provider references, which the
 * constructor and create keep in final fields. Each get() call asks every provider for one value
 * and hands all twelve values to newInstance, which calls the TimelineInteractor constructor. The
 * factory holds no state beyond those provider references, so one factory can serve many get()
 * calls, and each call returns a newly constructed interactor. Whether the dependencies inside are
 * shared between interactors depends on the providers passed in, not on this class. The parameter
 * order is the same in the constructor, create, newInstance and the TimelineInteractor call, and
 * all four must stay aligned.
 */
package com.vallelix.viewmodel.timeline;

import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.TimelineRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.usecase.GetComposeOptionsUseCase;
import com.vallelix.usecase.ListenForTimelimeUpdatesUseCase;
import com.vallelix.usecase.LoadTimelineUseCase;
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.poll.PollInteractorDelegate;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TimelineInteractor_Factory implements Factory<TimelineInteractor> {
  /**
   * Two providers share the Scheduler type, so only their position tells the I/O scheduler from
   * the timer scheduler. Swapping ioSchedulerProvider and timerSchedulerProvider in any argument
   * list here still compiles, but each scheduler then reaches the wrong constructor slot.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> timerSchedulerProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LoadTimelineUseCase> loadTimelineUseCaseProvider;

  private final Provider<ListenForTimelimeUpdatesUseCase> listenForTimelimeUpdatesUseCaseProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GetComposeOptionsUseCase> getComposeOptionsUseCaseProvider;

  private final Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider;

  private final Provider<PollInteractorDelegate> pollInteractorDelegateProvider;

  private final Provider<EventActionsInteractorDelegate> eventActionsInteractorDelegateProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  /**
   * Stores the providers as given, with no null checks and without calling any of them. A null
   * provider shows up only later, as a NullPointerException inside get(), and no dependency is
   * created before that call.
   */
  public TimelineInteractor_Factory(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> timerSchedulerProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoadTimelineUseCase> loadTimelineUseCaseProvider,
      Provider<ListenForTimelimeUpdatesUseCase> listenForTimelimeUpdatesUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GetComposeOptionsUseCase> getComposeOptionsUseCaseProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<PollInteractorDelegate> pollInteractorDelegateProvider,
      Provider<EventActionsInteractorDelegate> eventActionsInteractorDelegateProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.timerSchedulerProvider = timerSchedulerProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loadTimelineUseCaseProvider = loadTimelineUseCaseProvider;
    this.listenForTimelimeUpdatesUseCaseProvider = listenForTimelimeUpdatesUseCaseProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.getComposeOptionsUseCaseProvider = getComposeOptionsUseCaseProvider;
    this.messageActionsInteractorDelegateProvider = messageActionsInteractorDelegateProvider;
    this.pollInteractorDelegateProvider = pollInteractorDelegateProvider;
    this.eventActionsInteractorDelegateProvider = eventActionsInteractorDelegateProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public TimelineInteractor get() {
    // Java evaluates arguments left to right, so each provider is asked exactly once per call,
    // from ioSchedulerProvider through featureToggleRepositoryProvider. A provider whose get() has
    // side effects therefore runs in this order. Nothing is cached, so two get() calls yield two
    // distinct TimelineInteractor objects.
    return newInstance(ioSchedulerProvider.get(), timerSchedulerProvider.get(), timelineRepositoryProvider.get(), userRepositoryProvider.get(), loadTimelineUseCaseProvider.get(), listenForTimelimeUpdatesUseCaseProvider.get(), groupRepositoryProvider.get(), getComposeOptionsUseCaseProvider.get(), messageActionsInteractorDelegateProvider.get(), pollInteractorDelegateProvider.get(), eventActionsInteractorDelegateProvider.get(), featureToggleRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same twelve providers in the same order and
   * doing nothing beyond calling it.
   */
  public static TimelineInteractor_Factory create(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> timerSchedulerProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoadTimelineUseCase> loadTimelineUseCaseProvider,
      Provider<ListenForTimelimeUpdatesUseCase> listenForTimelimeUpdatesUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GetComposeOptionsUseCase> getComposeOptionsUseCaseProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<PollInteractorDelegate> pollInteractorDelegateProvider,
      Provider<EventActionsInteractorDelegate> eventActionsInteractorDelegateProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    return new TimelineInteractor_Factory(ioSchedulerProvider, timerSchedulerProvider, timelineRepositoryProvider, userRepositoryProvider, loadTimelineUseCaseProvider, listenForTimelimeUpdatesUseCaseProvider, groupRepositoryProvider, getComposeOptionsUseCaseProvider, messageActionsInteractorDelegateProvider, pollInteractorDelegateProvider, eventActionsInteractorDelegateProvider, featureToggleRepositoryProvider);
  }

  /**
   * Builds an interactor directly from ready values and skips the providers, so callers that
   * already hold instances can use it. get() routes through here, so any change to the
   * TimelineInteractor constructor needs matching edits to this signature and to the call in
   * get().
   */
  public static TimelineInteractor newInstance(Scheduler ioScheduler, Scheduler timerScheduler,
      TimelineRepository timelineRepository, UserRepository userRepository,
      LoadTimelineUseCase loadTimelineUseCase,
      ListenForTimelimeUpdatesUseCase listenForTimelimeUpdatesUseCase,
      GroupRepository groupRepository, GetComposeOptionsUseCase getComposeOptionsUseCase,
      MessageActionsInteractorDelegate messageActionsInteractorDelegate,
      PollInteractorDelegate pollInteractorDelegate,
      EventActionsInteractorDelegate eventActionsInteractorDelegate,
      FeatureToggleRepository featureToggleRepository) {
    return new TimelineInteractor(ioScheduler, timerScheduler, timelineRepository, userRepository, loadTimelineUseCase, listenForTimelimeUpdatesUseCase, groupRepository, getComposeOptionsUseCase, messageActionsInteractorDelegate, pollInteractorDelegate, eventActionsInteractorDelegate, featureToggleRepository);
  }
}
