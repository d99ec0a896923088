/*
 * A two-valued answer with no separate state for unknown.
 */
package com.vallelix.usecase

/**
 * Whether a feature announcement with content is waiting to be shown.
 */
enum class FeatureAnnouncementAvailability {
    AVAILABLE,
    NOT_AVAILABLE
}
