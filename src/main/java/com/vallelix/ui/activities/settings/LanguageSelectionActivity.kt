/*
 * Screen for picking the languages a user speaks. onCreate restores the picked codes from saved
 * state if there is any, otherwise from the start intent. It then builds the language list from
 * the ISO codes the JDK knows and fills the list. Each tap toggles one code, rebuilds the adapter
 * items and replaces the activity result. The caller therefore gets RESULT_OK with the current
 * codes whenever the screen closes.
 */
package com.vallelix.ui.activities.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.LanguageDelegateAdapter
import com.vallelix.model.Language
import com.vallelix.util.UiUtils
import dagger.android.AndroidInjection
import java.util.Locale
import javax.inject.Inject
import nl.vallelix.mymolex.R

/**
 * Lets the user tick the languages they speak. Every tick updates the result at once, so leaving
 * the screen (back or up) hands the selection to the caller as language codes.
 */
class LanguageSelectionActivity : AppCompatActivity(), LanguageDelegateAdapter.LanguageSelectedListener {

    @Inject
    lateinit var gson: Gson

    private val adapter = DelegatableAdapter()

    /**
     * Codes in the order they were picked, e.g. ["en", "nl"].
     */
    private val selectedLanguages = mutableListOf<String>()

    /**
     * Built once in onCreate. showLanguages pairs each entry with its selected flag.
     */
    private lateinit var languages: List<Language>

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_selection)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        UiUtils.updateToolbarBgColors(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Saved state wins over the intent, so after a rotation the taps made since the screen
        // opened are kept. The saved form is the JSON array written by onSaveInstanceState. A
        // missing or null extra leaves the selection empty.
        val selection: Array<String>? = savedInstanceState?.getString(SELECTED_LANGUAGES)
            ?.let { gson.fromJson(it, Array<String>::class.java) }
            ?: intent.getStringArrayExtra(SELECTED_LANGUAGES)
        selection?.let { selectedLanguages.addAll(it) }

        // Every ISO language the device can name, in the user's language, sorted by name.
        languages = Locale.getISOLanguages()
            .map { code -> Language(code, Locale(code).displayLanguage.replaceFirstChar { it.titlecase(Locale.getDefault()) }) }
            .filter { it.humanReadableLabel.isNotEmpty() && it.humanReadableLabel != it.locale }
            .sortedBy { it.humanReadableLabel.toLowerCase(Locale.getDefault()) }

        adapter.addDelegate(LanguageDelegateAdapter(this))
        val recyclerView = findViewById<RecyclerView>(R.id.languageRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        showLanguages()
        // The result is set before any tap, so closing without changes still returns RESULT_OK
        // with the starting codes.
        updateResult()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as JSON text through gson and read back in onCreate.
        outState.putString(SELECTED_LANGUAGES, gson.toJson(selectedLanguages.toTypedArray()))
    }

    override fun onLanguageSelected(item: LanguageDelegateAdapter.LanguageWrapper) {
        val code = item.item.locale
        // remove returns false when the code was absent, so this one call toggles. With ["en"],
        // tapping nl gives ["en", "nl"], and tapping en then gives ["nl"].
        if (!selectedLanguages.remove(code)) {
            selectedLanguages.add(code)
        }
        showLanguages()
        updateResult()
    }

    private fun showLanguages() {
        // Rebuilds every row and marks those whose code is in the selection. Rows follow the order
        // of languages, not the order the codes were picked.
        adapter.setItems(languages.map { LanguageDelegateAdapter.LanguageWrapper(it, it.locale in selectedLanguages) })
    }

    private fun updateResult() {
        setResult(Activity.RESULT_OK, Intent().putExtra(SELECTED_LANGUAGES, selectedLanguages.toTypedArray()))
    }

    companion object {
        const val SELECTED_LANGUAGES = "SELECTED_LANGUAGES"

        /**
         * A null array is stored as a null extra, which onCreate reads as no selection.
         */
        @JvmStatic
        fun getStartIntent(context: Context, selectedLanguages: Array<String>?): Intent =
            Intent(context, LanguageSelectionActivity::class.java).putExtra(SELECTED_LANGUAGES, selectedLanguages)

        /**
         * The codes picked, from the result of this screen.
         */
        @JvmStatic
        fun getSelectedLanguages(data: Intent): Array<String> =
            data.getStringArrayExtra(SELECTED_LANGUAGES) ?: emptyArray()
    }
}
