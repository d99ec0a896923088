/*
 * Dagger factory for PermissionUtil, which has no dependencies. create() always hands out the
 * single static factory, and each get() returns a new PermissionUtil.
 */
package com.vallelix.util;

import dagger.internal.Factory;

public final class PermissionUtil_Factory implements Factory<PermissionUtil> {
  private static final PermissionUtil_Factory INSTANCE = new PermissionUtil_Factory();

  @Override
  public PermissionUtil get() {
    return newInstance();
  }

  public static PermissionUtil_Factory create() {
    return INSTANCE;
  }

  public static PermissionUtil newInstance() {
    return new PermissionUtil();
  }
}
