/*
 * Builds EditHistoryInteractor objects on demand for Dagger: it holds two providers and, on each
 * get(), pulls one GetEditHistoryUseCase and one Scheduler from them and passes both to the
 * interactor's constructor through newInstance.
 */
package com.vallelix.viewmodel.edithistory;

import com.vallelix.usecase.GetEditHistoryUseCase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EditHistoryInteractor_Factory implements Factory<EditHistoryInteractor> {
  private final Provider<GetEditHistoryUseCase> editHistoryUseCaseProvider;

  private final Provider<Scheduler> schedulerProvider;

  public EditHistoryInteractor_Factory(
      Provider<GetEditHistoryUseCase> editHistoryUseCaseProvider,
      Provider<Scheduler> schedulerProvider) {
    this.editHistoryUseCaseProvider = editHistoryUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EditHistoryInteractor get() {
    // The use case is fetched before the scheduler because Java evaluates arguments left to right,
    // and a new interactor is constructed on every call.
    return newInstance(editHistoryUseCaseProvider.get(), schedulerProvider.get());
  }

  public static EditHistoryInteractor_Factory create(
      Provider<GetEditHistoryUseCase> editHistoryUseCaseProvider,
      Provider<Scheduler> schedulerProvider) {
    return new EditHistoryInteractor_Factory(editHistoryUseCaseProvider, schedulerProvider);
  }

  public static EditHistoryInteractor newInstance(GetEditHistoryUseCase editHistoryUseCase,
      Scheduler scheduler) {
    return new EditHistoryInteractor(editHistoryUseCase, scheduler);
  }
}
