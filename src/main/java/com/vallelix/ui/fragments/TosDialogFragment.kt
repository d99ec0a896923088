/*
 * Shows a terms-of-use prompt for one network; its body starts as a loading spinner and becomes a
 * message naming the terms once the view model reports the name. Injection in onAttach must come
 * before onCreate, which builds the view model from the injected factory and subscribes this
 * fragment to its UI state. onCreateDialog then starts the view model and builds the buttons.
 * Continue opens the acceptance activity, and the negative button resets the network only when
 * redirectOnCancel is set. Every time the dialog starts, it closes itself if no terms are pending.
 */
package com.vallelix.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.vallelix.service.NavigationService
import com.vallelix.ui.activities.legaldocuments.TermsOfUseAcceptanceActivity
import com.vallelix.ui.state.UiState
import com.vallelix.ui.state.UiStateRender
import com.vallelix.ui.state.tos.TermsOfUseUiState
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.argument
import com.vallelix.util.argumentOrNull
import com.vallelix.viewmodel.tos.TermsOfUseViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nl.vallelix.mymolex.R
import nl.vallelix.vallelix.R.id

/**
 * The fragment is its own observer and renderer, so UI-state updates arrive in onChanged.
 */
class TosDialogFragment : DialogFragment(), UiStateRender<UiState>, Observer<UiState> {

    companion object {
        @JvmField
        val TAG: String = TosDialogFragment::class.java.name

        @JvmStatic
        @JvmOverloads
        fun getInstance(networkEid: String, networkName: String, termsName: String? = null, redirectOnCancel: Boolean = true): TosDialogFragment {
            return TosDialogFragment().also {
                it.networkEid = networkEid
                it.networkName = networkName
                it.termsName = termsName
                it.redirectOnCancel = redirectOnCancel
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationService: NavigationService

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    private lateinit var termsOfUseViewModel: TermsOfUseViewModel

    private var networkEid: String by argument()
    private var networkName: String by argument()
    private var termsName: String? by argumentOrNull()
    private var redirectOnCancel: Boolean by argument()
    var tosDialogDismissListener: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the injected fields, viewModelFactory above all, are set
        // before onCreate reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        termsOfUseViewModel = ViewModelProviders.of(
            this, viewModelFactory
        ).get(TermsOfUseViewModel::class.java)
        // Registers this fragment as the observer, so later states reach onChanged.
        termsOfUseViewModel.observeUiState(this, this)
    }

    override fun onStart() {
        super.onStart()
        // This check runs on every start, so if the terms stop being pending while the fragment is
        // away, the dialog closes instead of showing a stale prompt.
        if (!sharedStorageUtils.isTermsPending()) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val onPositiveButtonListener = DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
            navigateToTermsOfUseActivity()
        }
        // A null listener still shows the negative button, but pressing it only dismisses the
        // dialog.
        val onNegativeButtonListener = if (redirectOnCancel) {
            DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                navigateToNetworkSelectionActivity()
            }
        } else {
            null
        }
        // Inflated with no parent; this layout provides the message text and progress bar that
        // onChanged toggles.
        val rootView = requireActivity().layoutInflater.inflate(R.layout.dialog_custom_loading, null)

        // Called here rather than in onCreate so loading starts once the dialog is being built;
        // termsName may still be null.
        termsOfUseViewModel.init(networkEid, termsName)

        val builder = AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialogStyle).apply {
            setTitle(R.string.DIALOG_TOS_TITLE)
            setView(rootView)
            setPositiveButton(R.string.DIALOG_TOS_CONTINUE, onPositiveButtonListener)
            setNegativeButton(R.string.DISMISS_BUTTON_TITLE, onNegativeButtonListener)
        }
        return builder.show()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every dismissal, including the one from onStart and any button press.
        tosDialogDismissListener?.invoke()
    }

    override fun onChanged(state: UiState?) {
        when (state) {
            is TermsOfUseUiState.NameLoaded -> {
                // Saved so the Continue button passes the loaded name instead of the fallback
                // title.
                termsName = state.name
                // Safe calls mean a state that arrives before the dialog exists changes nothing;
                // the message is filled with the terms name and the network name.
                dialog?.findViewById<TextView>(R.id.messageTextView)?.text = getString(R.string.DIALOG_TOS_MESSAGE, termsName, networkName)
                dialog?.findViewById<TextView>(R.id.messageTextView)?.visibility = View.VISIBLE
                dialog?.findViewById<ContentLoadingProgressBar>(R.id.loadingProgressBar)?.hide()
            }
            is TermsOfUseUiState.Loading -> {
                // Loading hides the message and shows the spinner; any other state type matches no
                // branch and is ignored.
                dialog?.findViewById<TextView>(R.id.messageTextView)?.visibility = View.GONE
                dialog?.findViewById<ContentLoadingProgressBar>(R.id.loadingProgressBar)?.show()
            }
        }
    }

    private fun navigateToNetworkSelectionActivity() {
        navigationService.resetNetwork(requireContext())
    }

    private fun navigateToTermsOfUseActivity() {
        // Started from the host activity rather than this fragment, so the result is delivered to
        // the activity's onActivityResult.
        requireActivity().startActivityForResult(
            TermsOfUseAcceptanceActivity.getStartIntent(
                requireContext(),
                networkEid,
                termsName ?: getString(R.string.SETTINGS_TERMS_CONDITIONS_TITLE),
                true
            ), 701
        )
    }
}
