/*
 * Backs a country picker list that can be narrowed by typing. The full list is kept, and a
 * separate reference points at the rows currently shown. The filter builds a new list of entries
 * whose locale country contains the typed text, ignoring case. It then swaps that list in,
 * refreshes the list, and reports whether the result is empty. Each row shows the flag text, the
 * country value and a "+" code taken from the entry's priority, and reports a click through
 * CountryListener.
 */
package app.country

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics5.setDebouncedClickListener
import app.feed.util.FlagEmojiHelper
import com.meltatra.longtunman.R
import locale.sort.LocaleSortKey
import java.util.Locale

class CountryAdapter internal constructor(private val context: Context, private val defaultCountryInfoList: ArrayList<LocaleSortKey>, private val listener: CountryListener) : BaseAdapter(), Filterable {

    /**
     * Starts as the same list object as the full list. Filtering replaces this reference and never
     * edits either list.
     */
    private var filteredCountries = defaultCountryInfoList

    interface CountryListener {
        fun onCountrySelected(iso: String, countryName: String, code: String)
        fun onEmptyChanged(isEmpty: Boolean)
    }

    override fun getCount(): Int {
        return filteredCountries.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * With a null constraint, values stays unset and publishResults changes nothing. An
             * empty constraint matches every entry, because any string contains "".
             */
            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults? {
                return Filter.FilterResults().apply {
                    val address = arrayListOf<LocaleSortKey>()
                    constraint?.let {
                        if (defaultCountryInfoList.isNotEmpty()) {
                            defaultCountryInfoList.forEach {
                                // Both sides are lower-cased with Locale.ROOT, so "de" matches
                                // country "DE" whatever the device locale.
                                if (it.locale.country.lowercase(Locale.ROOT)
                                        .contains(constraint.toString().lowercase(Locale.ROOT))
                                ) {
                                    address.add(it)
                                }
                            }
                        }
                        values = address
                    }
                }
            }

            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
                (results?.values as? ArrayList<LocaleSortKey>)?.let {
                    filteredCountries = it
                    notifyDataSetChanged()
                    // The listener hears about emptiness only after the list has been refreshed.
                    listener.onEmptyChanged(it.isEmpty())
                }
            }
        }
    }

    /**
     * Rows are never looked up through getItem or getItemId; getView reads filteredCountries
     * directly.
     */
    override fun getItem(position: Int): Any {
        return Object()
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A fresh row is inflated on every call.
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_country_list, parent, false)
        // iso holds the string from FlagEmojiHelper. It is shown in txtFlag and passed as the iso
        // argument on selection.
        val iso = filteredCountries[position].locale.run { FlagEmojiHelper.flagEmojiForLocale(this) }
        val countryName = filteredCountries[position].locale.country
        // The dialling code is the priority number as text. For example, priority 49 is shown as
        // "+49" and passed as "49".
        val code = filteredCountries[position].priority.toString()
        with(view) {
            // requireViewById throws IllegalArgumentException if the layout lacks the id.
            val txtCountry: TextView = requireViewById(R.id.txtCountry)
            val txtCountryCode: TextView = requireViewById(R.id.txtCountryCode)
            val txtFlag: TextView = requireViewById(R.id.txtFlag)
            val listItem: LinearLayout = requireViewById(R.id.countryListItemLayout)
            txtCountry.text = countryName
            txtCountryCode.text = "+${code}"
            txtFlag.setVisible()
            txtFlag.text = iso
            // The callback captures this row's values, so a click reports the entry that was
            // shown, not one looked up later.
            listItem.setDebouncedClickListener(
                listener = { _ ->
                    listener.onCountrySelected(iso, countryName, code)
                },
                viewTag = {
                    "authen:country_code:selected"
                }
            )
        }
        return view
    }

    /**
     * Called with no argument, it makes the view visible.
     */
    private fun TextView.setVisible(visible: Boolean = true) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

}
