/*
 * Converts SponsorPurchasesByBusinessQuery.Data, which holds the required "sponsor_purchases"
 * object whose fields RangeWrapperAdapter8 handles. Neither path wraps the object in
 * Adapters.nullable. resolve checks that the field was set before it builds the result.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SponsorPurchasesByBusinessQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SponsorPurchasesAdapter : Resolver<SponsorPurchasesByBusinessQuery.Data> {
    private val FIELD_NAMES: List<String> = listOf("sponsor_purchases")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchasesByBusinessQuery.Data) {
        writer.name("sponsor_purchases")
        Adapters.obj(RangeWrapperAdapter8, false).accept(writer, customScalarAdapters, value.sponsor_purchases)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchasesByBusinessQuery.Data {
        var sponsorPurchases: SponsorPurchasesByBusinessQuery.Sponsor_purchases? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The value is read straight through the object adapter; the local stays null only
                // when the key never appears.
                0 -> sponsorPurchases = Adapters.obj(RangeWrapperAdapter8, false).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing key leads to fail with "sponsor_purchases", which is the JSON name rather than
        // the property name sponsorPurchases.
        if (sponsorPurchases == null) CoroutineFailures.fail(reader, "sponsor_purchases")
        return SponsorPurchasesByBusinessQuery.Data(sponsorPurchases)
    }
}
