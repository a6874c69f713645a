/*
 * Converts the top-level data of LocationSectionHeaderQuery between JSON and objects. resolve
 * walks the object's keys once: location goes through the nullable VouchersAdapter2 wrapper and
 * affiliate_hotels through RangeSeeMoreAdapter, and then Data is built. write emits the same two
 * keys in the same order. AFFILIATE_KEYS fixes which index stands for which key, so both methods
 * depend on its order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LocationSectionHeaderQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object AffiliateHotelsAdapter : Resolver<LocationSectionHeaderQuery.Data> {

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationSectionHeaderQuery.Data {
        var location: LocationSectionHeaderQuery.Location2? = null
        var affiliateHotels: LocationSectionHeaderQuery.Affiliate_hotels? = null
        while (true) {
            // Index 0 is location and 1 is affiliate_hotels, matching AFFILIATE_KEYS. Any other
            // result ends the loop, and a key seen twice keeps its last value.
            when (reader.selectName(AFFILIATE_KEYS)) {
                0 -> location = Adapters.nullable(Adapters.obj(VouchersAdapter2, true)).resolve(reader, customScalarAdapters)
                1 -> affiliateHotels = Adapters.obj(RangeSeeMoreAdapter).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return LocationSectionHeaderQuery.Data(
            location = location,
            affiliateHotels = affiliateHotels ?: CoroutineFailures.missingField(reader, "affiliate_hotels")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationSectionHeaderQuery.Data) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationSectionHeaderQuery.Data) {
        writer.name("location")
        Adapters.nullable(Adapters.obj(VouchersAdapter2, true)).write(writer, customScalarAdapters, value.location)
        writer.name("affiliate_hotels")
        Adapters.obj(RangeSeeMoreAdapter).write(writer, customScalarAdapters, value.affiliateHotels)
    }

    private val AFFILIATE_KEYS = AbstractQueueBase.keys("location", "affiliate_hotels")

}
