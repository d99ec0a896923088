/*
 * Dagger factory for Logger, which needs no dependencies, so newInstance() takes no arguments and
 * get() just delegates to it.
 */
package com.vallelix.util;

import dagger.internal.Factory;

public final class Logger_Factory implements Factory<Logger> {
  /**
   * The factory holds no state, so one shared instance serves every create() call, while get()
   * still returns a fresh logger each time.
   */
  private static final Logger_Factory INSTANCE = new Logger_Factory();

  @Override
  public Logger get() {
    return newInstance();
  }

  public static Logger_Factory create() {
    return INSTANCE;
  }

  public static Logger newInstance() {
    return new Logger();
  }
}
