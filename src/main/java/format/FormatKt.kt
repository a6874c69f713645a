package format

import android.content.Context
import android.util.TypedValue
import app.locale.thai.ThailandCurrencies
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.max

fun Number.dpToPx(context: Context): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics).toInt()
}

fun Number.zeroPad(digit: Int): String {
    val input = toString()
    // Keeps only the last digit characters of the number, then zero-pads back to digit width, so
    // 12345.zeroPad(3) gives "345" and 7.zeroPad(3) gives "007".
    return String.format("%0${digit}d", input.substring(max(input.length - digit, 0), input.length).toInt())
}

fun Number.formatCurrency(
    locale: Locale? = Locale("th", "TH"),
    whole: Boolean = false
): String {
    // A null locale falls back to Thai (Thailand).
    val fr = NumberFormat.getCurrencyInstance(locale ?: Locale("th", "TH")) as DecimalFormat
    val s = fr.decimalFormatSymbols
    // Clearing the symbol leaves only the locale's grouping and fraction digits, so 1234.5 prints
    // as "1,234.50".
    s.currencySymbol = ""
    fr.decimalFormatSymbols = s
    val isWhole = toDouble() % 1.0 == 0.0
    if (whole && isWhole) {
        fr.maximumFractionDigits = 0
        fr.minimumFractionDigits = 0
    }
    return fr.format(this)
}

/**
 * An amount of boost credit as money, with its grouping and no fraction digits when it is whole.
 */
fun Number.formatCredit(): String = formatCurrency(whole = true)

// Only a whole Double value is printed without its fraction; other number types use toString().
fun Number.formatWhole(): String {
    val _val = toDouble()
    return if (Math.floor(_val) == this) toInt().toString() else toString()
}

fun doubleToString(double: Double): String {
    if (double == 0.0) return "0"
    else return double.toString()
}

fun formatCount(count: Int): String {
    return abbreviateCount(count.toLong())
}

/** The same count as formatCount(Int), in the extension form that most callers use. */
fun Number.formatCount(): String = abbreviateCount(toLong())

fun formatLong(count: Long): String = abbreviateCount(count)

fun abbreviateCount(value: Long): String {
    if (value >= 1000000L) {
        // Truncates to tenths of a million: 1,250,000 gives v = 12 and "1.2M", and 2,000,000 gives
        // "2M" because the tenth is zero.
        val v = value / 100000L
        val f = v / 10f
        return if (v >= 1000L || v % 10 == 0L) String.format("%,.0fM", f) else String.format("%,.1fM", f)
    }
    if (value >= 1000L) {
        // Truncates to tenths of a thousand, so 12,345 gives v = 123 and "12.3K".
        val v = value / 100L
        val f = v / 10f
        return if (v >= 1000L || v % 10 == 0L) String.format("%.0fK", f) else String.format("%.1fK", f)
    }
    return value.toString()
}

@JvmName("abbreviateCountOf")
fun Long.abbreviateCount(): String = abbreviateCount(this)

fun abbreviateAmount(value: Double): String {
    return if (value >= 1e12) String.format("%.2f T", value/1e12)
    else if (value >= 1e9) String.format("%.2f B", value/1e9)
    else if (value >= 1e6) String.format("%.2f M", value/1e6)
    else if (value >= 1e3) String.format("%.2f K", value/1e3)
    else String.format("%.2f", value)
}

fun Number.formatNumber(whole: Boolean = false): String {
    val isWhole = toDouble() % 1.0 == 0.0
    val fr = NumberFormat.getNumberInstance(ThailandCurrencies.thaiLocale)
    if (whole && isWhole) {
        fr.maximumFractionDigits = 0
        fr.minimumFractionDigits = 0
    }
    return fr.format(this)
}

/** The call form that views use: the same number text as [Number.formatNumber]. */
@JvmName("formatNumberOf")
fun formatNumber(number: Number, whole: Boolean = false): String = number.formatNumber(whole)

/**
 * An amount as the receipts show it: two decimals in the Thai format, no currency symbol;
 * withSeparator groups the thousands ("1,234.50" or "1234.50").
 */
fun formatCurrency(amount: Double, withSeparator: Boolean = true): String {
    val fr = NumberFormat.getNumberInstance(ThailandCurrencies.thaiLocale)
    fr.minimumFractionDigits = 2
    fr.maximumFractionDigits = 2
    fr.isGroupingUsed = withSeparator
    return fr.format(amount)
}

fun Number.formatDuration(): String {
    val hours = TimeUnit.MILLISECONDS.toHours(toLong())
    val format = if (hours > 0) "mm:ss" else "m:ss"
    val date = Date(toLong())
    val dateFormat = SimpleDateFormat(format, Locale.getDefault())
    // UTC keeps the local offset out, so 3,725,000 ms reads "1:02:05".
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val clock = dateFormat.format(date)
    return if (hours > 0) String.format(Locale.getDefault(), "%d:", hours) + clock else clock
}

/** A percentage as the gauges show it, in the number form of [Number.formatNumber] ("87"). */
fun formatPercent(value: Number): String = value.formatNumber(whole = true)

/** An amount without its currency symbol, as [Number.formatCurrency] prints it ("1,234.50"). */
fun Number.formatAmount(): String = formatCurrency()
