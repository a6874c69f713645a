/*
 * Shows a chosen region as a flag emoji and a dialing code, both derived from the region string by
 * PhoneNumberUtils, and keeps that Data so selectedRegion can report it back.
 */
package com.meltatra.longtunman.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.CountryPickerBinding2
import app.auth.flow.PhoneNumberUtils

class CustomCountryPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var selectedData: Data? = null
    private val binding: CountryPickerBinding2 = CountryPickerBinding2.inflate(LayoutInflater.from(context), this, true)

    data class Data(val region: String)

    private fun setCountryFlag(flag: String) {
        binding.flagText.text = flag
    }

    private fun setTextCountry(txt: String) {
        binding.countryCodeText.text = txt
    }

    val selectedRegion: String?
        get() = selectedData?.region

    /**
     * Stores data before updating the two labels, so selectedRegion reflects the latest call;
     * before the first call it returns null.
     */
    fun setData(data: Data) {
        selectedData = data
        val countryFlag = PhoneNumberUtils.regionToFlagEmoji(data.region)
        val countryCode = PhoneNumberUtils.toDialingCode(data.region)
        setCountryFlag(countryFlag)
        setTextCountry(countryCode)
    }
}
