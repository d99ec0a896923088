/*
 * Lets the user pick a message recipient by walking a hierarchy: the top level offers the network,
 * business units, departments and groups. Choosing a parent category or a business unit opens
 * another instance of this same activity, with the new level in the reused intent; choosing
 * anything else returns its details through setResult. Each nested instance forwards an OK result,
 * or a canceled result that carries data, to its caller and finishes, so one selection unwinds the
 * whole stack. Recipient data comes from a RecipientsHelper kept per message type, and a
 * business-unit level also loads that unit's local departments asynchronously into a second list.
 */
package com.vallelix.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.VallelixApplication
import com.vallelix.controller.adapter.RecipientAdapter
import com.vallelix.controller.recipient.RecipientViewHolder
import com.vallelix.controller.recipient.RecipientsHelper
import com.vallelix.model.Group
import com.vallelix.model.domain.MessageModel
import com.vallelix.util.Logger
import com.vallelix.util.UiUtils
import kotlinx.android.synthetic.main.activity_select_recipient.*
import nl.vallelix.mymolex.R

/**
 * Serves as the helper's success and failure listener while the top level waits for recipient
 * data, and is also handed to list items so they can call selectRecipient.
 */
class SelectRecipientActivity : AppCompatActivity(),
    RecipientsHelper.OnSuccessListener, RecipientsHelper.OnFailureListener {
    /**
     * Assigned only when RecipientsHelper.getInstance returns a helper; otherwise onCreate
     * finishes, so later methods read it without a check.
     */
    private lateinit var recipientsHelper: RecipientsHelper
    /**
     * Legacy message-type string, passed into every RecipientViewHolder and converted to the enum
     * when the helper is looked up.
     */
    lateinit var messageType: String
    /**
     * Network id; also used as the recipient eid of the network entry, which has no Group.
     */
    lateinit var networkEid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UiUtils.updateToolbarFgAndStatusBarColors(this)

        setContentView(R.layout.activity_select_recipient)

        initToolbar()

        // Get the messageType and networkEid
        intent.apply {
            // Required: the !! throws if the activity starts without NETWORK_EID. Nested levels
            // reuse this intent, so the value carries down the stack.
            networkEid = getStringExtra("NETWORK_EID")!!
            // A missing type falls back to the UNKNOWN type's legacy string.
            messageType = getStringExtra("MESSAGE_TYPE") ?: MessageModel.Type.UNKNOWN.type
        }

        // The level is sent as an enum ordinal and defaults to ordinal 0 when absent, as with
        // getStartIntent; an out-of-range value throws.
        val type = RecipientViewHolder.Type.values()[intent.getIntExtra("RECIPIENT_GROUP_TYPE", 0)]

        UiUtils.setDefaultProgressBarColor(horizontalProgressBar)
        // Hidden until a load starts; setLoadingInProgress toggles it.
        horizontalProgressBar.visibility = View.GONE

        val messageTypeEnum = MessageModel.Type.fromLegacy(messageType)
        // The helper is created only when none exists for this message type, so nested levels
        // reuse the instance built for the top level.
        if (RecipientsHelper.getInstance(messageTypeEnum) == null) {
            val groupRepository = VallelixApplication.appComponent.groupRepository()
            val db = VallelixApplication.appComponent.dbHandler()
            RecipientsHelper.initRecipientGroups(
                db.getNetwork(networkEid),
                db.getGroupTypes(networkEid),
                groupRepository,
                messageTypeEnum
            )
        }

        // Looked up again after initialisation because it can still be null; that case cancels the
        // activity below.
        val helper = RecipientsHelper.getInstance(messageTypeEnum)
        if (helper != null) {
            recipientsHelper = helper

            // The top level may still be waiting for data, so it shows progress and registers for
            // callbacks: onSuccess builds the list and onFailure ends the activity. Other levels
            // build straight from the helper's current lists.
            if (type == RecipientViewHolder.Type.NONE) {
                setLoadingInProgress(true)
                recipientsHelper.addOnSuccessListener(this)
                recipientsHelper.addOnFailureListener(this)
            } else initRecipientsLists(type)
        } else {
            Logger.reportWarning(TAG, "Problem setting the error recipient")
            // Canceled with no data, so a parent level takes the else branch of onActivityResult
            // and stays open.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like back, slide-back animation included.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reverse of the slide-in used when a nested level is opened.
        overridePendingTransition(R.anim.activity_slide_back_in, R.anim.activity_slide_back_out)
    }

    /**
     * Helper callback for the top level: ends the progress state and builds the first list.
     */
    override fun onSuccess() {
        setLoadingInProgress(false)
        initRecipientsLists(RecipientViewHolder.Type.NONE)
    }

    override fun onFailure(error: Throwable) {
        // Ignores a failure that arrives after the activity has started finishing, so the result
        // is not set and finish is not called twice.
        if (isFinishing) return

        val intent = Intent()
        // The Throwable goes in as a Serializable extra; RESULT_CANCELED with data is what parent
        // levels forward upward.
        intent.putExtra("RECIPIENT_ERROR", error)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Parent categories and business units open a nested level; every other type is a leaf and
     * goes back to the caller.
     */
    fun selectRecipient(recipientViewHolder: RecipientViewHolder) {
        val type = recipientViewHolder.type
        if (type != null) {
            when (type) {
                // Reuses this activity's own intent, so NETWORK_EID and MESSAGE_TYPE carry into
                // the child and only the level (and sometimes eid and name) are overwritten.
                RecipientViewHolder.Type.BUSINESS_UNITS_PARENT, RecipientViewHolder.Type.DEPARTMENTS_PARENT, RecipientViewHolder.Type.GROUPS_PARENT -> {
                    // With exactly one business unit, the list of units is skipped. For example,
                    // if myBusinessUnits holds only unit X, the child opens at the BUSINESS_UNIT
                    // level with X's eid and name.
                    if (recipientViewHolder.type == RecipientViewHolder.Type.BUSINESS_UNITS_PARENT && recipientsHelper.myBusinessUnits.size == 1) {
                        val businessUnit = recipientsHelper.myBusinessUnits[0]
                        intent.apply {
                            putExtra("RECIPIENT_EID", businessUnit.eid)
                            putExtra("RECIPIENT_GROUP_TYPE", RecipientViewHolder.Type.BUSINESS_UNIT.ordinal)
                            putExtra("RECIPIENT_NAME", businessUnit.name)
                        }
                        startActivityForResult(intent, SELECT_RECIPIENT_REQUEST_CODE)

                        overridePendingTransition(
                            R.anim.activity_slide_in,
                            R.anim.activity_slide_out
                        )
                    } else {
                        // The child lists the members of this parent category.
                        intent.putExtra("RECIPIENT_GROUP_TYPE", recipientViewHolder.type!!.ordinal)
                        startActivityForResult(intent, SELECT_RECIPIENT_REQUEST_CODE)

                        overridePendingTransition(
                            R.anim.activity_slide_in,
                            R.anim.activity_slide_out
                        )
                    }
                    return
                }
                // The child shows this unit itself plus its local departments.
                RecipientViewHolder.Type.BUSINESS_UNIT -> {
                    intent.apply {
                        putExtra("RECIPIENT_EID", recipientViewHolder.recipientEid)
                        putExtra("RECIPIENT_GROUP_TYPE", recipientViewHolder.type!!.ordinal)
                        putExtra("RECIPIENT_NAME", recipientViewHolder.name)
                    }

                    startActivityForResult(intent, SELECT_RECIPIENT_REQUEST_CODE)

                    overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
                    return
                }
                else -> {}
            }
        }

        passRecipientToActivity(recipientViewHolder)
    }

    private fun passRecipientToActivity(holder: RecipientViewHolder) {
        // A fresh intent becomes the result, so the caller gets only the extras set here and none
        // of the navigation extras.
        intent = Intent()

        intent.apply {
            putExtra("RECIPIENT_EID", holder.recipientEid)
            putExtra("RECIPIENT_GROUP_TYPE", holder.type!!.ordinal)
            putExtra("RECIPIENT_NAME", holder.name)
            putExtra("RECIPIENT_PARENT_NAME", holder.parentName)

            // An icon URL is sent when non-empty, otherwise the icon text, so the caller gets
            // exactly one of the two.
            if (holder.iconUrl != null && holder.iconUrl!!.isNotEmpty()) {
                putExtra("RECIPIENT_ICON_URL", holder.iconUrl)
            } else {
                putExtra("RECIPIENT_ICON_TEXT", holder.iconText)
            }
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Handles only nested levels opened by selectRecipient, so a choice made deep in the stack
     * passes back up level by level.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_RECIPIENT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data)
                finish()
            } else if (resultCode == Activity.RESULT_CANCELED && data != null) {
                setResult(Activity.RESULT_CANCELED, data)
                finish()
            } else {
                // Plain back from a child: this level stays open, and the reused intent's
                // RECIPIENT_EID is blanked, so a later child opened without its own eid sees an
                // empty string.
                intent.putExtra("RECIPIENT_EID", "")
            }
        }
    }

    private fun initToolbar() {
        select_recipient_toolbar.setTitle(R.string.COMPOSE_GROUP_PICKER_TITLE)
        UiUtils.updateToolbarBgColors(select_recipient_toolbar)
        // Must come before supportActionBar is read, or the up arrow would not be enabled.
        setSupportActionBar(select_recipient_toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Builds the lists for one level; only BUSINESS_UNIT uses the second list, and the other
     * handled levels hide it.
     */
    private fun initRecipientsLists(type: RecipientViewHolder.Type) {
        when (type) {
            RecipientViewHolder.Type.NONE -> {
                // The top level shows no heading above its list.
                select_recipient_list_title_1.visibility = View.GONE
                initList(select_recipient_list_1)
                addInitialListElements(recipientsHelper, select_recipient_list_1)
                hideList2()
            }
            RecipientViewHolder.Type.BUSINESS_UNITS_PARENT -> {
                // The heading comes from the helper, keyed by the enum's groupTypeId.
                val businessUnitsTitle = recipientsHelper.getGroupTypeName(this, type.groupTypeId)
                select_recipient_list_title_1.text = businessUnitsTitle
                initList(select_recipient_list_1)
                addListElements(
                    recipientsHelper.myBusinessUnits,
                    RecipientViewHolder.Type.BUSINESS_UNIT,
                    select_recipient_list_1
                )
                hideList2()
            }
            RecipientViewHolder.Type.DEPARTMENTS_PARENT -> {
                val departmentsTitle = recipientsHelper.getGroupTypeName(this, type.groupTypeId)
                select_recipient_list_title_1.text = departmentsTitle
                initList(select_recipient_list_1)
                addListElements(
                    recipientsHelper.myDepartments,
                    RecipientViewHolder.Type.DEPARTMENT,
                    select_recipient_list_1
                )
                hideList2()
            }
            RecipientViewHolder.Type.GROUPS_PARENT -> {
                val groupsTitle = recipientsHelper.getGroupTypeName(this, type.groupTypeId)
                select_recipient_list_title_1.text = groupsTitle
                initList(select_recipient_list_1)
                addListElements(
                    recipientsHelper.basicGroups,
                    RecipientViewHolder.Type.GROUP,
                    select_recipient_list_1
                )
                hideList2()
            }
            RecipientViewHolder.Type.BUSINESS_UNIT -> {
                val businessUnitTypeLabel =
                    recipientsHelper.getGroupTypeHeader(this, type.groupTypeId)
                select_recipient_list_title_1.text = businessUnitTypeLabel
                // Set by selectRecipient before this level was started.
                val businessUnitEid = intent.getStringExtra("RECIPIENT_EID")
                // The unit is shown alone, typed BUSINESS_UNIT_WITH_CHILDREN, above its
                // departments.
                val businessUnit =
                    RecipientsHelper.getGroup(recipientsHelper.myBusinessUnits, businessUnitEid)
                initList(select_recipient_list_1)
                addListElements(
                    listOf(businessUnit),
                    RecipientViewHolder.Type.BUSINESS_UNIT_WITH_CHILDREN,
                    select_recipient_list_1
                )
                // An empty eid, such as the blank left by onActivityResult, skips the department
                // load and only logs.
                if (businessUnitEid!!.isNotEmpty()) {
                    initList(select_recipient_list_2)
                    initLocalDepartmentsListOfBusinessUnit(
                        businessUnitEid,
                        select_recipient_list_2
                    )
                } else {
                    Logger.reportWarning(
                        TAG,
                        "Error at initRecipientsLists(): unknown type, businessUnitEid is empty."
                    )
                }
            }
            else -> Logger.reportWarning(
                TAG,
                "Error at initRecipientsLists(): unknown type: $type"
            )
        }
    }

    private fun initList(list: RecyclerView?) {
        // Assumes the view exists; a null list throws here.
        list!!.setHasFixedSize(true)
        list.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(this)
        list.layoutManager = layoutManager
    }

    private fun hideList2() {
        select_recipient_separator.visibility = View.GONE
        select_recipient_list_2.visibility = View.GONE
        select_recipient_list_title_2.visibility = View.GONE
    }

    private fun addInitialListElements(helper: RecipientsHelper, listView: RecyclerView) {
        val list = ArrayList<RecipientViewHolder>()

        // The network entry appears only with the post-to-network permission and uses networkEid
        // as its recipient eid.
        if (helper.hasAppropriatePostToNetworkPermission()) {
            val holder = RecipientViewHolder(this, RecipientViewHolder.Type.NETWORK, null, messageType)
            holder.recipientEid = networkEid

            list.add(holder)
        }

        // Each category appears only when the helper holds entries of that kind, so with no
        // permission and all lists empty the top list is empty.
        if (helper.myBusinessUnits.isNotEmpty()) {
            list.add(
                RecipientViewHolder(
                    this,
                    RecipientViewHolder.Type.BUSINESS_UNITS_PARENT,
                    null,
                    messageType
                )
            )
        }
        if (helper.myDepartments.isNotEmpty()) {
            list.add(
                RecipientViewHolder(
                    this,
                    RecipientViewHolder.Type.DEPARTMENTS_PARENT,
                    null,
                    messageType
                )
            )
        }
        if (helper.basicGroups.isNotEmpty()) {
            list.add(
                RecipientViewHolder(
                    this,
                    RecipientViewHolder.Type.GROUPS_PARENT,
                    null,
                    messageType
                )
            )
        }

        val adapter: RecyclerView.Adapter<*> = RecipientAdapter(this, list)
        listView.adapter = adapter
    }

    private fun addListElements(
        groups: List<Group>,
        type: RecipientViewHolder.Type,
        listView: RecyclerView
    ) {
        // One holder per group, in the same order, all of the given type.
        val list = ArrayList<RecipientViewHolder>(groups.size)

        for (g in groups) {
            list.add(RecipientViewHolder(this, type, g, messageType))
        }

        val adapter: RecyclerView.Adapter<*> = RecipientAdapter(this, list)
        listView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private fun initLocalDepartmentsListOfBusinessUnit(
        businessUnitEid: String,
        recyclerView: RecyclerView
    ) {
        // The unit's name, passed in the intent, feeds the heading of the department list.
        val businessUnitName = intent.getStringExtra("RECIPIENT_NAME")
        val subGroupsTypeLabel = recipientsHelper.getGroupTypeChildGroupsTitle(
            this,
            RecipientViewHolder.Type.DEPARTMENT.groupTypeId,
            businessUnitName
        )
        select_recipient_list_title_2.text = subGroupsTypeLabel

        // INVISIBLE keeps the subtitle's layout space while hiding it.
        select_recipient_sub_title_2.visibility = View.INVISIBLE

        // Ends the progress state and fills the second list; with no local departments that list
        // gets no adapter and stays empty.
        val listener = object : RecipientsHelper.OnSuccessListener {
            override fun onSuccess() {
                setLoadingInProgress(false)

                if (recipientsHelper.localDepartments.size > 0) {
                    addListElements(
                        recipientsHelper.localDepartments,
                        RecipientViewHolder.Type.DEPARTMENT,
                        recyclerView
                    )
                }
            }
        }

        setLoadingInProgress(true)

        // The activity is passed as the failure listener, so a failed load cancels it through
        // onFailure.
        recipientsHelper.loadLocalDepartments(
            businessUnitEid,
            MessageModel.Type.fromLegacy(messageType),
            listener,
            this
        )
    }

    private fun setLoadingInProgress(inProgress: Boolean) {
        horizontalProgressBar.visibility = if (inProgress) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        var TAG: String = SelectRecipientActivity::class.java.name ?: "SelectRecipientActivity"

        /**
         * onActivityResult reacts only to this code.
         */
        const val SELECT_RECIPIENT_REQUEST_CODE = 501

        @JvmStatic
        fun getStartIntent(activity: Activity, networkEid: String, messageType: String): Intent {
            val intent = Intent(activity, SelectRecipientActivity::class.java).apply {
                putExtra("MESSAGE_TYPE", messageType)
                putExtra("NETWORK_EID", networkEid)
            }

            return intent
        }
    }

}
