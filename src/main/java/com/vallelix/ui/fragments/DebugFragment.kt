/*
 * A debug screen that shows two sets of feature toggles, the stored local model and the network
 * Features, as rows of views built by reflection over each model's declared fields. onStart
 * subscribes to both repositories. Each emission becomes a list of ToggleItem objects (a switch, a
 * text field or a spinner, picked by field type), and the matching container is rebuilt from them.
 * Only the local rows are written back: the apply button copies every item's current widget value
 * into a fresh instance of the local model and passes it to the repository. Both subscriptions
 * live in one CompositeDisposable that onStop clears.
 */
package com.vallelix.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.gson.annotations.SerializedName
import com.vallelix.model.Features
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleModel
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository
import com.vallelix.util.argument
import com.vallelix.util.plusAssign
import com.vallelix.util.unsafeLazy

import dagger.android.support.AndroidSupportInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Field

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_debug_menu.view.*

import nl.vallelix.vallelix.R

class DebugFragment : Fragment() {

    @Inject
    lateinit var dbHandler: IDBHandler

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepository

    @Inject
    lateinit var repositoryLocal: LocalFeatureToggleRepository

    /**
     * Uses clear rather than dispose in onStop, so the same container can take new subscriptions
     * on the next onStart.
     */
    private val disposables = CompositeDisposable()

    companion object {
        @JvmStatic
        fun newInstance(networkEid: String): DebugFragment =
            DebugFragment().also { it.networkEid = networkEid }
    }

    private var networkEid: String by argument()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Injection runs before inflation so the lateinit repositories are set before onStart,
        // which runs after onCreateView, reads them.
        AndroidSupportInjection.inject(this)
        return inflater.inflate(R.layout.fragment_debug_menu, container, false)
    }

    override fun onStart() {
        super.onStart()
        // distinctUntilChanged skips an equal consecutive model, so the rows and any unsaved edits
        // in them are not rebuilt. The map pairs the items with the model they were built from, so
        // the button below works on that same snapshot.
        disposables +=
            repositoryLocal.observe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .map { generateToggleItems(it) to it }
                .subscribe { (items, model) ->
                    addViews(model, items)
                    // The listener is replaced on each emission, so apply always reads the items
                    // whose widgets are currently shown.
                    view!!.applyButtonLocal.setOnClickListener { applyLocalChanges(model, items) }
                }
        // The network rows have no apply button; their switches are disabled in
        // SwitchItem.createView.
        disposables +=
            featureToggleRepository.observeNetworkToggles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .map { generateToggleItems(it) to it }
                .subscribe { (items, model) -> addViews(model, items) }
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    /**
     * Builds one item per declared field, in the order reflection returns them. Only primitive
     * boolean matches the first case. A Kotlin Boolean property compiles to primitive boolean, but
     * Boolean? is boxed and falls through to the throw, like any other unlisted type.
     */
    private fun <T : Any> generateToggleItems(toggleModel: T): List<ToggleItem<*, *>> {
        return toggleModel.javaClass.declaredFields.map { field ->
            field.isAccessible = true
            val fieldType = field.type
            val fieldName = field.name
            when {
                fieldType == Boolean::class.javaPrimitiveType -> SwitchItem(field)
                fieldType == String::class.java -> TextItem(field)
                fieldType.isEnum -> SpinnerItem(field)
                else -> throw IllegalStateException("Unknown feature toggle found: $fieldName ($fieldType)")
            }
        }
    }

    /**
     * Creates a linear layout with a title to our feature name and the added view given in parameter
     */
    private fun createToggleLayout(field: Field, addedView: View): LinearLayout =
        with(requireContext()) {
            // The dimension is converted to whole pixels and used both as the row padding on all
            // four sides and as the gap right of the title.
            val padding = resources.getDimension(R.dimen.view_intern_padding).toInt()
            LinearLayout(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                TextView(requireContext()).apply {
                    // Width 0 with weight 1 lets the title share the row's free width with a
                    // spinner or text field, which also use weight 1; a switch only wraps its
                    // content.
                    layoutParams =
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    // Shows the SerializedName value if the field has that annotation, otherwise
                    // the field name.
                    text = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                    setPadding(0, 0, padding, 0)
                    setTextColor(Color.BLACK)
                }.also { addView(it) }
                setPadding(padding, padding, padding, padding)
                addView(addedView)
            }
        }

    private fun addViews(model: LocalFeatureToggleModel, toggleItems: List<ToggleItem<*, *>>) {
        with(view!!.togglesLayout) {
            // Clears old rows first, so a new emission replaces the list instead of appending to
            // it.
            removeAllViews()
            toggleItems.forEach { toggleItem ->
                val toggleLayout = createToggleLayout(toggleItem.field, toggleItem.createView(model))
                view!!.togglesLayout.addView(toggleLayout)
            }
        }
    }

    /**
     * Passes the Features instance to createView; SwitchItem checks for this type to disable its
     * switch.
     */
    private fun addViews(model: Features, toggleItems: List<ToggleItem<*, *>>) {
        with(view!!.networkTogglesLinearLayout) {
            removeAllViews()
            toggleItems.forEach { toggleItem ->
                val toggleLayout = createToggleLayout(toggleItem.field, toggleItem.createView(model))
                view!!.networkTogglesLinearLayout.addView(toggleLayout)
            }
        }
    }

    /**
     * Calls the first constructor with no arguments, so that constructor must take none, or
     * newInstance throws. Each field is then set by name to the value read from its item's widget.
     */
    internal fun applyLocalChanges(
        model: LocalFeatureToggleModel,
        toggleItems: List<ToggleItem<*, *>>,
    ) {
        val newLocalModel = model.javaClass.constructors.first().newInstance()
        toggleItems.forEach { current ->
            newLocalModel.javaClass.getDeclaredField(current.field.name).apply {
                isAccessible = true
                set(newLocalModel, current.getValue(model))
            }
        }
        // The new instance has the runtime class of model, so the cast to LocalFeatureToggleModel
        // succeeds.
        repositoryLocal.save(newLocalModel as LocalFeatureToggleModel)
    }

    internal inner class SpinnerItem(override val field: Field) : ToggleItem<Any, Spinner> {
        /**
         * Created on first access and then reused, so getValue reads the same widget that
         * createView filled.
         */
        private val view: Spinner by unsafeLazy {
            Spinner(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f,
                )
            }
        }

        /**
         * Finds the enum constants through the current field value's class and indexes them by the
         * selected position. With constants [A, B, C] and position 2, the result is C.
         */
        override fun getValue(toggleModel: Any): Any =
            field.get(toggleModel).javaClass.enumConstants[view.selectedItemPosition]

        override fun createView(toggleModel: Any): Spinner {
            view.apply {
                val enumConstants = field.get(toggleModel).javaClass.enumConstants
                adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.spinner_1_row_item,
                    R.id.textView,
                    enumConstants,
                )
                // Selects the index of the constant equal to the field's current value.
                setSelection(
                    enumConstants.indexOfFirst {
                        it == field.get(toggleModel)
                    },
                )
            }
            return view
        }
    }

    internal inner class TextItem(override val field: Field) : ToggleItem<String, EditText> {
        private val view: EditText by unsafeLazy {
            EditText(requireContext()).apply {
                setTextColor(Color.BLACK)
                background = ContextCompat.getDrawable(context, R.drawable.and_edit_text_findable)
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f,
                )
            }
        }

        /**
         * Returns the text exactly as typed; nothing converts or checks it.
         */
        override fun getValue(toggleModel: Any): String = view.text.toString()

        override fun createView(toggleModel: Any): EditText {
            view.apply {
                setTextColor(Color.BLACK)
                setText(field.get(toggleModel).toString())
            }
            return view
        }
    }

    internal inner class SwitchItem(override val field: Field) : ToggleItem<Boolean, SwitchCompat> {
        private val view: SwitchCompat by unsafeLazy {
            SwitchCompat(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
            }
        }

        override fun getValue(toggleModel: Any): Boolean = view.isChecked

        override fun createView(toggleModel: Any): SwitchCompat {
            view.apply {
                setTrackResource(R.drawable.switch_dnd_track)
                // Only switches are disabled for the network model. Text and spinner rows built
                // for Features stay editable, but nothing saves them.
                if (toggleModel is Features) {
                    isEnabled = false
                }
                // The field is primitive boolean, and Field.get returns it boxed, so the cast
                // holds.
                isChecked = field.get(toggleModel) as Boolean
            }
            return view
        }
    }

    /**
     * Represents a toggle item in the debug menu (toggled field title and associated view toggle)
     */
    internal interface ToggleItem<out T, out V : View> {
        /**
         * Its name is used in applyLocalChanges to find the matching field on the newly created
         * model instance.
         */
        val field: Field

        /**
         * Gets the value of the toggle field
         */
        fun getValue(toggleModel: Any): T

        /**
         * Creates a view to be used while debugging toggles
         */
        fun createView(toggleModel: Any): V
    }
}
