/*
 * Builds LoadDefaultRecipientUseCase instances for Dagger from four providers: a
 * MembershipsService, a GetNetworkUseCase, a GetUserUseCase and an RxJava Scheduler. The
 * constructor only stores the providers. Each get() call pulls one value from every provider and
 * passes them to a new use case. newInstance skips the providers for callers that already hold the
 * four values.
 */
package com.vallelix.usecase;

import com.vallelix.service.MembershipsService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoadDefaultRecipientUseCase_Factory implements Factory<LoadDefaultRecipientUseCase> {
  /**
   * Kept as a provider rather than resolved at once, so nothing is obtained from it until get()
   * runs.
   */
  private final Provider<MembershipsService> membershipServiceProvider;

  private final Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public LoadDefaultRecipientUseCase_Factory(
      Provider<MembershipsService> membershipServiceProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.membershipServiceProvider = membershipServiceProvider;
    this.getNetworkUseCaseProvider = getNetworkUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Returns a fresh use case on every call. Java evaluates the four provider calls left to right,
   * so if one throws, the later providers are not asked and nothing is built.
   */
  @Override
  public LoadDefaultRecipientUseCase get() {
    return new LoadDefaultRecipientUseCase(membershipServiceProvider.get(), getNetworkUseCaseProvider.get(), userUseCaseProvider.get(), ioSchedulerProvider.get());
  }

  public static LoadDefaultRecipientUseCase_Factory create(
      Provider<MembershipsService> membershipServiceProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new LoadDefaultRecipientUseCase_Factory(membershipServiceProvider, getNetworkUseCaseProvider, userUseCaseProvider, ioSchedulerProvider);
  }

  public static LoadDefaultRecipientUseCase newInstance(MembershipsService membershipService,
      GetNetworkUseCase getNetworkUseCase, GetUserUseCase userUseCase, Scheduler ioScheduler) {
    return new LoadDefaultRecipientUseCase(membershipService, getNetworkUseCase, userUseCase, ioScheduler);
  }
}
