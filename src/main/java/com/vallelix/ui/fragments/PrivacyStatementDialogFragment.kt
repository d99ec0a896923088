/*
 * Shows a cancelable alert dialog about a privacy statement for one network identifier, sends
 * acceptance of the statement's version through the injected use case, and tells the host activity
 * when the dialog closes without the positive action. getInstance packs the identifier and the
 * parcelable statement into the arguments bundle, and onCreate reads them back before any dialog
 * or view work. onCreateDialog builds and shows the dialog and wires its two buttons. Those
 * buttons set isDismissedWithoutAction, which onDismiss reads afterwards. The positive button also
 * opens the full statement screen from the host activity.
 */
package com.vallelix.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.vallelix.model.PrivacyStatement
import com.vallelix.ui.activities.legaldocuments.PrivacyStatementActivity
import com.vallelix.usecase.AcceptPrivacyStatementUseCase
import com.vallelix.util.SharedStorageUtils

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nl.vallelix.mymolex.R

class PrivacyStatementDialogFragment : DialogFragment() {
    companion object {
        /**
         * The statement is stored under this key, but the identifier uses the literal
         * "NETWORK_EID", which must match between getInstance and onCreate.
         */
        const val PRIVACY_STATEMENT_KEY = "privacy_statement"

        @JvmField
        val TAG: String = PrivacyStatementDialogFragment::class.java.simpleName

        @JvmStatic
        fun getInstance(networkEid: String, privacyStatement: PrivacyStatement): PrivacyStatementDialogFragment {
            val bundle = Bundle()
            bundle.putString("NETWORK_EID", networkEid)
            bundle.putParcelable(PRIVACY_STATEMENT_KEY, privacyStatement)

            val fragment = PrivacyStatementDialogFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * A host activity that implements this receives the network identifier from onDismiss, but
         * only when the positive button was not used.
         */
        interface ResultHandler {
            fun onPrivacyStatementDialogDismissed(networkId: String)
        }
    }

    @Inject
    lateinit var acceptPrivacyStatementUseCase: AcceptPrivacyStatementUseCase

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    private lateinit var networkEid: String
    private lateinit var privacyStatement: PrivacyStatement
    private lateinit var title: String
    /**
     * Starts true, so closing by back press or outside touch, which sets nothing, counts as a
     * dismissal without action.
     */
    private var isDismissedWithoutAction = true

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both arguments are required, so a fragment not created through getInstance fails here
        // with a NullPointerException.
        networkEid = arguments?.getString("NETWORK_EID") ?: throw NullPointerException()
        privacyStatement = arguments?.getParcelable(PRIVACY_STATEMENT_KEY) ?: throw NullPointerException()

        // A null or blank name falls back to the generic title string. For example, a name of "  "
        // gives the resource title.
        title = if (privacyStatement.name.isNullOrBlank()) {
            getString(R.string.SETTINGS_PRIVACY_STATEMENT_TITLE)
        } else {
            privacyStatement.name!!
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
            .setTitle(R.string.DIALOG_TOS_TITLE)
            .setView(R.layout.dialog_fragment_privacy_statement)
            .setCancelable(true)

        // Calling show() makes the dialog install its content layout, so setUpViews can find the
        // layout's buttons and text view by id.
        val dialog = dialogBuilder.show()
        setUpViews(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This runs whenever the fragment's view is created, so acceptance is sent at that point,
        // before either button is tapped.
        acceptPrivacyStatement(privacyStatement)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // If the fragment is no longer attached to an activity, no result is reported.
        val hostActivity = activity ?: return
        if (hostActivity is ResultHandler && isDismissedWithoutAction) {
            hostActivity.onPrivacyStatementDialogDismissed(networkEid)
        }
    }

    private fun setUpViews(dialog: Dialog) {
        val positiveButton: Button = dialog.findViewById(R.id.positiveButton)
        val dismissButton: Button = dialog.findViewById(R.id.dismissButton)
        val titleTextView: TextView = dialog.findViewById(R.id.titleTextView)

        positiveButton.setOnClickListener {
            isDismissedWithoutAction = false
            dismiss()
            navigateToPrivacyStatementActivity()
        }
        dismissButton.setOnClickListener {
            isDismissedWithoutAction = true
            dismiss()
        }
        // The statement title, or the fallback title, is formatted into the dialog's message text.
        titleTextView.text = resources.getString(R.string.DIALOG_PRIVACY_MESSAGE,
            title)
    }

    private fun acceptPrivacyStatement(privacyStatement: PrivacyStatement) {
        // A statement without a version sends nothing to the use case.
        val version = privacyStatement.version ?: return
        acceptPrivacyStatementUseCase.acceptPrivacyStatement(networkEid, version)
    }

    private fun navigateToPrivacyStatementActivity() {
        val hostActivity = activity ?: return
        // The request code is returned to the host activity's onActivityResult, not to this
        // fragment.
        val startIntent = PrivacyStatementActivity.getStartIntent(hostActivity, networkEid, privacyStatement)
        activity?.startActivityForResult(startIntent, 702)
    }
}
