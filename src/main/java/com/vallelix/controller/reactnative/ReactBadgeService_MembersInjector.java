/*
 * Lets Dagger set ReactBadgeService's field. injectMembers takes one BadgeService from its
 * provider and assigns it to the instance's package-visible field. The static injectBadgeService
 * does the same for a value the caller already has.
 */
package com.vallelix.controller.reactnative;

import com.vallelix.service.BadgeService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ReactBadgeService's BadgeService; its constructor asks the app component for it.
 */
public final class ReactBadgeService_MembersInjector implements MembersInjector<ReactBadgeService> {
  private final Provider<BadgeService> badgeServiceProvider;

  public ReactBadgeService_MembersInjector(Provider<BadgeService> badgeServiceProvider) {
    this.badgeServiceProvider = badgeServiceProvider;
  }

  public static MembersInjector<ReactBadgeService> create(Provider<BadgeService> badgeServiceProvider) {
    return new ReactBadgeService_MembersInjector(badgeServiceProvider);
  }

  @Override
  public void injectMembers(ReactBadgeService instance) {
    // get() runs afresh on each injection, and the provider's scope decides whether instances
    // repeat.
    injectBadgeService(instance, badgeServiceProvider.get());
  }

  public static void injectBadgeService(ReactBadgeService instance, BadgeService badgeService) {
    instance.badgeService = badgeService;
  }
}
