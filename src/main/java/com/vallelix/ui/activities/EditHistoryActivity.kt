/*
 * Lists the stored versions of one message, picked by the network and message ids passed as intent
 * extras. onCreate wires injection, toolbar and list, then gets the EditHistoryViewModel, observes
 * it and starts the first load; pull-to-refresh repeats that same load. Each EditHistoryState
 * delivered to onChanged drives the refresh spinner, the empty-error text and the adapter's list,
 * and an error read from the state goes to ErrorHandler. The inner adapter and view holder draw
 * each version with the header, avatar, body and attachment renderers plus a label and a date.
 */
package com.vallelix.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelix.controller.adapter.delegates.renderers.AttachmentRenderer
import com.vallelix.controller.adapter.delegates.renderers.AvatarRenderer
import com.vallelix.controller.adapter.delegates.renderers.BodyRenderer
import com.vallelix.controller.adapter.delegates.renderers.TileHeaderRenderer
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.EditHistoryUiModel
import com.vallelix.util.UiUtils
import com.vallelix.viewmodel.edithistory.EditHistoryState
import com.vallelix.viewmodel.edithistory.EditHistoryViewModel

import dagger.android.AndroidInjection

import java.text.DateFormat

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_edit_history.*

import nl.vallelix.mymolex.R

/**
 * Shows every stored version of one message, newest first as the view model orders them.
 */
class EditHistoryActivity : AppCompatActivity(), Observer<EditHistoryState> {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: EditHistoryViewModel
    private lateinit var networkEid: String
    private lateinit var messageEid: String
    private val adapter = EditHistoryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate puts viewModelFactory in place before the view model is
        // fetched further down.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setContentView(R.layout.activity_edit_history)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.EDIT_HISTORY_TITLE)
        }
        UiUtils.updateToolbarBgColors(toolbar)

        // Both extras are required; getIntent always puts them, and !! throws NullPointerException
        // if the activity is started without them.
        networkEid = intent.getStringExtra(NETWORK_EID)!!
        messageEid = intent.getStringExtra(MESSAGE_EID)!!

        editHistoryRecyclerView.layoutManager = LinearLayoutManager(this)
        editHistoryRecyclerView.adapter = adapter
        // The listener reads viewModel only when a refresh fires, which is after the assignment
        // below, so the late initialisation is fine here.
        editHistorySwipeRefreshLayout.setOnRefreshListener { viewModel.loadData(networkEid, messageEid) }

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(EditHistoryViewModel::class.java)
        viewModel.observeUiState(this, this)
        // The load runs on every onCreate, including after recreation, even when
        // ViewModelProviders hands back a view model that survived it.
        viewModel.loadData(networkEid, messageEid)
    }

    override fun onChanged(state: EditHistoryState?) {
        state ?: return
        editHistorySwipeRefreshLayout.isRefreshing = state.isLoading
        // The error text shows only when loading failed and there is nothing to list; for example
        // isError with three versions already loaded keeps the text hidden and leaves reporting to
        // ErrorHandler.
        editHistoryErrorTextView.setVisible(state.isError && state.messages.isEmpty())
        adapter.items = state.messages
        // The error is read through get(state) rather than as a plain field; only a non-null
        // result reaches ErrorHandler, after the list has already been updated.
        state.error.get(state)?.let { ErrorHandler.handleError(this, it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private inner class EditHistoryAdapter : RecyclerView.Adapter<EditHistoryViewHolder>() {
        /**
         * Setting the list redraws every row through notifyDataSetChanged; there is no diffing, so
         * each state delivery rebinds all rows even when they are unchanged.
         */
        var items: List<EditHistoryUiModel> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            EditHistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_edit_history, parent, false))

        override fun onBindViewHolder(holder: EditHistoryViewHolder, position: Int) = holder.bind(items[position])

        override fun getItemCount() = items.size
    }

    private inner class EditHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val labelTextView: TextView = view.findViewById(R.id.editHistoryLabelTextView)
        private val dateTextView: TextView = view.findViewById(R.id.messageTimestampTextView)
        private val headerRenderer = TileHeaderRenderer<EditHistoryUiModel>(view)
        private val avatarRenderer = AvatarRenderer(view)
        private val bodyRenderer = BodyRenderer(view)
        /**
         * Both callbacks handed to the attachment renderer are empty, so attachment taps in this
         * list trigger nothing.
         */
        private val attachmentRenderer = AttachmentRenderer(view, {}, { _, _ -> })

        fun bind(item: EditHistoryUiModel) {
            // The latest and the original version are labelled; versions in between only show
            // their date.
            labelTextView.setVisible(item.isLatest || item.isOriginal)
            // With neither flag set the text still gets the original string but stays hidden by
            // the line above; with both set, the latest label wins.
            labelTextView.setText(if (item.isLatest) R.string.EDIT_HISTORY_LATEST else R.string.EDIT_HISTORY_ORIGINAL)
            // Formats in the default locale with a medium date style and a short time style; a new
            // formatter is built on every bind.
            dateTextView.text = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(item.date)
            headerRenderer.render(item)
            avatarRenderer.render(item)
            bodyRenderer.render(item)
            attachmentRenderer.render(item)
        }
    }

    companion object {
        private const val NETWORK_EID = "NETWORK_EID"
        private const val MESSAGE_EID = "MESSAGE_EID"

        @JvmStatic
        fun getIntent(context: Context, networkEid: String, messageEid: String): Intent =
            Intent(context, EditHistoryActivity::class.java)
                .putExtra(NETWORK_EID, networkEid)
                .putExtra(MESSAGE_EID, messageEid)
    }
}
