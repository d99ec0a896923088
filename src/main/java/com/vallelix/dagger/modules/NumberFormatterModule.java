/*
 * Supplies a NumberFormat for the default locale; for example, 12345 prints as 12,345 under an
 * English locale.
 */
package com.vallelix.dagger.modules;

import java.text.NumberFormat;

import dagger.Module;
import dagger.Provides;

/**
 * Formats counts shown to the user (people, members, readers) with the grouping of the user's
 * locale.
 */
@Module
public class NumberFormatterModule {

    @Provides
    public NumberFormat providesNumberFormat() {
        // A new instance every time: NumberFormat is not thread-safe. The default locale is read
        // at provision time.
        return NumberFormat.getInstance();
    }
}
