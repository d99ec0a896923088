/*
 * Shows the actions available for one group in a bottom sheet. Once the view exists, it wires the
 * list to a delegate adapter, subscribes to the view model's state and asks it to load the options
 * for the stored group and network ids. Each emitted state replaces the whole list. A tap on an
 * option goes to the listener set by the host, and then the sheet closes.
 */
package com.vallelix.ui.fragments.options.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.usecase.GroupOptionType
import com.vallelix.util.argument
import com.vallelix.util.UiUtils

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nl.vallelix.mymolex.R

class GroupOptionsFragment : BottomSheetDialogFragment(), Observer<GroupOptionsState> {
    interface GroupOptionActionListener {
        fun applyGroupAction(type: GroupOptionType)
    }

    private var groupEid: String by argument()
    private var networkEid: String by argument()

    private val groupOptionsAdapter = DelegatableAdapter()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: GroupOptionsViewModel

    /**
     * The host sets this to receive the chosen option type. onDetach clears it, so it must be set
     * again after the fragment is attached anew.
     */
    var listener: GroupOptionActionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_options_group, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(nl.vallelix.vallelix.R.id.groupOptionsList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            setHasFixedSize(true)
            adapter = groupOptionsAdapter
        }

        // The listener is called only if one is set, but the sheet is dismissed either way, so a
        // tap with no listener just closes it.
        groupOptionsAdapter.addDelegate(GroupOptionDelegate {
            listener?.applyGroupAction(it)
            dismiss()
        })

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(GroupOptionsViewModel::class.java)
        // The subscription starts before loadData so the state the load produces reaches
        // onChanged. It is tied to viewLifecycleOwner rather than to the fragment itself.
        viewModel.observeUiState(viewLifecycleOwner, this)
        viewModel.loadData(groupEid, networkEid)
    }

    /**
     * Null states are ignored; any other state replaces the adapter's items with its options.
     */
    override fun onChanged(state: GroupOptionsState?) {
        if (state != null) {
            showOptionList(state.options)
        }
    }

    private fun showOptionList(list: List<GroupOptionUiModel>) = groupOptionsAdapter.setItems(list)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is already set when
        // onViewCreated builds the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        UiUtils.expandBottomSheetFragment(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String = GroupOptionsFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(groupEid: String, networkEid: String) = GroupOptionsFragment().apply {
            this.groupEid = groupEid
            this.networkEid = networkEid
        }
    }
}
