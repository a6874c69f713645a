/*
 * Holds one country picker entry: its flag, country name and country code.
 */
package app.countrypicker2

data class CountryPickerData(val flag: String, val country: String, val countryCode: String)
