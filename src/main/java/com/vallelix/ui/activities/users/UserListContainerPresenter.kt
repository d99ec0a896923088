/*
 * Drives a user-list screen that shows one or two tabs, chosen by the collection type and, for the
 * default type, by the network's subscription and the user's business-unit groups. The caller
 * binds a view, calls setParameters, then calls initialize. Initialize sets the title, builds the
 * tab descriptors and passes them to the view through configureLists. Later count updates rewrite
 * the reader tab titles in both the view and the stored descriptors. The view is nullable, so any
 * view call made while unbound does nothing.
 */
package com.vallelix.ui.activities.users

import com.vallelix.model.Network
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.GetMyGroupsUseCase
import com.vallelix.usecase.GetNetworkUseCase
import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType
import com.vallelix.usecase.StringProvider
import com.vallelix.util.Logger
import java.text.NumberFormat

class UserListContainerPresenter(
    private val networkUseCase: GetNetworkUseCase,
    private val groupsUseCase: GetMyGroupsUseCase,
    private val groupTypesUseCase: GetGroupTypesUseCase,
    private val stringProvider: StringProvider,
    private val numberFormat: NumberFormat,
    private val logger: Logger
) {
    /**
     * Together with collectionType, this must be set by setParameters before initialize runs, or
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var networkEid: String
    private var parentEid: String? = null
    private lateinit var collectionType: UsersCollectionType
    private var readCount = 0
    /**
     * Makes initialize run once, so calling setParameters again afterwards does not rebuild the
     * title or tabs.
     */
    private var isInitialized = false
    private var view: UserListContainerView? = null
    private var tabDescriptors: List<TabDescriptor>? = null

    fun bindView(view: UserListContainerView) {
        this.view = view
    }

    fun unbind() {
        view = null
    }

    fun setParameters(
        collectionType: UsersCollectionType,
        networkEid: String,
        parentEid: String?,
        newsItemReadersCount: Int
    ) {
        this.networkEid = networkEid
        this.parentEid = parentEid
        this.collectionType = collectionType
        readCount = newsItemReadersCount
    }

    fun initialize() {
        if (isInitialized) return

        val title: String = when (collectionType) {
            UsersCollectionType.LIKERS -> stringProvider.getLikersTitle()
            UsersCollectionType.NEWS_READERS -> stringProvider.getReadersTitle()
            else -> stringProvider.getPeopleTitle()
        }
        view?.setTitle(title)

        when (collectionType) {
            UsersCollectionType.LIKERS -> configureLikersTab()
            UsersCollectionType.NEWS_READERS -> configureReadersTab()
            else -> configureDefaultTab()
        }

        isInitialized = true
    }

    fun onTitleCountUpdated(index: Int, count: Int) {
        // Only reader lists show counts, and negative counts are ignored; identity comparison
        // works here because enum constants are singletons.
        if (collectionType !== UsersCollectionType.NEWS_READERS || count < 0) {
            return
        }

        val formattedCount = numberFormat.format(count.toLong())
        val title: String
        // Index 0 is the "read" tab and any other index is the "unread" tab, matching the order
        // built in configureReadersTab.
        title = if (index == 0) {
            stringProvider.getReadersReadCountTitle(formattedCount)
        } else {
            stringProvider.getReadersUnreadCountTitle(formattedCount)
        }
        view?.updateTabTitle(index, title)
        // Keeps the stored descriptor name in step with the title shown in the view; an index at
        // or past the list size is skipped.
        tabDescriptors?.takeIf { index < it.size }?.get(index)?.name = title
    }

    private fun configureDefaultTab() {
        val network = networkUseCase.getNetwork(networkEid)
        // A null network is treated the same as a non-enterprise one, giving a single unnamed tab.
        if (network?.subscriptionType !== Network.Subscription.Type.ENTERPRISE) {
            tabDescriptors = listOf(TabDescriptor(collectionType, name = "", parentEid))
            view?.hideTabs()
        } else {
            val groups = groupsUseCase.getGroups("business_unit")
            val allOrganizationDescriptor = TabDescriptor.ofNetwork(stringProvider.getAllLabel())
            val myOrgDescriptor: TabDescriptor?
            if (groups.size > 1) {
                view?.showTabs()
                val userOrgGroupName = groupTypesUseCase.getGroupTypeName(networkEid, "business_unit")
                    ?: run {
                        logger.report("Using fallback Group type name for group type businessUnit.")
                        "business_unit"
                    }
                myOrgDescriptor = TabDescriptor.ofOrganization(stringProvider.getMyOrganizationLabel(userOrgGroupName))
            } else if (groups.isNotEmpty()) {
                view?.showTabs()
                myOrgDescriptor = TabDescriptor.ofOrganization(groups[0].name)
            } else {
                view?.hideTabs()
                myOrgDescriptor = null
            }

            // When present, the organization tab comes first, so index 0 is "my organization" and
            // index 1 is "all".
            tabDescriptors = if (myOrgDescriptor == null) {
                listOf(allOrganizationDescriptor)
            } else {
                listOf(myOrgDescriptor, allOrganizationDescriptor)
            }
        }
        tabDescriptors?.let {
            view?.configureLists(networkEid, it)
        }
    }

    private fun configureReadersTab() {
        // The initial read count comes from setParameters; for example, 1500 may show as "1,500",
        // depending on the format's locale.
        val readByName = stringProvider.getReadersReadCountTitle(numberFormat.format(readCount.toLong()))
        val readBy = TabDescriptor.ofReadersWhoRead(readByName, parentEid)
        val notReadBy = TabDescriptor.ofReadersWhoHaveNotRead(stringProvider.getUnreadTitle(), parentEid)

        tabDescriptors = listOf(readBy, notReadBy)
        view?.showTabs()
        tabDescriptors?.let {
            view?.configureLists(networkEid, it)
        }
    }

    private fun configureLikersTab() {
        // Likers get one unnamed tab with the tab strip hidden, so no tab title is ever shown.
        tabDescriptors = listOf(TabDescriptor(UsersCollectionType.LIKERS, name = "", parentEid))
        view?.hideTabs()
        tabDescriptors?.let {
            view?.configureLists(networkEid, it)
        }
    }
}
