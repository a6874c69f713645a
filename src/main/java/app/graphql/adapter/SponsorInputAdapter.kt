/*
 * Writes the variables of SponsorPurchaseWatcherQuery as name/value pairs into an object the
 * caller opens: sponsorId as a string, period through RawKeyAdapter, then six image-size values
 * through KeyScalarAdapter. Every key is written on every call, in a fixed order, with no optional
 * handling.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.RawKeyAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SponsorPurchaseWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

object SponsorInputAdapter {
   fun write(writer: JsonWriter, value: SponsorPurchaseWatcherQuery, adapters: CustomScalarAdapters, root: Boolean) {
      writer.name("sponsorId")
      Adapters.StringAdapter.accept(writer, adapters, value.sponsorId)
      writer.name("period")
      // period goes through RawKeyAdapter.write, a different adapter from the size values below.
      RawKeyAdapter.write(writer, adapters, value.period)
      writer.name("sizeProfilePhotoS")
      KeyScalarAdapter.writeValue(writer, adapters, value.sizeProfilePhotoS)
      writer.name("sizeProfilePhotoM")
      KeyScalarAdapter.writeValue(writer, adapters, value.sizeProfilePhotoM)
      writer.name("sizeProfileCoverS")
      KeyScalarAdapter.writeValue(writer, adapters, value.sizeProfileCoverS)
      writer.name("sizeProfileCoverM")
      KeyScalarAdapter.writeValue(writer, adapters, value.sizeProfileCoverM)
      writer.name("sizePostTeaserM")
      KeyScalarAdapter.writeValue(writer, adapters, value.sizePostTeaserM)
      writer.name("sizePhotoM")
      KeyScalarAdapter.writeValue(writer, adapters, value.sizePhotoM)
   }
}
