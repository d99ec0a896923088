/*
 * Covers the whole screen with a dialog painted in the toolbar colours from NetworkColors, showing
 * the network name passed to getInstance. The name is kept in the fragment arguments, so it is
 * there again when the dialog is recreated.
 */
package com.vallelix.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.vallelix.util.NetworkColors
import com.vallelix.util.argument
import nl.vallelix.mymolex.R

/**
 * A full-screen cover in the network's colours, showing only the network's name. It is shown
 * under a dialog that must be answered first (the terms of use), so the content behind stays
 * hidden until the host dismisses it.
 */
class ContentHiderDialogFragment : DialogFragment() {

    private var networkName: String by argument()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built; this theme gives a plain
        // dialog without a title or an action bar.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_fragment_content_hider, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val colors = NetworkColors.getInstance()
        view.setBackgroundColor(colors.toolbarBgColor)
        view.findViewById<TextView>(nl.vallelix.vallelix.R.id.contentHiderNetworkName).apply {
            text = networkName
            setTextColor(colors.toolbarFgColor)
        }
    }

    override fun onStart() {
        super.onStart()
        // Done after super.onStart, once the dialog is shown and has its window; without it the
        // dialog keeps its default size instead of filling the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        /**
         * The class's simple name, for use as a fragment tag.
         */
        @JvmField
        val TAG: String = ContentHiderDialogFragment::class.java.simpleName

        @JvmStatic
        fun getInstance(networkName: String) = ContentHiderDialogFragment().apply {
            this.networkName = networkName
        }
    }
}
