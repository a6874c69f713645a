/*
 * Writes the variables of LocationShortWatcherQuery as two name-value pairs: locationId as a
 * string and sizeProfilePhotoS through KeyScalarAdapter. The enclosing object braces are left to
 * the caller.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.LocationShortWatcherQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object LocationInputAdapter3 {
  fun write(
    writer: JsonWriter,
    value: LocationShortWatcherQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    writer.name("locationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.locationId)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
