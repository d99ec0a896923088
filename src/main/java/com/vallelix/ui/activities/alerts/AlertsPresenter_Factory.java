/*
 * Builds AlertsPresenter instances for Dagger dependency injection from providers of its five use
 * cases. Each get call asks every provider for an instance and constructs a new presenter, so
 * whether presenters share use cases depends on how those providers are scoped. create wraps
 * providers in a factory, and newInstance builds a presenter straight from use cases the caller
 * already holds.
 */
package com.vallelix.ui.activities.alerts;

import com.vallelix.usecase.GetAlertsUseCase;
import com.vallelix.usecase.JoinGroupUseCase;
import com.vallelix.usecase.LeaveGroupUseCase;
import com.vallelix.usecase.MarkAlertReadUseCase;
import com.vallelix.usecase.MarkAlertsReadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertsPresenter_Factory implements Factory<AlertsPresenter> {
  private final Provider<JoinGroupUseCase> joinGroupUseCaseProvider;

  private final Provider<LeaveGroupUseCase> leaveGroupUseCaseProvider;

  private final Provider<GetAlertsUseCase> getAlertsUseCaseProvider;

  private final Provider<MarkAlertsReadUseCase> markAlertsReadUseCaseProvider;

  private final Provider<MarkAlertReadUseCase> markAlertReadUseCaseProvider;

  public AlertsPresenter_Factory(Provider<JoinGroupUseCase> joinGroupUseCaseProvider,
      Provider<LeaveGroupUseCase> leaveGroupUseCaseProvider,
      Provider<GetAlertsUseCase> getAlertsUseCaseProvider,
      Provider<MarkAlertsReadUseCase> markAlertsReadUseCaseProvider,
      Provider<MarkAlertReadUseCase> markAlertReadUseCaseProvider) {
    this.joinGroupUseCaseProvider = joinGroupUseCaseProvider;
    this.leaveGroupUseCaseProvider = leaveGroupUseCaseProvider;
    this.getAlertsUseCaseProvider = getAlertsUseCaseProvider;
    this.markAlertsReadUseCaseProvider = markAlertsReadUseCaseProvider;
    this.markAlertReadUseCaseProvider = markAlertReadUseCaseProvider;
  }

  @Override
  public AlertsPresenter get() {
    // Providers are read in constructor parameter order, each once per call; each call returns a
    // new presenter with its own empty alert list and paging state.
    return new AlertsPresenter(joinGroupUseCaseProvider.get(), leaveGroupUseCaseProvider.get(), getAlertsUseCaseProvider.get(), markAlertsReadUseCaseProvider.get(), markAlertReadUseCaseProvider.get());
  }

  /**
   * Only stores the providers; no use case is requested until get runs.
   */
  public static AlertsPresenter_Factory create(Provider<JoinGroupUseCase> joinGroupUseCaseProvider, Provider<LeaveGroupUseCase> leaveGroupUseCaseProvider, Provider<GetAlertsUseCase> getAlertsUseCaseProvider, Provider<MarkAlertsReadUseCase> markAlertsReadUseCaseProvider, Provider<MarkAlertReadUseCase> markAlertReadUseCaseProvider) {
    return new AlertsPresenter_Factory(joinGroupUseCaseProvider, leaveGroupUseCaseProvider, getAlertsUseCaseProvider, markAlertsReadUseCaseProvider, markAlertReadUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely, so no injection lookup happens for this instance.
   */
  public static AlertsPresenter newInstance(JoinGroupUseCase joinGroupUseCase, LeaveGroupUseCase leaveGroupUseCase, GetAlertsUseCase getAlertsUseCase, MarkAlertsReadUseCase markAlertsReadUseCase, MarkAlertReadUseCase markAlertReadUseCase) {
    return new AlertsPresenter(joinGroupUseCase, leaveGroupUseCase, getAlertsUseCase, markAlertsReadUseCase, markAlertReadUseCase);
  }
}
