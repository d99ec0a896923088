/*
 * Capability of a message or file that has a creation date.
 */
package com.vallelix.model.domain

import java.util.Date

interface HasDateModel : MessageModel {
    val createdDate: Date
}
