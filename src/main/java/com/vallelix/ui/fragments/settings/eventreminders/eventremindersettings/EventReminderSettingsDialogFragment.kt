/*
 * Shows one event's reminder options as checkboxes, with Save and Cancel buttons tinted in the
 * network's button color. Toggles go to the view model and Save asks it to store the selection,
 * while Cancel only dismisses and posts nothing. Rendering replaces the rows on every state,
 * passes errors to ErrorHandler, and reacts to a success message by notifying listener and
 * closing.
 */
package com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.error.ErrorHandler
import com.vallelix.ui.fragments.settings.eventreminders.EventReminderDelegate
import com.vallelix.ui.fragments.settings.eventreminders.EventReminderUiModel
import com.vallelix.ui.state.UiStateRender
import com.vallelix.util.NetworkColors
import com.vallelix.util.argument
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nl.vallelix.mymolex.R

/**
 * Lets the user pick the reminders of one event. The choice is kept locally until Save; a
 * successful save is reported to listener and closes the dialog.
 */
class EventReminderSettingsDialogFragment : DialogFragment(), UiStateRender<EventReminderSettingsState>,
    Observer<EventReminderSettingsState> {

    /**
     * Told when the reminders were saved, with the message to show.
     */
    interface Listener {
        /**
         * Called from onChanged just before the dialog dismisses itself.
         */
        fun onEventReminderSetSuccess(message: String)
    }

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    /**
     * Not kept across recreation; the host sets it again when it shows the dialog.
     */
    var listener: Listener? = null

    private lateinit var viewModel: EventReminderSettingsViewModel

    private lateinit var adapter: DelegatableAdapter

    private var networkEid: String by argument()
    private var eventEid: String by argument()

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so the factory is ready before any later lifecycle step
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_event_reminder_settings_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // adapter and viewModel are read when a box is tapped, after both are assigned further
        // down; the tapped row's minutesBefore is what gets sent.
        adapter = DelegatableAdapter().addDelegate(EventReminderDelegate { isChecked, position ->
            val item = adapter.items[position] as EventReminderUiModel
            viewModel.onReminderSelected(item.minutesBefore, isChecked)
        })
        val recyclerView = view.findViewById<RecyclerView>(R.id.eventReminderDialogRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        val saveButton = view.findViewById<Button>(R.id.eventReminderDialogSaveButton)
        val cancelButton = view.findViewById<Button>(R.id.eventReminderDialogCancelButton)
        saveButton.setTextColor(NetworkColors.getInstance().networkButtonColor)
        cancelButton.setTextColor(NetworkColors.getInstance().networkButtonColor)
        // Save only posts the action. The dialog stays open until a success message arrives in
        // onChanged.
        saveButton.setOnClickListener { viewModel.saveReminders() }
        cancelButton.setOnClickListener { dismiss() }

        // Fragment-scoped, so a rotation reuses this view model, and the guard in init keeps it
        // from loading again.
        viewModel = ViewModelProviders.of(this, viewModelsFactory).get(EventReminderSettingsViewModel::class.java)
        viewModel.init(networkEid, eventEid)
        viewModel.observeUiState(viewLifecycleOwner, this)
    }

    override fun onChanged(state: EventReminderSettingsState?) {
        if (state == null) {
            return
        }

        adapter.setItems(state.items)

        state.error.get(state)?.let { ErrorHandler.handleError(activity, it) }
        // Only SetEventReminderSuccess fills savedMessage. With no listener attached the message
        // goes unshown, but the dialog still closes.
        state.savedMessage.get(state)?.let { message ->
            listener?.onEventReminderSetSuccess(message)
            dismiss()
        }
    }

    companion object {
        const val TAG = "EventReminderSettingsDialogFragment"

        @JvmStatic
        fun newInstance(networkEid: String, eventEid: String): EventReminderSettingsDialogFragment =
            EventReminderSettingsDialogFragment().apply {
                this.networkEid = networkEid
                // Both ids pass through the argument delegate before the dialog is shown;
                // onViewCreated hands them to init.
                this.eventEid = eventEid
            }
    }
}
