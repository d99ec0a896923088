/*
 * Fills AlertsFragment's presenter field from a provider. injectMembers fetches a presenter on
 * each call and hands it to injectPresenter, which writes the package-visible field directly.
 */
package com.vallelix.ui.fragments;

import com.vallelix.ui.activities.alerts.AlertsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsFragment_MembersInjector implements MembersInjector<AlertsFragment> {
  private final Provider<AlertsPresenter> presenterProvider;

  public AlertsFragment_MembersInjector(Provider<AlertsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlertsFragment> create(
      Provider<AlertsPresenter> presenterProvider) {
    return new AlertsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlertsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AlertsFragment instance, AlertsPresenter presenter) {
    instance.presenter = presenter;
  }
}
