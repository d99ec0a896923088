/*
 * Builds CommentsListViewModel instances for the Dagger graph from an interactor provider, two
 * scheduler providers and a comment mapper provider. get() resolves all four on each call and
 * passes them in that order. create wraps the constructor, and newInstance builds from ready
 * values without any provider.
 */
package com.vallelix.viewmodel.comments;

import com.vallelix.ui.models.mappers.CommentUiMappers;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CommentsListViewModel_Factory implements Factory<CommentsListViewModel> {
  private final Provider<CommentsListInteractor> interactorProvider;

  /**
   * uiSchedileProvider and computationSchedulerProvider are both Provider<Scheduler>, so only
   * position keeps them apart. get(), create and newInstance must all list uiSchedileProvider
   * first.
   */
  private final Provider<Scheduler> uiSchedileProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<CommentUiMappers> commentUiMappersProvider;

  public CommentsListViewModel_Factory(Provider<CommentsListInteractor> interactorProvider,
      Provider<Scheduler> uiSchedileProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<CommentUiMappers> commentUiMappersProvider) {
    this.interactorProvider = interactorProvider;
    this.uiSchedileProvider = uiSchedileProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.commentUiMappersProvider = commentUiMappersProvider;
  }

  @Override
  public CommentsListViewModel get() {
    // Every get() call asks all four providers again, left to right. An exception from any of them
    // leaves get() with no view model built.
    return new CommentsListViewModel(interactorProvider.get(), uiSchedileProvider.get(), computationSchedulerProvider.get(), commentUiMappersProvider.get());
  }

  public static CommentsListViewModel_Factory create(
      Provider<CommentsListInteractor> interactorProvider,
      Provider<Scheduler> uiSchedileProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<CommentUiMappers> commentUiMappersProvider) {
    return new CommentsListViewModel_Factory(interactorProvider, uiSchedileProvider, computationSchedulerProvider, commentUiMappersProvider);
  }

  public static CommentsListViewModel newInstance(CommentsListInteractor interactor,
      Scheduler uiSchedile, Scheduler computationScheduler, CommentUiMappers commentUiMappers) {
    return new CommentsListViewModel(interactor, uiSchedile, computationScheduler, commentUiMappers);
  }
}
