/*
 * Assembles MessageOptionsViewModel objects from the interactor, the UI mapper and two Schedulers.
 * Providers are stored at construction and resolved only inside get(). That method passes the four
 * values to newInstance in the same order the view model constructor declares them.
 */
package com.vallelix.ui.fragments.options.message;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MessageOptionsViewModel_Factory implements Factory<MessageOptionsViewModel> {
  private final Provider<MessageOptionsInteractor> interactorProvider;

  private final Provider<MessageOptionsUiMapper> messageOptionsUiMapperProvider;

  /**
   * The UI and reduce schedulers are both Provider<Scheduler>, so only their position in the
   * constructor and create() separates them. Unlike the group factory, the mapper comes second
   * here, before the schedulers.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> reduceSchedulerProvider;

  public MessageOptionsViewModel_Factory(Provider<MessageOptionsInteractor> interactorProvider,
      Provider<MessageOptionsUiMapper> messageOptionsUiMapperProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> reduceSchedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.messageOptionsUiMapperProvider = messageOptionsUiMapperProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.reduceSchedulerProvider = reduceSchedulerProvider;
  }

  @Override
  public MessageOptionsViewModel get() {
    // Resolves all four providers on each call, so every call yields a separate view model.
    return newInstance(interactorProvider.get(), messageOptionsUiMapperProvider.get(), uiSchedulerProvider.get(), reduceSchedulerProvider.get());
  }

  public static MessageOptionsViewModel_Factory create(
      Provider<MessageOptionsInteractor> interactorProvider,
      Provider<MessageOptionsUiMapper> messageOptionsUiMapperProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> reduceSchedulerProvider) {
    return new MessageOptionsViewModel_Factory(interactorProvider, messageOptionsUiMapperProvider, uiSchedulerProvider, reduceSchedulerProvider);
  }

  public static MessageOptionsViewModel newInstance(MessageOptionsInteractor interactor,
      MessageOptionsUiMapper messageOptionsUiMapper, Scheduler uiScheduler,
      Scheduler reduceScheduler) {
    return new MessageOptionsViewModel(interactor, messageOptionsUiMapper, uiScheduler, reduceScheduler);
  }
}
