/*
 * A single callback through which the host activity receives each ActivityConfiguration to apply.
 */
package com.vallelix.ui.activities

/**
 * Implemented by an activity that hosts FragmentContainerActionListener fragments: the shown
 * fragment hands it the toolbar title, elevation, FAB and up button it wants.
 */
interface ActivityConfigurationReceiver {

    fun update(configuration: ActivityConfiguration)
}
