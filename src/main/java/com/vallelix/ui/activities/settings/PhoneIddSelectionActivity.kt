/*
 * Country picker for a phone calling code. onCreate builds the list from libphonenumber's
 * supported regions, names each region in the default locale and sorts by that name. It then picks
 * a preselected row from the hint and scrolls to it. A tap sets RESULT_OK with the chosen region
 * and the calling view id from the start intent, then finishes. The nested adapter and view holder
 * only render rows and forward taps.
 */
package com.vallelix.ui.activities.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.vallelix.util.UiUtils
import dagger.android.AndroidInjection
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import javax.inject.Inject
import nl.vallelix.mymolex.R

/**
 * Lists the countries with their calling codes, e.g. "Netherlands (+31)". Picking one returns its
 * ISO region ("NL") under "selected_country", with the caller's row id under "calling_view_id".
 * The hint (a calling code such as "31", or a region) marks the current choice.
 */
class PhoneIddSelectionActivity : AppCompatActivity() {

    @Inject
    lateinit var gson: Gson

    /**
     * A plain class, so equality is identity. The preselected check and indexOf work because
     * preselected is taken from the same list instance.
     */
    private class Country(val region: String, val name: String, val callingCode: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_idd_selection)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        UiUtils.updateToolbarFgAndStatusBarColors(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        UiUtils.updateToolbarBgColors(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        /**
         * Is -1 when the caller gave no id. It is passed back unchanged so the caller can tell
         * which field started the pick.
         */
        val callingViewId = intent.getIntExtra(CALLING_VIEW_ID, -1)
        /**
         * Trimmed and stripped of one leading plus, so " +31" becomes "31". It is null when no
         * hint was given.
         */
        val hint = intent.getStringExtra(HINT)?.trim()?.removePrefix("+")

        val phoneNumberUtil = PhoneNumberUtil.createInstance(applicationContext)
        /**
         * getCountryCodeForRegion gives the numeric code for each region, for example 31 for NL.
         * The sort ignores case, using the default locale.
         */
        val countries = phoneNumberUtil.supportedRegions
            .map { Country(it, Locale("", it).displayCountry, phoneNumberUtil.getCountryCodeForRegion(it)) }
            .sortedBy { it.name.toLowerCase(Locale.getDefault()) }

        // A calling code shared by several countries marks the first of them.
        val preselected = countries.firstOrNull { it.region.equals(hint, ignoreCase = true) }
            ?: countries.firstOrNull { it.callingCode.toString() == hint }

        val recyclerView = findViewById<RecyclerView>(R.id.countryRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        /**
         * The callback captures callingViewId. Picking closes the screen, so only one result is
         * ever set.
         */
        recyclerView.adapter = CountryAdapter(countries, preselected) { country ->
            setResult(
                Activity.RESULT_OK,
                Intent()
                    .putExtra(CALLING_VIEW_ID, callingViewId)
                    .putExtra(SELECTED_COUNTRY, country.region)
            )
            finish()
        }
        /**
         * Scrolls only when a match was found. A null hint matches neither rule, because both the
         * ignore-case equals and the string comparison return false against null.
         */
        preselected?.let { recyclerView.scrollToPosition(countries.indexOf(it)) }
    }

    private class CountryAdapter(
        private val countries: List<Country>,
        private val preselected: Country?,
        private val listener: (Country) -> Unit
    ) : RecyclerView.Adapter<CountryViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
            CountryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_country_idd, parent, false))

        override fun getItemCount(): Int = countries.size

        /**
         * The click listener is set on every bind because holders are reused for other positions.
         * The checkmark test compares the country with preselected by identity.
         */
        override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
            val country = countries[position]
            holder.bind(country, country == preselected)
            holder.itemView.setOnClickListener { listener(country) }
        }
    }

    private class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val flag = itemView.findViewById<ImageView>(R.id.country_flag)
        private val name = itemView.findViewById<TextView>(R.id.country_name)
        private val checkmark = itemView.findViewById<ImageView>(R.id.country_preselected_checkmark)

        fun bind(country: Country, isSelected: Boolean) {
            flag.visibility = View.GONE
            // The string resource formats the name and the numeric calling code.
            name.text = itemView.context.getString(R.string.PHONE_IDD_COUNTRY, country.name, country.callingCode)
            // INVISIBLE rather than GONE keeps the row layout the same whether or not the mark
            // shows.
            checkmark.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            checkmark.setColorFilter(ContextCompat.getColor(itemView.context, R.color.green), PorterDuff.Mode.SRC_ATOP)
        }
    }

    companion object {
        private const val CALLING_VIEW_ID = "calling_view_id"
        private const val SELECTED_COUNTRY = "selected_country"
        private const val HINT = "hint"

        /**
         * stHint may be a region or a calling code, with or without a plus. A null hint means
         * nothing is preselected.
         */
        @JvmStatic
        fun getStartIntent(context: Context?, callingViewId: Int, stHint: String?): Intent =
            Intent(context, PhoneIddSelectionActivity::class.java)
                .putExtra(CALLING_VIEW_ID, callingViewId)
                .putExtra(HINT, stHint)

        /**
         * The ISO region picked, from the result of this screen.
         */
        @JvmStatic
        fun getSelectedCountry(data: Intent): String? = data.getStringExtra(SELECTED_COUNTRY)
    }
}
