/*
 * Capability of a message that counts how many have read it.
 */
package com.vallelix.model.domain

interface ReadersModel : MessageModel {
    val numReaders: Int
}
