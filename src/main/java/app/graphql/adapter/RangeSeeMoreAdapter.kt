/*
 * Converts the affiliate hotels block of the location section header query. The block has a
 * required range, read by DataListAdapter13, and an optional see_more object, read by
 * TypenameAdapter11. fromJson accepts the keys in any order. toJson always writes both, with
 * see_more possibly null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql3.LocationSectionHeaderQuery

object RangeSeeMoreAdapter : Adapter<LocationSectionHeaderQuery.Affiliate_hotels> {
    private val RESPONSE_NAMES = listOf("range", "see_more")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LocationSectionHeaderQuery.Affiliate_hotels {
        var range: LocationSectionHeaderQuery.Range1? = null
        var seeMore: LocationSectionHeaderQuery.See_more? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> range = DataListAdapter13.obj().fromJson(reader, customScalarAdapters)
                // nullable() passes a JSON null through as null. obj(true) buffers the object so
                // that TypenameAdapter11 can read it again from its start.
                1 -> seeMore = TypenameAdapter11.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only range is required; a missing or null see_more simply leaves seeMore null.
        return LocationSectionHeaderQuery.Affiliate_hotels(
            range = range ?: missingField(reader, "range"),
            seeMore = seeMore,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocationSectionHeaderQuery.Affiliate_hotels,
    ) {
        writer.name("range")
        DataListAdapter13.obj().toJson(writer, customScalarAdapters, value.range)
        // see_more is written even when seeMore is null, as an explicit null value.
        writer.name("see_more")
        TypenameAdapter11.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.seeMore)
    }
}
