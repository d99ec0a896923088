/*
 * Shows the network's default reminder options as a checkbox list and hands each toggle to its
 * view model. Setup in onViewCreated runs in a fixed order: first the adapter and list, then the
 * view model, whose init starts loading only once per view-model lifetime, and last state
 * observation tied to the view's lifecycle. Each state replaces the rows, hides the progress bar
 * once loaded, and passes any error to ErrorHandler.
 */
package com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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
import com.vallelix.util.argument
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nl.vallelix.mymolex.R

/**
 * The reminders every new event of the network gets; each change is saved at once.
 */
class DefaultEventReminderSettingsFragment : Fragment(), UiStateRender<DefaultEventReminderSettingsState>,
    Observer<DefaultEventReminderSettingsState> {

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    private lateinit var viewModel: DefaultEventReminderSettingsViewModel

    private lateinit var adapter: DelegatableAdapter

    private var networkEid: String by argument()

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that viewModelsFactory is set before any later
        // lifecycle step reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_default_event_reminder_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback reads adapter and viewModel only when a box is tapped, after both are
        // assigned below. The position selects the row whose minutesBefore is sent.
        adapter = DelegatableAdapter().addDelegate(EventReminderDelegate { isChecked, position ->
            val item = adapter.items[position] as EventReminderUiModel
            viewModel.onReminderSelected(item.minutesBefore, isChecked)
        })
        val recyclerView = view.findViewById<RecyclerView>(R.id.eventRemindersRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        // Scoped to this fragment, so after a configuration change the same view model, with its
        // loaded state, comes back.
        viewModel = ViewModelProviders.of(this, viewModelsFactory).get(DefaultEventReminderSettingsViewModel::class.java)
        viewModel.init(networkEid)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // onChanged never touches a dead view.
        viewModel.observeUiState(viewLifecycleOwner, this)
    }

    override fun onChanged(state: DefaultEventReminderSettingsState?) {
        // LiveData may hand over null, and there is nothing to draw then.
        if (state == null) {
            return
        }

        requireView().findViewById<View>(R.id.eventRemindersProgressBar).visibility =
            if (state.isLoaded) View.GONE else View.VISIBLE
        // Every state replaces the whole list; the view holder detaches its listener while
        // re-setting each box, so rebinding reports no toggles.
        adapter.setItems(state.items)

        state.error.get(state)?.let { ErrorHandler.handleError(activity, it) }
    }

    companion object {
        @JvmStatic
        fun newInstance(networkEid: String): DefaultEventReminderSettingsFragment =
            DefaultEventReminderSettingsFragment().apply {
                // The id is stored through the argument delegate; onViewCreated reads it back for
                // init.
                this.networkEid = networkEid
            }
    }
}
