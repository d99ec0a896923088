/*
 * Supplies PrivacyStatementActivity with its presenter. create wraps a Provider in this injector,
 * and injectMembers fetches one presenter from it and assigns it to the activity's field.
 */
package com.vallelix.ui.activities.legaldocuments;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of PrivacyStatementActivity, one Provider per field; the fields must stay
 * non-private and keep these names.
 */
public final class PrivacyStatementActivity_MembersInjector implements MembersInjector<PrivacyStatementActivity> {
  private final Provider<PrivacyStatementPresenter> presenterProvider;

  public PrivacyStatementActivity_MembersInjector(Provider<PrivacyStatementPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrivacyStatementActivity> create(Provider<PrivacyStatementPresenter> presenterProvider) {
    return new PrivacyStatementActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PrivacyStatementActivity instance) {
    // PrivacyStatementActivity calls presenter.bind in its onCreate, so this must already have
    // run. AndroidInjection.inject at the start of the base onCreate comes before that call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PrivacyStatementActivity instance, PrivacyStatementPresenter presenter) {
    instance.presenter = presenter;
  }
}
