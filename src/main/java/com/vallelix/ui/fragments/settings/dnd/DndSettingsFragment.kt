/*
 * Shows the Do Not Disturb settings for one network and sends the user's changes to an
 * activity-scoped DndViewModel. On start it asks for the locally stored settings. Each
 * DndUiState.Content then redraws two checkboxes, the visibility of the schedule block and the
 * start and end time labels. Checkbox toggles and time picks go back to the view model, and its
 * events drive snackbars, error handling and time pickers. The time labels also hold the chosen
 * schedule, because sendScheduleDates parses their text back into LocalTime values.
 */
package com.vallelix.ui.fragments.settings.dnd

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.format
import com.vallelix.extensions.formatTime
import com.vallelix.extensions.toLocalTime
import com.vallelix.extensions.ViewUtils
import com.vallelix.model.Dnd
import com.vallelix.ui.activities.settings.notification.TitleListener
import com.vallelix.ui.event.EventObserver
import com.vallelix.ui.fragments.settings.notification.DataLoadingListener
import com.vallelix.util.NetworkColors

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nl.vallelix.vallelix.R

import org.threeten.bp.LocalTime

class DndSettingsFragment : Fragment(), CompoundButton.OnCheckedChangeListener,
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var dndViewModel: DndViewModel

    private var titleListener: TitleListener? = null
    private var dataLoadingListener: DataLoadingListener? = null

    /**
     * Loading leaves the screen unchanged, while Content redraws every control from the given Dnd.
     */
    private val dndUiObserver = Observer<DndUiState> { state ->
        when (state) {
            is DndUiState.Loading -> {
            }
            is DndUiState.Content -> {
                fillContent(state.dnd)
            }
        }
    }

    /**
     * Each event kind maps to one UI action, and the time picker events carry the current Dnd so
     * the picker opens at the stored time.
     */
    private val dndEventObserver = EventObserver<DndEvents> { event ->
        when (event) {
            is DndEvents.Info -> {
                showSnackbar(event.message)
            }
            is DndEvents.Error -> {
                ErrorHandler.handleError(activity, event.throwable)
            }
            is DndEvents.TimePickerStartTime -> {
                showTimePickerForStart(event.dnd)
            }
            is DndEvents.TimePickerEndTime -> {
                showTimePickerForEnd(event.dnd)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(networkEid: String): DndSettingsFragment {
            return DndSettingsFragment().apply {
                val args = Bundle()
                args.putString("NETWORK_EID", networkEid)
                arguments = args
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs first so that viewModelFactory is set before onActivityCreated uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // The host may implement either listener or neither, so each call on them uses a safe
        // call.
        if (context is DataLoadingListener) {
            dataLoadingListener = context
        }
        if (context is TitleListener) {
            titleListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_settings_dnd, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val color = NetworkColors.getInstance().toolbarBgColor
        // Both checkboxes are tinted with the network's toolbar colour, and the tint is applied
        // again after each render and toggle.
        ViewUtils.setDrawableColorFilter(requireView().findViewById<CheckBox>(R.id.dndSettingsDndCheckbox), color)
        ViewUtils.setDrawableColorFilter(requireView().findViewById<CheckBox>(R.id.dndScheduledCheckbox), color)
        titleListener?.updateTitle(getString(R.string.SETTINGS_NOTIFICATIONS_ITEM_DND_TITLE))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the activity, so any fragment of the same activity that asks
        // for DndViewModel gets this instance.
        dndViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(DndViewModel::class.java)
        val networkEid = arguments?.getString("NETWORK_EID") ?: throw Exception("network eid cannot be null")
        dndViewModel.init(networkEid)
        // Startup loads the local copy, while a swipe refresh asks for the remote one.
        dndViewModel.requestLocalDnd()

        with(dndViewModel) {
            observeUiState(viewLifecycleOwner, dndUiObserver)
            observeEvents(viewLifecycleOwner, dndEventObserver)
            // The view model observes this fragment's lifecycle until onDetach removes it.
            lifecycle.addObserver(this)
        }
    }

    override fun onDetach() {
        lifecycle.removeObserver(dndViewModel)
        dataLoadingListener = null
        titleListener = null
        super.onDetach()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Listeners are attached here, after the checkbox states are restored, so restoring them
        // does not call onCheckedChanged and send updates.
        requireView().findViewById<CheckBox>(R.id.dndSettingsDndCheckbox).setOnCheckedChangeListener(this)
        requireView().findViewById<CheckBox>(R.id.dndScheduledCheckbox).setOnCheckedChangeListener(this)
        requireView().findViewById<View>(R.id.dndSettingsStartTimeContainer)
            .setOnClickListener { dndViewModel.onStartTimeClicked() }
        requireView().findViewById<View>(R.id.dndSettingsEndTimeContainer)
            .setOnClickListener { dndViewModel.onEndTimeClicked() }
    }

    override fun onRefresh() {
        dndViewModel.requestRemoteDnd()
    }

    private fun fillContent(dnd: Dnd) {
        val dndSettingsDndCheckbox = requireView().findViewById(R.id.dndSettingsDndCheckbox) as CheckBox
        setCheckboxSilently(dndSettingsDndCheckbox, dnd.dndEnabled)

        val scheduledEnabled = dnd.scheduleEnabled
        val dndSettingsScheduledCheckbox = requireView().findViewById(R.id.dndScheduledCheckbox) as CheckBox
        setCheckboxSilently(dndSettingsScheduledCheckbox, scheduledEnabled)

        val dndSettingsScheduledTimeContainer = requireView().findViewById(R.id.dndSettingsScheduledTimeContainer)
                as LinearLayout
        // INVISIBLE keeps the block's space in the layout, so the screen does not shift when
        // scheduling is toggled.
        dndSettingsScheduledTimeContainer.visibility = if (scheduledEnabled) View.VISIBLE else View.INVISIBLE

        // The same 24-hour flag must be used later by sendScheduleDates to parse these labels,
        // otherwise formatting and parsing would disagree.
        val is24HourFormat = DateFormat.is24HourFormat(requireContext())

        requireView().findViewById<TextView>(R.id.dndSettingsStartTimeTextView).text =
            dnd.start.format(is24HourFormat)

        requireView().findViewById<TextView>(R.id.dndSettingsEndTimeTextView).text =
            dnd.end.format(is24HourFormat)
        // The host is told that loading finished after every render, not only the first one.
        dataLoadingListener?.onDataLoaded()
    }

    private fun showSnackbar(message: String) {
        // The snackbar attaches to the window's content view, and nothing happens if the view is
        // already gone.
        view?.rootView?.findViewById<View>(android.R.id.content)?.let { rootView ->
            Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * The listener is removed while the value is set, so a redraw is not treated as a user toggle
     * and sent back to the view model.
     */
    private fun setCheckboxSilently(checkBox: CheckBox, newValue: Boolean) {
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = newValue
        checkBox.setOnCheckedChangeListener(this)
        ViewUtils.setDrawableColorFilter(checkBox, NetworkColors.getInstance().toolbarBgColor)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The schedule box sends the current label times with the new flag, and the main box sends
        // the on or off status together with the clock format.
        when (buttonView.id) {
            R.id.dndScheduledCheckbox -> {
                sendScheduleDates(isChecked)
            }
            R.id.dndSettingsDndCheckbox -> {
                dndViewModel.setDndStatus(
                    isChecked,
                    DateFormat.is24HourFormat(requireContext())
                )
            }
        }
        val color = NetworkColors.getInstance().toolbarBgColor
        ViewUtils.setDrawableColorFilter(buttonView, color)
    }

    private fun showTimePickerForStart(dnd: Dnd) {
        val dndSettingsStartTextView = requireView().findViewById<TextView>(R.id.dndSettingsStartTimeTextView)
        showTimePicker(
            dndSettingsStartTextView,
            dnd.start.hour,
            dnd.start.minute
        )
    }

    private fun showTimePickerForEnd(dnd: Dnd) {
        val dndSettingsEndTextView = requireView().findViewById<TextView>(R.id.dndSettingsEndTimeTextView)
        showTimePicker(
            dndSettingsEndTextView,
            dnd.end.hour,
            dnd.end.minute
        )
    }

    /**
     * A null hour or minute opens the picker at 0, so both null gives midnight.
     */
    private fun showTimePicker(timeTextView: TextView, hourOfDay: Int?, minute: Int?) {
        TimePickerDialog(
            context, R.style.DatePickerTheme,
            { _: TimePicker?, hour: Int, min: Int -> onTimeSet(timeTextView, hour, min) },
            hourOfDay ?: 0,
            minute ?: 0,
            DateFormat.is24HourFormat(requireContext())
        ).show()
    }

    /**
     * The label is written before sendScheduleDates reads both labels back, and picking a time
     * always sends the schedule as enabled.
     */
    private fun onTimeSet(view: TextView, hourOfDay: Int, minute: Int) {
        val time = LocalTime.of(hourOfDay, minute)
        view.text = time
            .getCorrectedTime(view)
            .formatTime(DateFormat.is24HourFormat(requireContext()))
        sendScheduleDates(true)
    }

    // Keeps start and end from being set to the same time.
    private fun LocalTime.getCorrectedTime(view: TextView): LocalTime {
        // Which label is being set is found by comparing view identity, and the comparison uses
        // the view model's stored Dnd rather than the other label's text. For example, with end at
        // 22:00, picking 22:00 as start gives 21:59. With start at 08:00, picking 08:00 as end
        // gives 08:01. LocalTime wraps around, so a start of 00:00 against that end becomes 23:59.
        return when {
            view == requireView().findViewById<TextView>(R.id.dndSettingsStartTimeTextView) && this == dndViewModel.dnd.end ->
                this.minusMinutes(1)
            view == requireView().findViewById<TextView>(R.id.dndSettingsEndTimeTextView) && this == dndViewModel.dnd.start ->
                this.plusMinutes(1)
            else -> this
        }
    }

    /**
     * Both times are rebuilt from the label text with the current 24-hour setting, so the labels
     * must hold text that toLocalTime can parse.
     */
    private fun sendScheduleDates(isChecked: Boolean) {
        val is24HourFormat = DateFormat.is24HourFormat(requireContext())
        val dndSettingsStartTime = requireView().findViewById<TextView>(R.id.dndSettingsStartTimeTextView)
            .text
            .toString()
        val dndSettingsEndTime = requireView().findViewById<TextView>(R.id.dndSettingsEndTimeTextView)
            .text
            .toString()

        dndViewModel.setDndSchedule(
            isChecked,
            dndSettingsStartTime.toLocalTime(is24HourFormat),
            dndSettingsEndTime.toLocalTime(is24HourFormat)
        )
    }
}
