/*
 * Builds count labels from a number followed by a singular or plural unit. The singular string
 * resource is chosen only when the count is exactly 1, so 0 and negative counts take the plural.
 * The WithUnit functions join the formatted number and the resource text with a space. The
 * WithFormat functions pass the formatted number as the format argument of the resource instead.
 * The FormattedCountText object repeats two of them with the count as an ordinary first parameter.
 */
package app.feed.util

import android.content.Context
import androidx.annotation.StringRes
import format.abbreviateCount
import format.formatCount

/**
 * The default formatter is formatCount. The singular test uses the raw count, not the formatted
 * text.
 */
internal fun Int.formatCountWithUnit(
    context: Context,
    @StringRes singularText: Int,
    @StringRes pluralText: Int,
    formattingFunc: (Int) -> String = { it.formatCount() },
): String {
    val formattedCount = formattingFunc.invoke(this)
    return if (this == 1) {
        "$formattedCount ${context.getString(singularText)}"
    } else {
        "$formattedCount ${context.getString(pluralText)}"
    }
}

/**
 * Unlike the other variants, this one has no default formatter, so callers must always pass one.
 */
internal fun Long.formatLongCountWithUnit(
    context: Context,
    @StringRes singularText: Int,
    @StringRes pluralText: Int,
    formattingFunc: (Long) -> String,
): String {
    val formattedCount = formattingFunc.invoke(this)
    return if (this == 1L) {
        "$formattedCount ${context.getString(singularText)}"
    } else {
        "$formattedCount ${context.getString(pluralText)}"
    }
}

internal fun Int.formatCountWithFormat(
    context: Context,
    @StringRes singularText: Int,
    @StringRes pluralText: Int,
    formattingFunc: (Int) -> String = { it.formatCount() },
): String {
    val formattedCount = formattingFunc.invoke(this)
    return if (this == 1) {
        context.getString(singularText, formattedCount)
    } else {
        context.getString(pluralText, formattedCount)
    }
}

/**
 * Defaults to abbreviateCount rather than formatCount, which the Int variants use.
 */
internal fun Long.formatLongCountWithFormat(
    context: Context,
    @StringRes singularText: Int,
    @StringRes pluralText: Int,
    formattingFunc: (Long) -> String = { abbreviateCount(it) },
): String {
    val formattedCount = formattingFunc.invoke(this)
    return if (this == 1L) {
        context.getString(singularText, formattedCount)
    } else {
        context.getString(pluralText, formattedCount)
    }
}

/**
 * The count with its unit, formatted with the default count formatter.
 */
internal fun Int.formatCountWithUnitOrDefault(
    context: Context,
    @StringRes singularText: Int,
    @StringRes pluralText: Int,
): String = formatCountWithUnit(context, singularText, pluralText)

/**
 * The functions above as the callers that name this file call them, with the count first.
 */
object FormattedCountText {
    fun formatLongCountWithUnit(
        count: Long,
        context: Context,
        @StringRes firstUnitStringResId: Int,
        @StringRes secondUnitStringResId: Int,
        formattingFunc: (Long) -> String,
    ): String = count.formatLongCountWithUnit(context, firstUnitStringResId, secondUnitStringResId, formattingFunc)

    fun formatCountWithUnitOrDefault(
        count: Int,
        context: Context,
        @StringRes singularText: Int,
        @StringRes pluralText: Int,
    ): String = count.formatCountWithUnitOrDefault(context, singularText, pluralText)
}
