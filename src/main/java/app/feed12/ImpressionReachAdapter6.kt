/*
 * Maps a SeriesStatsFragment.OrganicStat to and from a JSON object with optional impression and
 * reach integers.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableIntAdapter
import r4.JsonReader
import r4.JsonWriter

object ImpressionReachAdapter6 : Adapter<SeriesStatsFragment.OrganicStat> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesStatsFragment.OrganicStat {
        var impression: Int? = null
        var reach: Int? = null
        loop@ while (true) {
            // Indexes 0 and 1 follow RESPONSE_NAMES order; the labelled break leaves the loop at
            // any name not mapped to either, and a field never seen stays null because no
            // missingField check follows.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> impression = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> reach = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return SeriesStatsFragment.OrganicStat(
                impression = impression,
                reach = reach
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesStatsFragment.OrganicStat) {
        // Both keys are written even when a value is null, passing that null to
        // NullableIntAdapter.
        writer.name("impression")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.impression)
        writer.name("reach")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.reach)
    }

    private val RESPONSE_NAMES = listOf("impression", "reach")
}
