/*
 * Adds a message's RestrictableModel.State to Message for restriction checks.
 */
package com.vallelix.ui.models

import com.vallelix.model.domain.RestrictableModel

interface Restrictable : Message {
    val restrictionState: RestrictableModel.State
}
