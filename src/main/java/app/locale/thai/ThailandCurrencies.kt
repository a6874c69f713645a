package app.locale.thai

import java.util.Currency
import java.util.Locale

val THAI_LOCALE = Locale("th", "TH")

val THB_CURRENCY: Currency = Currency.getInstance(THAI_LOCALE)

fun Currency.getCurrencySymbol(): String {
    val code = currencyCode
    // THB gets a fixed symbol; other codes use their default-locale symbol.
    return when (code) {
        "THB" -> "\u0e3f"
        else -> Currency.getInstance(code).symbol
    }
}
