/*
 * Shows a searchable list of countries taken from CountryStore and returns the picked flag,
 * country name and country code to the caller. Callers build the launch intent with createIntent
 * and start it through PickCountryContract. The contract passes that intent through unchanged and
 * turns the result code and extras into Success or Cancel. Setup inflates the layout and then
 * wires the adapter, the search filtering and the toolbar and empty state. Typed text goes to the
 * adapter's filter, and onEmptyChanged swaps between the list and the empty template. The extra
 * keys written in onCountrySelected must match the ones read in parseResult.
 */
package com.meltatra.longtunman.feature.countryPicker.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import app.binding.CountryPickerBinding
import app.country.CountryAdapter
import locale.sort.CountryStore
import app.theme.ThemeMode
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

class CountryPickerActivity : CountryPickerActivityBase(), CountryAdapter.CountryListener {

    companion object IntentFactory {
        /**
         * The boolean extra is read back by defaultTheme to decide whether the picker is forced to
         * the light theme.
         */
        fun createIntent(context: Context, isSupportThemeMode: Boolean): Intent {
            return Intent(context, CountryPickerActivity::class.java).also {
                it.putExtra("SUPPORT_THEME_FLAG", isSupportThemeMode)
            }
        }
    }

    private val screenNameValue = "user_setting:account:phone:country_code"

    private var adapter: CountryAdapter? = null
    private lateinit var binding: CountryPickerBinding
    private var countries: ArrayList<*>? = null

    class PickCountryContract : ActivityResultContract<Intent, Result>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            return when (resultCode) {
                // Only RESULT_OK yields Success, and each missing extra becomes an empty string.
                // Any other code, such as a back press, yields Cancel.
                Activity.RESULT_OK -> Result.Success(
                    flag = intent?.getStringExtra("COUNTRY_PICKER_IN_EXTRA_FLAG") ?: "",
                    country = intent?.getStringExtra("COUNTRY_PICKER_IN_EXTRA_COUNTRY") ?: "",
                    countryCode = intent?.getStringExtra("COUNTRY_PICKER_IN_EXTRA_COUNTRY_CODE") ?: ""
                )
                else -> Result.Cancel
            }
        }
    }

    sealed class Result {
        data object Cancel : Result()
        data class Success(val flag: String, val country: String, val countryCode: String) : Result()
    }

    override val defaultTheme: ThemeMode? get() {
        // A missing extra counts as false, so the picker returns LIGHT unless the caller passed
        // true, in which case it returns null.
        val isSupportThemeFlag = intent.extras?.getBoolean("SUPPORT_THEME_FLAG") ?: false
        return if (!isSupportThemeFlag) {
            ThemeMode.LIGHT
        } else {
            null
        }
    }

    override fun onDestroy() {
        getStopDisposable().dispose()
        super.onDestroy()
    }

    /**
     * Exactly one of the empty template and the country list is visible at a time.
     */
    override fun onEmptyChanged(isVisible: Boolean) {
        binding.vEmptyUITemplate.setVisibility(
            if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        binding.listViewCountry.setVisibility(
            if (isVisible) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // The binding must be assigned here before the setup calls below, because each of them
        // reads it.
        binding = CountryPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupAdapter()
        setupSearch()
        setupEmptyState()
    }

    private fun setupEmptyState() {
        binding.toolbar.divider.setVisibility(View.GONE)
        binding.toolbar.toolbar.setTitle(getString(R.string.authen_phone_country_code__title))
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.vEmptyUITemplate.bindData(
            "EmptyUITemplateId",
            EmptyUITemplateView.EmptyUIData(
                2131231175,
                R.string.all__empty_title,
                null,
                null,
                "::NoStatTarget::"
            )
        )
        // The empty template starts hidden and is shown only when onEmptyChanged reports true.
        binding.vEmptyUITemplate.setVisibility(View.GONE)
    }

    private fun setupAdapter() {
        val storedCountries = CountryStore.getInstance().getCountries()
        countries = storedCountries
        // With no stored countries, no adapter is created, so the list stays empty and the search
        // does nothing, because it calls the adapter through safe calls.
        if (storedCountries == null) {
            return
        }

        adapter = CountryAdapter(this, storedCountries, this)

        binding.listViewCountry.setAdapter(adapter)
    }

    private fun setupSearch() {
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // On each change, the full current text is handed to the adapter's filter; a null
                // sequence passes a null query.
                val query = charSequence?.toString()
                adapter?.getFilter()?.filter(query)
            }
        })
    }

    override val screenName: String
        get() = screenNameValue

    /**
     * Returns the picked country to the caller and closes the picker.
     */
    override fun onCountrySelected(flag: String, country: String, countryCode: String) {
        val resultIntent = Intent()
        // These keys are the ones PickCountryContract.parseResult reads to build Success.
        resultIntent.putExtra("COUNTRY_PICKER_IN_EXTRA_FLAG", flag)
        resultIntent.putExtra("COUNTRY_PICKER_IN_EXTRA_COUNTRY", country)
        resultIntent.putExtra("COUNTRY_PICKER_IN_EXTRA_COUNTRY_CODE", countryCode)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
