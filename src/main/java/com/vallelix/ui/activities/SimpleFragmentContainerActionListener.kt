/*
 * Implementers inherit these bodies and override only the callbacks they need: onShown, onReshown
 * and onFabClicked run nothing, and both Boolean callbacks always answer false.
 */
package com.vallelix.ui.activities

import com.vallelix.ui.view.FabAction

/**
 * A FragmentContainerActionListener for fragments that only configure the host: the other
 * callbacks do nothing and consume nothing.
 */
interface SimpleFragmentContainerActionListener : FragmentContainerActionListener {

    override fun onShown() {}

    override fun onReshown() {}

    override fun onFabClicked(fabAction: FabAction) {}

    override fun onBackPressed(): Boolean = false

    override fun onKeyUp(keyCode: Int): Boolean = false
}
