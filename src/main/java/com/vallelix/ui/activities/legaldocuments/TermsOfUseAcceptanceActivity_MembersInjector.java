/*
 * Supplies TermsOfUseAcceptanceActivity with its presenter. create wraps a Provider in this
 * injector, and injectMembers fetches one presenter from it and assigns it to the activity's
 * field.
 */
package com.vallelix.ui.activities.legaldocuments;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of TermsOfUseAcceptanceActivity, one Provider per field; the fields must stay
 * non-private and keep these names.
 */
public final class TermsOfUseAcceptanceActivity_MembersInjector implements MembersInjector<TermsOfUseAcceptanceActivity> {
  private final Provider<TermsOfUsePresenter> presenterProvider;

  public TermsOfUseAcceptanceActivity_MembersInjector(Provider<TermsOfUsePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TermsOfUseAcceptanceActivity> create(Provider<TermsOfUsePresenter> presenterProvider) {
    return new TermsOfUseAcceptanceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TermsOfUseAcceptanceActivity instance) {
    // The activity's onCreate sets the accept listener and calls presenter.bind, so this must
    // already have run. AndroidInjection.inject at the start of the base onCreate comes before
    // both.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TermsOfUseAcceptanceActivity instance, TermsOfUsePresenter presenter) {
    instance.presenter = presenter;
  }
}
