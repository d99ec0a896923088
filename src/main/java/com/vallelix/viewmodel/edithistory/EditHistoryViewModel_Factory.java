/*
 * Supplies EditHistoryViewModel instances through Dagger's Factory interface. The constructor or
 * create() stores four providers, and each get() draws the interactor, two schedulers and the UI
 * mappers from them. It hands those values to newInstance, which calls the view model constructor,
 * so every get() yields a separate view model.
 */
package com.vallelix.viewmodel.edithistory;

import com.vallelix.ui.models.mappers.EditHistoryUiMappers;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EditHistoryViewModel_Factory implements Factory<EditHistoryViewModel> {
  private final Provider<EditHistoryInteractor> interactorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Shares the Scheduler type with uiSchedulerProvider, so the compiler cannot catch the two being
   * swapped; the reduce scheduler must stay the third argument in the constructor, create() and
   * newInstance.
   */
  private final Provider<Scheduler> reduceSchedulerProvider;

  private final Provider<EditHistoryUiMappers> editHistoryUiMappersProvider;

  public EditHistoryViewModel_Factory(Provider<EditHistoryInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> reduceSchedulerProvider,
      Provider<EditHistoryUiMappers> editHistoryUiMappersProvider) {
    this.interactorProvider = interactorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.reduceSchedulerProvider = reduceSchedulerProvider;
    this.editHistoryUiMappersProvider = editHistoryUiMappersProvider;
  }

  @Override
  public EditHistoryViewModel get() {
    // Providers are invoked in argument order, the interactor first and the mappers last.
    return newInstance(interactorProvider.get(), uiSchedulerProvider.get(), reduceSchedulerProvider.get(), editHistoryUiMappersProvider.get());
  }

  public static EditHistoryViewModel_Factory create(
      Provider<EditHistoryInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> reduceSchedulerProvider,
      Provider<EditHistoryUiMappers> editHistoryUiMappersProvider) {
    return new EditHistoryViewModel_Factory(interactorProvider, uiSchedulerProvider, reduceSchedulerProvider, editHistoryUiMappersProvider);
  }

  public static EditHistoryViewModel newInstance(EditHistoryInteractor interactor,
      Scheduler uiScheduler, Scheduler reduceScheduler, EditHistoryUiMappers editHistoryUiMappers) {
    return new EditHistoryViewModel(interactor, uiScheduler, reduceScheduler, editHistoryUiMappers);
  }
}
