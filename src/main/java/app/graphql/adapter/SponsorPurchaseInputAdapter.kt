/*
 * Writes the variables of SponsorPurchaseStatSponsorByPeriodQuery as name/value pairs into a JSON
 * object the caller has opened. Every variable is written on each call, with no Optional2 checks.
 * sponsorPurchaseId goes out as a string, period through RawKeyAdapter, and the six size keys
 * through KeyScalarAdapter in a fixed order.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.RawKeyAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SponsorPurchaseStatSponsorByPeriodQuery
import r4.JsonWriter

object SponsorPurchaseInputAdapter {
    fun writeInput(writer: JsonWriter, value: SponsorPurchaseStatSponsorByPeriodQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("sponsorPurchaseId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.sponsorPurchaseId)
        writer.name("period")
        // period has its own adapter, RawKeyAdapter, rather than the KeyScalarAdapter used for the
        // size keys below.
        RawKeyAdapter.write(writer, customScalarAdapters, value.period)
        // Six size keys follow, each written unconditionally, and their order here is the order
        // they appear in the JSON.
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
        writer.name("sizeProfileCoverS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)
        writer.name("sizeProfileCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)
    }
}
