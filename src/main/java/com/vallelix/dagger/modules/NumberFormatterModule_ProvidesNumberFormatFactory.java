/*
 * Hands out NumberFormat instances by calling NumberFormatterModule.providesNumberFormat through a
 * static helper that rejects a null result.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.NumberFormat;

/**
 * Each get() makes a new NumberFormat (NumberFormat is not thread-safe, so none is shared).
 */
public final class NumberFormatterModule_ProvidesNumberFormatFactory implements Factory<NumberFormat> {
  private final NumberFormatterModule module;

  public NumberFormatterModule_ProvidesNumberFormatFactory(NumberFormatterModule module) {
    this.module = module;
  }

  @Override
  public NumberFormat get() {
    // Delegates to the static helper, so injection through get() and direct static calls both pass
    // the same null check.
    return providesNumberFormat(module);
  }

  public static NumberFormatterModule_ProvidesNumberFormatFactory create(NumberFormatterModule module) {
    return new NumberFormatterModule_ProvidesNumberFormatFactory(module);
  }

  public static NumberFormat providesNumberFormat(NumberFormatterModule instance) {
    // Fails with a NullPointerException carrying this message if the module ever returns null.
    return Preconditions.checkNotNull(instance.providesNumberFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
