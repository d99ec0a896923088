/*
 * Defines the only UpdateAction, which names the network and the message whose update is loaded.
 */
package com.vallelix.viewmodel.update

import com.vallelix.viewmodel.rx.Action

sealed class UpdateAction : Action {
    /**
     * withTranslation also streams the message's stored translation with the update.
     */
    data class LoadData(val networkEid: String, val messageEid: String, val withTranslation: Boolean) :
        UpdateAction()
}
