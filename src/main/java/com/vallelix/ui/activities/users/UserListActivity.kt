/*
 * Acts as a passive view for UserListContainerPresenter, showing one or more user lists under a
 * tab bar. onCreate styles the toolbar and tabs, binds the presenter, passes it the values read
 * from the start intent, and starts it. From then on the presenter drives the screen through the
 * view methods: the title, tab visibility, the pager's pages and the tab titles. Counts coming
 * from the pages are passed back to the presenter. The binding is released in onDestroy.
 */
package com.vallelix.ui.activities.users

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.vallelix.extensions.setVisible
import com.vallelix.ui.fragments.ViewPagerAdapter
import com.vallelix.ui.fragments.users.UserListFragment
import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType
import com.vallelix.util.NetworkColors
import com.vallelix.util.UiUtils

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_user_list.*

import nl.vallelix.mymolex.R

/**
 * Screen with the users who liked a message, or the readers and non-readers of a news item, one
 * list per tab as the presenter describes them.
 */
class UserListActivity : AppCompatActivity(), UserListContainerView {

    @Inject lateinit var presenter: UserListContainerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setContentView(R.layout.activity_user_list)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        UiUtils.updateToolbarBgColors(toolbar)

        // The tabs take the toolbar colors. The selected title uses the foreground color as is,
        // and unselected titles use a color derived from it.
        val colors = NetworkColors.getInstance()
        userListTabLayout.setBackgroundColor(colors.toolbarBgColor)
        userListTabLayout.setTabTextColors(UiUtils.getTabTextUnselectedColor(colors.toolbarFgColor), colors.toolbarFgColor)
        // The tabs are linked before the pager has an adapter. They fill in later, when
        // configureLists sets the adapter.
        userListTabLayout.setupWithViewPager(userListViewPager)

        presenter.bindView(this)
        // NETWORK_EID and COLLECTION_TYPE must be present or this call throws. PARENT_EID may be
        // null, and READERS_COUNT falls back to 0, which is always the case for likers intents.
        presenter.setParameters(
            intent.getSerializableExtra(COLLECTION_TYPE) as UsersCollectionType,
            intent.getStringExtra(NETWORK_EID)!!,
            intent.getStringExtra(PARENT_EID),
            intent.getIntExtra(READERS_COUNT, 0)
        )
        presenter.initialize()
    }

    override fun onDestroy() {
        // The presenter is unbound before super.onDestroy, so it stops calling into a screen that
        // is being torn down.
        presenter.unbind()
        super.onDestroy()
    }

    /**
     * A list reports its user count here, so that counted tabs show it in their titles.
     */
    fun onTitleCountUpdated(index: Int, count: Int) {
        presenter.onTitleCountUpdated(index, count)
    }

    override fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun hideTabs() {
        userListTabLayout.setVisible(false)
    }

    override fun showTabs() {
        userListTabLayout.setVisible(true)
    }

    override fun configureLists(networkEid: String, descriptors: List<TabDescriptor>) {
        userListViewPager.adapter = ViewPagerAdapter(supportFragmentManager, object : ViewPagerAdapter.ViewPagerDelegate {
            override fun getCount() = descriptors.size

            // Each fragment receives its own tab position, which is the same index that
            // onTitleCountUpdated and updateTabTitle use.
            override fun createFragment(position: Int) = descriptors[position].let {
                UserListFragment.newInstance(networkEid, it.collectionType, it.parentEid, position)
            }

            override fun getName(position: Int) = descriptors[position].name
        })
    }

    override fun updateTabTitle(index: Int, title: String) {
        // Nothing happens when there is no tab at index, for example before configureLists has run
        // or when the index is past the last tab.
        userListTabLayout.getTabAt(index)?.text = title
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes the screen directly rather than navigating to a parent activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val NETWORK_EID = "NETWORK_EID"
        private const val COLLECTION_TYPE = "COLLECTION_TYPE"
        private const val PARENT_EID = "PARENT_EID"
        private const val READERS_COUNT = "READERS_COUNT"

        /**
         * No readers count is set here, so the presenter receives 0 for a likers list.
         */
        @JvmStatic
        fun getLikersIntent(context: Context, networkEid: String, messageEid: String): Intent =
            Intent(context, UserListActivity::class.java)
                .putExtra(NETWORK_EID, networkEid)
                .putExtra(COLLECTION_TYPE, UsersCollectionType.LIKERS)
                .putExtra(PARENT_EID, messageEid)

        /**
         * The readers count known to the caller is carried along, so the presenter has it before
         * any list loads.
         */
        @JvmStatic
        fun getReadersIntent(context: Context, networkEid: String, newsItemEid: String, readersCount: Int): Intent =
            Intent(context, UserListActivity::class.java)
                .putExtra(NETWORK_EID, networkEid)
                .putExtra(COLLECTION_TYPE, UsersCollectionType.NEWS_READERS)
                .putExtra(PARENT_EID, newsItemEid)
                .putExtra(READERS_COUNT, readersCount)
    }
}
