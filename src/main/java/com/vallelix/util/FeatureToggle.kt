/*
 * Disabled extends FeatureToggle<Nothing>, so with out T it fits every FeatureToggle type.
 */
package com.vallelix.util

/**
 * A value that only exists while its feature is switched on.
 */
sealed class FeatureToggle<out T> {

    data class Enabled<out T>(val value: T) : FeatureToggle<T>()

    object Disabled : FeatureToggle<Nothing>()
}
