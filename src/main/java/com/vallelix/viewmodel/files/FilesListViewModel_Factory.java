/*
 * Creates FilesListViewModel objects for Dagger from five stored providers: an interactor, two
 * schedulers and two string sources. The providers stay unresolved until get(), which pulls one
 * value from each and passes them, in that order, to a new view model. newInstance() is the
 * equivalent path for callers that already have the values.
 */
package com.vallelix.viewmodel.files;

import com.vallelix.usecase.FilesStringProvider;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FilesListViewModel_Factory implements Factory<FilesListViewModel> {
  private final Provider<FilesListInteractor> interactorProvider;

  /**
   * The UI and computation schedulers arrive as two Provider<Scheduler> parameters, so their
   * position is the only thing that tells them apart.
   */
  private final Provider<Scheduler> uischedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<FilesStringProvider> filesStringProvider;

  private final Provider<StringProvider> stringProvider;

  public FilesListViewModel_Factory(
      Provider<FilesListInteractor> interactorProvider,
      Provider<Scheduler> uischedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<FilesStringProvider> filesStringProvider,
      Provider<StringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.uischedulerProvider = uischedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.filesStringProvider = filesStringProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * A new view model is built on every call, and its interactor comes from interactorProvider,
   * which may itself construct a new interactor each time.
   */
  @Override
  public FilesListViewModel get() {
    return new FilesListViewModel(
        interactorProvider.get(),
        uischedulerProvider.get(),
        computationSchedulerProvider.get(),
        filesStringProvider.get(),
        stringProvider.get());
  }

  public static FilesListViewModel_Factory create(
      Provider<FilesListInteractor> interactorProvider,
      Provider<Scheduler> uischedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<FilesStringProvider> filesStringProvider,
      Provider<StringProvider> stringProvider) {
    return new FilesListViewModel_Factory(
        interactorProvider,
        uischedulerProvider,
        computationSchedulerProvider,
        filesStringProvider,
        stringProvider);
  }

  public static FilesListViewModel newInstance(
      FilesListInteractor interactor,
      Scheduler uiScheduler,
      Scheduler computationScheduler,
      FilesStringProvider filesStringProvider,
      StringProvider stringProvider) {
    return new FilesListViewModel(
        interactor, uiScheduler, computationScheduler, filesStringProvider, stringProvider);
  }
}
