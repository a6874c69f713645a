package rounding

import kotlin.math.roundToLong

/**
 * Rounds an estimated count (a boost's reach) to the whole number it is shown as.
 */
object DistanceFormatter {
    fun format(value: Double): Long = value.roundToLong()
}
