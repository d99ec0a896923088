/*
 * Shows a message's options as a list in a bottom sheet and runs the dialogs between a tap and the
 * host's action. A tapped row is remembered in selectedOption and sent to checkOption. Each new
 * state refills the list, and an unhandled event either reports the option through listener and
 * dismisses, or opens a dialog whose confirming path ends in the same report. Injection in
 * onAttach must come before onViewCreated, which builds the view model, subscribes and only then
 * posts the load.
 */
package com.vallelix.ui.fragments.options.message

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.extensions.setVisible
import com.vallelix.ui.view.DateHourPickerLayout
import com.vallelix.usecase.MessageOptionModel
import com.vallelix.usecase.OptionType
import com.vallelix.util.UiUtils
import com.vallelix.util.argument
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nl.vallelix.mymolex.R
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * Bottom sheet listing what the user may do with one message. A picked option is handed to the
 * listener, after a confirmation where the option needs one, and the sheet closes.
 */
class MessageOptionsFragment : BottomSheetDialogFragment(), Observer<MessageOptionsState> {

    /**
     * Implemented by whoever performs message actions; the sheet only reports the user's choice.
     */
    interface ActionsListener {
        /**
         * messageType is the legacy type string the sheet was opened with; chosenDate is the end
         * of a pin, null for other options or a pin without end.
         */
        data class ActionData(
            val messageEid: String,
            val messageType: String,
            val optionType: OptionType,
            val chosenDate: LocalDateTime? = null
        )

        fun applyMessageAction(actionData: ActionData)
    }

    /**
     * Set only in newInstance and read through the argument() delegate; messageType is passed
     * unchanged into ActionData.
     */
    private var messageEid: String by argument()
    private var messageType: String by argument()
    private var networkEid: String by argument()
    /**
     * Kept as an ArrayList; onViewCreated turns it into a set for the load, so duplicate types
     * collapse.
     */
    private var ignoringOptions: ArrayList<OptionType> by argument()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: MessageOptionsViewModel

    private val messageOptionsAdapter = DelegatableAdapter()

    /**
     * The option last picked, kept so that the unpin confirmation can change the pin instead.
     */
    private var selectedOption: MessageOption? = null

    /**
     * Set by whoever opens the sheet and cleared in onDetach. Calls go through ?., so with no
     * listener a choice is simply dropped.
     */
    var listener: ActionsListener? = null

    override fun onAttach(context: Context) {
        // Injects viewModelFactory before anything reads it; onViewCreated needs it to build the
        // view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_options_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(nl.vallelix.vallelix.R.id.messageOptionsList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            adapter = messageOptionsAdapter
        }
        // The handler runs only on a tap, by which time viewModel below has been assigned.
        messageOptionsAdapter.addDelegate(MessageOptionDelegate { option ->
            selectedOption = option
            viewModel.checkOption(option)
        })

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MessageOptionsViewModel::class.java)
        // Subscribes with the view's lifecycle, then posts the load with the ignored types as a
        // set.
        viewModel.observeUiState(viewLifecycleOwner, this)
        viewModel.loadData(messageEid, networkEid, ignoringOptions.toSet())
    }

    override fun onStart() {
        super.onStart()
        UiUtils.expandBottomSheetFragment(view)
    }

    override fun onDetach() {
        // Drops the reference so that nothing is reported after detaching.
        listener = null
        super.onDetach()
    }

    override fun onChanged(state: MessageOptionsState?) {
        if (state == null) return
        // The list is refreshed on every state, even when only the event changed.
        messageOptionsAdapter.setItems(state.options)

        // get hands the event out only once, so a re-delivered state does not reopen a dialog.
        // null means no event is left, and LoadingSucceed is never stored as an event.
        when (val event = state.event.get(state)) {
            is MessageOptionResult.ApplyAction -> applyAction(event.option)
            is MessageOptionResult.Confirmation -> showConfirmation(event.option)
            is MessageOptionResult.RetractConfirmation -> showRetractConfirmation(event.option)
            is MessageOptionResult.PinConfirmation -> showPinDialog(event.option)
            is MessageOptionResult.ReplacePinConfirmation ->
                showReplacePinConfirmation(event.option, event.updateToBeReplacedInfo)
            is MessageOptionResult.ConfigurePinConfirmation -> showPinDialog(event.option)
            is MessageOptionResult.LoadingSucceed, null -> Unit
        }
    }

    /**
     * Every path ends here: the listener gets the message id, the sheet's own messageType string,
     * the option type and any pin end, and then the sheet closes.
     */
    private fun applyAction(option: MessageOptionModel, chosenDate: LocalDateTime? = null) {
        listener?.applyMessageAction(
            ActionsListener.ActionData(option.messageEid, messageType, option.optionType, chosenDate)
        )
        dismiss()
    }

    private fun showConfirmation(option: MessageOptionModel) {
        // Picks the question by option type; for example, DELETE asks the delete question, and a
        // type not listed here, such as LOCK, gets the generic one.
        val message = when (option.optionType) {
            OptionType.DELETE -> R.string.MESSAGE_OPTIONS_DELETE_CONFIRMATION
            OptionType.CANCEL_EVENT -> R.string.MESSAGE_OPTIONS_CANCEL_EVENT_CONFIRMATION
            OptionType.UNPIN -> R.string.MESSAGE_OPTIONS_UNPIN_CONFIRMATION
            OptionType.EDIT -> R.string.MESSAGE_OPTIONS_EDIT_POLL_CONFIRMATION
            else -> R.string.MESSAGE_OPTIONS_CONFIRMATION
        }
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.MESSAGE_OPTIONS_CONFIRM) { _, _ -> applyAction(option) }
            .setNegativeButton(R.string.MESSAGE_OPTIONS_CANCEL, null)
            .apply {
                // A pinned message may also keep its pin with another end instead.
                val selected = selectedOption
                // selectedOption is the row last tapped; when unpinning, the neutral button posts
                // configurePin with it instead. If nothing was tapped in this instance, the button
                // is left out.
                if (option.optionType == OptionType.UNPIN && selected != null) {
                    setNeutralButton(R.string.MESSAGE_OPTIONS_CHANGE_PIN) { _, _ -> viewModel.configurePin(selected) }
                }
            }
            .show()
    }

    private fun showRetractConfirmation(option: MessageOptionModel) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.MESSAGE_OPTIONS_UN_VOTE_CONFIRMATION)
            .setPositiveButton(R.string.MESSAGE_OPTIONS_CONFIRM) { _, _ -> applyAction(option) }
            .setNegativeButton(R.string.MESSAGE_OPTIONS_CANCEL, null)
            .show()
    }

    private fun showReplacePinConfirmation(
        option: MessageOptionModel,
        info: MessageOptionResult.ReplacePinConfirmation.UpdateToBeReplacedInfo
    ) {
        // With no known pinner, the question uses the unknown-pinner text. With a pin end it uses
        // the until wording and shows the end in the device's zone; without one it uses the plain
        // replace wording.
        val pinnerName = info.pinnerName?.fullName ?: getString(R.string.MESSAGE_OPTIONS_UNKNOWN_PINNER)
        val message = info.pinnedUntil
            ?.let { getString(R.string.MESSAGE_OPTIONS_REPLACE_PIN_UNTIL, pinnerName, MessageOptionsStringProvider(requireContext()).formatDateTime(it)) }
            ?: getString(R.string.MESSAGE_OPTIONS_REPLACE_PIN, pinnerName)
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.MESSAGE_OPTIONS_CONFIRM) { _, _ -> showPinDialog(option) }
            .setNegativeButton(R.string.MESSAGE_OPTIONS_CANCEL, null)
            .show()
    }

    /**
     * The picker starts from the option's current pin end, if any; leaving it empty pins without
     * an end.
     */
    private fun showPinDialog(option: MessageOptionModel) {
        val picker = DateHourPickerLayout(requireContext()).apply {
            // The stored end is moved to the device's zone before it is shown: 12:00 UTC on a
            // device two hours ahead appears as 14:00. A missing end passes null.
            updateTime(option.pinnedUntil?.withZoneSameInstant(ZoneId.systemDefault())?.toLocalDateTime())
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.MESSAGE_OPTIONS_PIN)
            .setView(picker)
            .setPositiveButton(R.string.MESSAGE_OPTIONS_PIN) { _, _ ->
                applyAction(option.copy(optionType = OptionType.PIN), picker.chosenDateTime)
            }
            .setNegativeButton(R.string.MESSAGE_OPTIONS_CANCEL, null)
            .show()
    }

    private class MessageOptionDelegate(
        private val clickHandler: (MessageOption) -> Unit
    ) : AdapterDelegate<MessageOption, MessageOptionViewHolder> {
        /**
         * The delegate class's hash code serves as the view type, shared by all option rows.
         */
        override fun getViewType() = MessageOptionDelegate::class.java.hashCode()

        override fun isForViewType(item: Any, position: Int) = item is MessageOption

        override fun onCreateViewHolder(parent: ViewGroup) = MessageOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_message_option, parent, false),
            clickHandler
        )

        override fun onBindViewHolder(item: MessageOption, holder: MessageOptionViewHolder) = holder.bindTo(item)
    }

    /**
     * Binds a row the same way GroupOptionViewHolder does; the click listener is set once and
     * reads the item bound last.
     */
    private class MessageOptionViewHolder(
        itemView: View,
        clickHandler: (MessageOption) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        private lateinit var item: MessageOption

        init {
            itemView.setOnClickListener { clickHandler(item) }
        }

        fun bindTo(item: MessageOption) {
            this.item = item
            itemView.findViewById<ImageView>(nl.vallelix.vallelix.R.id.messageOptionIcon).setImageResource(item.icon)
            itemView.findViewById<TextView>(nl.vallelix.vallelix.R.id.messageOptionTitle).text = item.title
            itemView.findViewById<TextView>(nl.vallelix.vallelix.R.id.messageOptionDescription).apply {
                text = item.description
                // A null or empty description hides its line, as for an unpin row without an end.
                setVisible(!item.description.isNullOrEmpty())
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = MessageOptionsFragment::class.java.simpleName

        /**
         * ignoringOptions are left out of the sheet even where they apply.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            messageEid: String,
            messageType: String,
            networkEid: String,
            ignoringOptions: List<OptionType> = emptyList()
        ) = MessageOptionsFragment().apply {
            this.messageEid = messageEid
            this.messageType = messageType
            this.networkEid = networkEid
            this.ignoringOptions = ArrayList(ignoringOptions)
        }
    }
}
