/*
 * UserListActivity implements this interface, and the presenter changes the screen only through
 * these calls.
 */
package com.vallelix.ui.activities.users

/**
 * What UserListContainerPresenter drives: a title and one user list per tab.
 */
interface UserListContainerView {
    fun setTitle(title: String)

    fun hideTabs()

    fun showTabs()

    fun configureLists(networkEid: String, descriptors: List<TabDescriptor>)

    fun updateTabTitle(index: Int, title: String)
}
