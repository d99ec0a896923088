/*
 * Builds GroupOptionsInteractor objects for the dependency graph. The constructor only stores two
 * providers. Each get() call pulls a Scheduler and a GetGroupOptionsUseCase from them and hands
 * both to newInstance, which calls the interactor's constructor.
 */
package com.vallelix.ui.fragments.options.group;

import com.vallelix.usecase.GetGroupOptionsUseCase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GroupOptionsInteractor_Factory implements Factory<GroupOptionsInteractor> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<GetGroupOptionsUseCase> getGroupOptionsUseCaseProvider;

  public GroupOptionsInteractor_Factory(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<GetGroupOptionsUseCase> getGroupOptionsUseCaseProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.getGroupOptionsUseCaseProvider = getGroupOptionsUseCaseProvider;
  }

  @Override
  public GroupOptionsInteractor get() {
    // Both providers are asked on every call, in argument order, so each call builds a new
    // interactor. Any sharing of the scheduler or use case depends on how those providers are
    // scoped.
    return newInstance(ioSchedulerProvider.get(), getGroupOptionsUseCaseProvider.get());
  }

  public static GroupOptionsInteractor_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<GetGroupOptionsUseCase> getGroupOptionsUseCaseProvider) {
    return new GroupOptionsInteractor_Factory(ioSchedulerProvider, getGroupOptionsUseCaseProvider);
  }

  public static GroupOptionsInteractor newInstance(Scheduler ioScheduler,
      GetGroupOptionsUseCase getGroupOptionsUseCase) {
    return new GroupOptionsInteractor(ioScheduler, getGroupOptionsUseCase);
  }
}
