/*
 * Renders one settings screen as a list of rows and routes user input back to the view model. The
 * screen, network id and channel type are set through argument delegates by newInstance, so they
 * survive recreation. Each loaded state refills the adapter and tells the host that loading is
 * done, and any pending error goes to ErrorHandler. Section taps go to openSection, which pushes
 * the next fragment.
 */
package com.vallelix.ui.activities.settings.notification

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
import com.vallelix.ui.fragments.settings.dnd.DndSettingsFragment
import com.vallelix.ui.fragments.settings.notification.DataLoadingListener
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsFragment
import com.vallelix.ui.state.UiStateRender
import com.vallelix.util.argument
import com.vallelix.util.argumentOrNull
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nl.vallelix.mymolex.R

/**
 * One screen of the notification settings. Sections open the next screen in the same container,
 * on the back stack, so back returns to this one.
 */
class NotificationSettingsFragment : Fragment(), UiStateRender<NotificationSettingsState>,
    Observer<NotificationSettingsState> {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: NotificationSettingsViewModel

    private lateinit var adapter: DelegatableAdapter

    private var networkEid: String by argument()
    private var screen: SettingsScreen by argument()
    private var settingsType: SettingsType? by argumentOrNull()

    private var titleListener: TitleListener? = null
    private var dataLoadingListener: DataLoadingListener? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before onViewCreated
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // A host that implements neither listener leaves these null, and the title and loading
        // calls are then skipped.
        titleListener = context as? TitleListener
        dataLoadingListener = context as? DataLoadingListener
    }

    override fun onDetach() {
        // Cleared so that a detached fragment keeps no reference to its former activity.
        titleListener = null
        dataLoadingListener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_notification_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delegate gets three callbacks: switch toggles and privacy picks go to the view
        // model, and section taps go to openSection. The lambdas read viewModel only when a row is
        // tapped, and by then it has been assigned below.
        adapter = DelegatableAdapter().addDelegate(
            NotificationSettingItemDelegate(
                { item, checked -> viewModel.onSettingChanged(item, checked) },
                ::openSection,
                { level -> viewModel.onPrivacyLevelSelected(level) }
            )
        )
        val recyclerView = view.findViewById<RecyclerView>(R.id.notificationSettingsRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        // Scoped to this fragment, so each screen on the back stack keeps its own view model. The
        // guard in init keeps a recreated view from posting Subscribe and Load a second time.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NotificationSettingsViewModel::class.java)
        viewModel.init(screen, networkEid, settingsType)
        // Observing with the view's lifecycle stops updates once the view is destroyed while the
        // fragment waits on the back stack.
        viewModel.observeUiState(viewLifecycleOwner, this)
    }

    override fun onResume() {
        super.onResume()
        // Set on resume, so the title is right again after returning from a deeper screen.
        titleListener?.updateTitle(viewModel.getTitle(screen))
    }

    override fun onChanged(state: NotificationSettingsState?) {
        if (state == null) {
            return
        }

        // States that arrive before the first subscription leave the list untouched and the
        // progress bar visible.
        if (state.isLoaded) {
            adapter.setItems(state.items)
            dataLoadingListener?.onDataLoaded()
        }

        state.error.get(state)?.let { ErrorHandler.handleError(activity, it) }
    }

    private fun openSection(section: NotificationSection) {
        // The channel screens fix their settingsType. UPDATES, CONVERSATIONS and NETWORK inherit
        // this screen's type, so a screen opened from the push screen stays a push screen. DND and
        // the group sections open other fragments, which take only the network id.
        val fragment: Fragment = when (section) {
            NotificationSection.PUSH_NOTIFICATIONS ->
                newInstance(networkEid, SettingsScreen.PUSH_NOTIFICATIONS, SettingsType.NOTIFICATION)
            NotificationSection.EMAIL_NOTIFICATIONS -> newInstance(networkEid, SettingsScreen.EMAIL, SettingsType.EMAIL)
            NotificationSection.DND -> DndSettingsFragment.newInstance(networkEid)
            NotificationSection.UPDATES -> newInstance(networkEid, SettingsScreen.UPDATES, settingsType)
            NotificationSection.CONVERSATIONS -> newInstance(networkEid, SettingsScreen.CONVERSATION, settingsType)
            NotificationSection.NETWORK -> newInstance(networkEid, SettingsScreen.NETWORK, settingsType)
            NotificationSection.BUSINESS_UNITS -> GroupNotificationSettingsFragment.ofMyBusinessUnits(networkEid)
            NotificationSection.DEPARTMENTS -> GroupNotificationSettingsFragment.ofMyDepartments(networkEid)
            NotificationSection.GROUPS -> GroupNotificationSettingsFragment.ofMyBasicGroups(networkEid)
        }

        // id is the container this fragment was added to.
        parentFragmentManager.beginTransaction()
            .replace(id, fragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        @JvmStatic
        fun newInstance(networkEid: String, screen: SettingsScreen, settingsType: SettingsType?): NotificationSettingsFragment =
            NotificationSettingsFragment().apply {
                // Set through the argument delegates on a fresh instance instead of through a
                // constructor, since fragments are recreated with the no-argument constructor.
                this.networkEid = networkEid
                this.screen = screen
                this.settingsType = settingsType
            }
    }
}
