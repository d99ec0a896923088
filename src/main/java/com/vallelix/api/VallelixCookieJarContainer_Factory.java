/*
 * Supplies VallelixCookieJarContainer objects through Dagger's Factory interface. The factory
 * holds no state, so create always returns one shared instance, while get and newInstance each
 * build a new container on every call.
 */
package com.vallelix.api;

import dagger.internal.Factory;

public final class VallelixCookieJarContainer_Factory implements Factory<VallelixCookieJarContainer> {
  private static final VallelixCookieJarContainer_Factory INSTANCE = new VallelixCookieJarContainer_Factory();

  @Override
  public VallelixCookieJarContainer get() {
    return new VallelixCookieJarContainer();
  }

  public static VallelixCookieJarContainer_Factory create() {
    return INSTANCE;
  }

  public static VallelixCookieJarContainer newInstance() {
    return new VallelixCookieJarContainer();
  }
}
