/*
 * Lists the legal documents of one network and opens each in its own activity. The network id
 * comes from the fragment argument when newInstance set one, else from shared storage. The network
 * is looked up once when the view is created. Its terms and privacy statement decide which rows
 * show and what they are called.
 */
package com.vallelix.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vallelix.extensions.setVisible
import com.vallelix.ui.activities.legaldocuments.LegalNoticeActivity
import com.vallelix.ui.activities.legaldocuments.PrivacyStatementActivity
import com.vallelix.ui.activities.legaldocuments.TermsOfUseAcceptanceActivity
import com.vallelix.usecase.GetNetworkUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.argumentOrNull
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nl.vallelix.mymolex.R

/**
 * The legal documents of a network: its terms of use and privacy statement, each under the
 * network's own name for it, and the legal notice. A document the network does not have is not
 * listed. The documents open read-only.
 */
class SettingsLegalFragment : Fragment() {

    @Inject
    lateinit var getNetworkUseCase: GetNetworkUseCase

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    /**
     * Without an argument the network the user is signed in to is used.
     */
    private var networkEidArgument: String? by argumentOrNull()

    /**
     * Re-evaluated on each access, so click handlers read the argument or the stored id at click
     * time.
     */
    private val networkEid: String
        get() = networkEidArgument ?: sharedStorageUtils.networkEid

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_settings_legal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing network leaves both documents null, which hides both rows; the legal notice
        // row is not hidden by this code.
        val network = getNetworkUseCase.getNetwork(networkEid)
        val terms = network?.terms
        val privacyStatement = network?.privacyStatement

        view.findViewById<TextView>(nl.vallelix.vallelix.R.id.legalTermsOfUse).apply {
            // A blank or missing name falls back to the default title; a name of "  " shows the
            // terms title string. The same text is passed on to the opened screen.
            val termsName = terms?.name?.takeIf { it.isNotBlank() } ?: getString(R.string.SETTINGS_TERMS_CONDITIONS_TITLE)
            text = termsName
            setVisible(terms != null)
            setOnClickListener {
                startActivity(TermsOfUseAcceptanceActivity.getStartIntent(requireContext(), networkEid, termsName, false))
            }
        }
        view.findViewById<TextView>(nl.vallelix.vallelix.R.id.legalPrivacyStatement).apply {
            text = privacyStatement?.name?.takeIf { it.isNotBlank() } ?: getString(R.string.SETTINGS_PRIVACY_STATEMENT_TITLE)
            setVisible(privacyStatement != null)
            setOnClickListener {
                // Checked again because the listener is set even when the row is hidden for a null
                // statement.
                if (privacyStatement != null) {
                    startActivity(PrivacyStatementActivity.getStartIntent(requireActivity(), networkEid, privacyStatement))
                }
            }
        }
        view.findViewById<TextView>(nl.vallelix.vallelix.R.id.legalNotice).setOnClickListener {
            startActivity(LegalNoticeActivity.getStartIntent(requireContext(), networkEid))
        }
    }

    companion object {
        @JvmField
        val FULL_TAG: String = SettingsLegalFragment::class.java.name

        @JvmStatic
        fun newInstance(networkEid: String) = SettingsLegalFragment().apply {
            this.networkEidArgument = networkEid
        }
    }
}
