/*
 * Writes the SponsorPurchaseQuery variables as keys of an object the caller has already opened:
 * the purchase id as a string, period through RawKeyAdapter, then six image sizes through
 * KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.RawKeyAdapter
import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SponsorPurchaseQuery
import com.apollographql.apollo3.api.json.JsonWriter

public object SponsorPurchaseInputSerializer {
  public fun write(
    writer: JsonWriter,
    `value`: SponsorPurchaseQuery,
    customScalarAdapters: CustomScalarAdapters,
    emitDefaults: Boolean,
  ) {
    // No value is checked for presence, so all eight keys are written on every call, in this fixed
    // order.
    writer.name("sponsorPurchaseId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.sponsorPurchaseId)
    writer.name("period")
    // period is handed to RawKeyAdapter.write, so its JSON form is whatever that adapter produces
    // for the value.
    RawKeyAdapter.write(writer, customScalarAdapters, value.period)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizeProfileCoverS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)
    writer.name("sizeProfileCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)
    writer.name("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
  }
}
