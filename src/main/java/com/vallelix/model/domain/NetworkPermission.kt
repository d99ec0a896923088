/*
 * Network-level permission names, looked up in the network's permission string.
 */
package com.vallelix.model.domain

/**
 * Permissions the network grants the current user, as named in the network's permission string.
 */
enum class NetworkPermission(val permission: String) {
    PIN_UPDATE("pin_message")
}
