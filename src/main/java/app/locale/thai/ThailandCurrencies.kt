/*
 * Provides the Thai locale, its currency and a symbol lookup that returns a fixed string for THB
 * and the Currency symbol for any other code; the object repeats these for callers.
 */
package app.locale.thai

import java.util.Currency
import java.util.Locale

val THAI_LOCALE = Locale("th", "TH")

val THB_CURRENCY: Currency = Currency.getInstance(THAI_LOCALE)

fun Currency.getCurrencySymbol(): String {
    val code = currencyCode
    return when (code) {
        "THB" -> "\u0e3f"
        else -> Currency.getInstance(code).symbol
    }
}

/**
 * The same values for callers that name the file: ThailandCurrencies.getCurrencySymbol(currency).
 */
object ThailandCurrencies {
    val thaiLocale: Locale get() = THAI_LOCALE

    val thaiCurrency: Currency get() = THB_CURRENCY

    fun getCurrencySymbol(currency: Currency): String = currency.getCurrencySymbol()
}
