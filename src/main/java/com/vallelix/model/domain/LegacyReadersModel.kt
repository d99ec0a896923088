/*
 * Adapts a legacy Message to ReadersModel with its number of readers.
 */
package com.vallelix.model.domain

import com.vallelix.model.Message

class LegacyReadersModel(message: Message) : ReadersModel,
    MessageModel by LegacyMessageModel(message) {
    override val numReaders: Int = message.numReaders
}
