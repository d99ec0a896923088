/*
 * Plain enum of three values, with no data or behavior of its own.
 */
package com.vallelix.usecase

/**
 * Which timeline is watched: the whole network, one group's or one user's.
 */
enum class TimelineType {
    NETWORK,
    GROUP,
    USER
}
