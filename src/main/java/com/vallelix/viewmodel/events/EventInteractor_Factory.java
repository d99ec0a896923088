/*
 * Produces EventInteractor objects for Dagger from eight providers: repositories for messages and
 * feature toggles, use cases for loading an event and marking a message read, an I/O scheduler,
 * and three interactor delegates. The providers are fixed at construction, and get() resolves each
 * one and passes the results to newInstance, which calls the EventInteractor constructor. Because
 * nothing is cached, every get() yields a fresh interactor built from whatever the providers
 * return at that moment.
 */
package com.vallelix.viewmodel.events;

import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.usecase.LoadEventUseCase;
import com.vallelix.usecase.MarkMessageReadUseCaseRx;
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EventInteractor_Factory implements Factory<EventInteractor> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  /**
   * Supplies a LoadEventUseCase; it becomes the second argument of the EventInteractor
   * constructor, matching the loadMessageUseCase parameter of newInstance.
   */
  private final Provider<LoadEventUseCase> loadMessageUseCaseProvider;

  /**
   * The only Scheduler among the eight dependencies, so, unlike the view model factories, this
   * factory has no pair of same-typed schedulers that could trade places.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Typed to MarkMessageReadUseCaseRx; using another use case type would need matching changes
   * here, in both parameter lists and in newInstance.
   */
  private final Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider;

  /**
   * These three delegate providers hold the interactor-side delegate types, not the Impl view
   * model delegates that EventDetailViewModel_Factory passes on.
   */
  private final Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider;

  private final Provider<HtmlBodyInteractorDelegate> htmlBodyInteractorDelegateProvider;

  private final Provider<EventActionsInteractorDelegate> eventActionsInteractorDelegateProvider;

  /**
   * Passed last; adding a dependency means extending the fields, the constructor and create()
   * parameter lists, and the argument lists in get() and newInstance, all in the same order.
   */
  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  public EventInteractor_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<LoadEventUseCase> loadMessageUseCaseProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<HtmlBodyInteractorDelegate> htmlBodyInteractorDelegateProvider,
      Provider<EventActionsInteractorDelegate> eventActionsInteractorDelegateProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.loadMessageUseCaseProvider = loadMessageUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.markMessageReadUseCaseProvider = markMessageReadUseCaseProvider;
    this.messageActionsInteractorDelegateProvider = messageActionsInteractorDelegateProvider;
    this.htmlBodyInteractorDelegateProvider = htmlBodyInteractorDelegateProvider;
    this.eventActionsInteractorDelegateProvider = eventActionsInteractorDelegateProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public EventInteractor get() {
    // Left-to-right evaluation means messageRepositoryProvider is asked first and
    // featureToggleRepositoryProvider last; if a provider throws, later providers are not queried
    // and no interactor is built.
    return newInstance(messageRepositoryProvider.get(), loadMessageUseCaseProvider.get(), ioSchedulerProvider.get(), markMessageReadUseCaseProvider.get(), messageActionsInteractorDelegateProvider.get(), htmlBodyInteractorDelegateProvider.get(), eventActionsInteractorDelegateProvider.get(), featureToggleRepositoryProvider.get());
  }

  public static EventInteractor_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<LoadEventUseCase> loadMessageUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<HtmlBodyInteractorDelegate> htmlBodyInteractorDelegateProvider,
      Provider<EventActionsInteractorDelegate> eventActionsInteractorDelegateProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    return new EventInteractor_Factory(messageRepositoryProvider, loadMessageUseCaseProvider, ioSchedulerProvider, markMessageReadUseCaseProvider, messageActionsInteractorDelegateProvider, htmlBodyInteractorDelegateProvider, eventActionsInteractorDelegateProvider, featureToggleRepositoryProvider);
  }

  public static EventInteractor newInstance(MessageRepository messageRepository,
      LoadEventUseCase loadMessageUseCase, Scheduler ioScheduler,
      MarkMessageReadUseCaseRx markMessageReadUseCase,
      MessageActionsInteractorDelegate messageActionsInteractorDelegate,
      HtmlBodyInteractorDelegate htmlBodyInteractorDelegate,
      EventActionsInteractorDelegate eventActionsInteractorDelegate,
      FeatureToggleRepository featureToggleRepository) {
    return new EventInteractor(messageRepository, loadMessageUseCase, ioScheduler, markMessageReadUseCase, messageActionsInteractorDelegate, htmlBodyInteractorDelegate, eventActionsInteractorDelegate, featureToggleRepository);
  }
}
