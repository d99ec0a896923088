/*
 * Supplies GroupOptionsMapper instances. It pulls a GroupOptionsStringProvider from the stored
 * provider and passes it to the mapper's constructor through newInstance.
 */
package com.vallelix.ui.fragments.options.group;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupOptionsMapper_Factory implements Factory<GroupOptionsMapper> {
  private final Provider<GroupOptionsStringProvider> groupOptionStringProvider;

  public GroupOptionsMapper_Factory(
      Provider<GroupOptionsStringProvider> groupOptionStringProvider) {
    this.groupOptionStringProvider = groupOptionStringProvider;
  }

  @Override
  public GroupOptionsMapper get() {
    return newInstance(groupOptionStringProvider.get());
  }

  public static GroupOptionsMapper_Factory create(
      Provider<GroupOptionsStringProvider> groupOptionStringProvider) {
    return new GroupOptionsMapper_Factory(groupOptionStringProvider);
  }

  /**
   * Lets callers that already hold a string provider build a mapper directly, with no Provider
   * lookup; get() goes through this same path.
   */
  public static GroupOptionsMapper newInstance(
      GroupOptionsStringProvider groupOptionStringProvider) {
    return new GroupOptionsMapper(groupOptionStringProvider);
  }
}
