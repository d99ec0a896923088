/*
 * Chosen per Environment; environments built from system properties are DEVELOPMENT.
 */
package com.vallelix

/**
 * PRODUCTION runs push in production mode and sends all analytics; DEVELOPMENT skips the
 * production-only analytics events.
 */
enum class EnvironmentType {
    DEVELOPMENT,
    PRODUCTION
}
