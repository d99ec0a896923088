/*
 * Assigning state rebuilds the view. NONE fades it out, SINGLE makes the main button report one
 * action, and MULTIPLE turns it into an expanding menu of mini buttons. Every tap ends in
 * selectionListener with the chosen FabAction. The open, close and toggle overrides act only while
 * the state is MULTIPLE.
 */
package com.vallelix.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.vallelix.extensions.ViewUtils
import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.getDrawableCompat
import com.vallelix.extensions.setTintCompat
import com.vallelix.util.NetworkColors
import nl.vallelix.mymolex.R

class ExpandableFab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FloatingActionMenu(context, attrs, defStyleAttr) {

    var selectionListener: ((FabAction) -> Unit)? = null

    /**
     * The initial value is stored without running the setter, so setNewState first runs on the
     * first assignment.
     */
    var state: FabState = FabState.SINGLE(FabAction.DEFAULT)
        set(value) {
            // This runs before the field is updated so that close(false) still sees the old state
            // and collapses a previous MULTIPLE menu.
            setNewState(value)
            field = value
        }

    init {
        // A colour of 0 counts as unset and keeps the menu's own colours; the foreground colour
        // must be non-null here, or the !! throws during construction.
        NetworkColors.getInstance().changedToolbarBgColor.also {
            NetworkColors.getInstance().changedToolbarFgColor!!.also { iconTintColor ->
                if (it != 0) {
                    menuButtonColorNormal = it
                    menuButtonColorPressed = it
                }
                if (iconTintColor != 0) menuIconView.imageTintList = ColorStateList.valueOf(iconTintColor)
            }
        }
    }

    override fun open(animate: Boolean) {
        if (state is FabState.MULTIPLE) {
            super.open(animate)
            // While the menu is expanded, a tap on the menu area outside the buttons collapses it.
            setOnClickListener { close(true) }
        }
    }

    override fun close(animate: Boolean) {
        if (state is FabState.MULTIPLE) {
            // Dropping the listener and clickability stops the collapsed menu area from swallowing
            // touches.
            setOnClickListener(null)
            isClickable = false
            super.close(animate)
        }
    }

    override fun toggle(animate: Boolean) {
        if (state is FabState.MULTIPLE) super.toggle(animate)
    }

    private fun setNewState(state: FabState) {
        close(false)
        // Old buttons and listeners are cleared first, so repeated assignments never stack
        // buttons.
        removeAllMenuButtons()
        setOnMenuButtonClickListener(null)

        when (state) {
            is FabState.NONE -> {
                ViewUtils.fadeOut(this)
            }
            is FabState.SINGLE -> {
                menuIconView.setImageResource(state.action.icon)
                // The tint comes after setImageResource because that call replaces the drawable.
                menuIconView.drawable.setTintCompat(context.getColorCompat(R.color.white))
                setOnMenuButtonClickListener { selectionListener?.invoke(state.action) }
                ViewUtils.fadeIn(this)
            }
            is FabState.MULTIPLE -> {
                menuIconView.setImageResource(R.drawable.fab_add)
                setOnMenuButtonClickListener { toggle(true) }
                state.actions.map { action ->
                    mapActionToFab(action).apply { setOnClickListener { selectionListener?.invoke(action) } }
                }.forEach {
                    addMenuButton(it)
                }
                menuIconView.drawable.setTintCompat(context.getColorCompat(R.color.white))
                ViewUtils.fadeIn(this)
            }
        }
    }

    private fun mapActionToFab(action: FabAction): FloatingActionButton {
        // A null label, as on DEFAULT, becomes an empty label.
        val label = action.label?.let { context.getString(it) } ?: ""
        return buildFab(label, action.icon)
    }

    private fun buildFab(label: String, icon: Int): FloatingActionButton {
        val fab = FloatingActionButton(context)
        fab.labelText = label
        context.getDrawableCompat(icon)?.also {
            it.setTintCompat(context.getColorCompat(R.color.grey_fab_icon))
            fab.setImageDrawable(it)
        }
        fab.buttonSize = FloatingActionButton.SIZE_MINI
        fab.colorNormal = context.getColorCompat(R.color.white)
        fab.colorPressed = context.getColorCompat(R.color.white)
        fab.colorRipple = context.getColorCompat(R.color.ripple_generic)
        return fab
    }
}
