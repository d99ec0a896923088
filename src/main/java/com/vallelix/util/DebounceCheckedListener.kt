/*
 * Passes each checked-state change of a compound button to the debouncer, ignoring which button
 * sent it.
 */
package com.vallelix.util

import android.widget.CompoundButton
import com.vallelix.ui.view.Debouncer

class DebounceCheckedListener(val debouncer: Debouncer<Boolean?>) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(switch: CompoundButton?, isChecked: Boolean) {
        debouncer.debounce(isChecked)
    }
}
