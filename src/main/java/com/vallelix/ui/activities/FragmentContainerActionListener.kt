/*
 * Lets the host drive whichever fragment fills its main container through one contract: show
 * events, a configuration request answered through the receiver the host passes, and forwarded
 * input whose boolean results tell the host whether to handle it itself.
 */
package com.vallelix.ui.activities

import com.vallelix.ui.view.FabAction

/**
 * A fragment shown in the main container. The host tells it when it is shown, when the host's
 * toolbar and FAB need its configuration, and passes on FAB clicks, back presses and key ups.
 */
interface FragmentContainerActionListener {

    /**
     * The fragment becomes the shown one for the first time.
     */
    fun onShown()

    /**
     * The fragment is shown again after another one was.
     */
    fun onReshown()

    fun onUpdateRequired(receiver: ActivityConfigurationReceiver)

    fun onFabClicked(fabAction: FabAction)

    /**
     * True when the fragment consumed the back press.
     */
    fun onBackPressed(): Boolean

    /**
     * True when the fragment consumed the key.
     */
    fun onKeyUp(keyCode: Int): Boolean
}
