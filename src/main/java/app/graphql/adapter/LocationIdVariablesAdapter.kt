/*
 * Writes the three variables of the location feed query in a fixed order: locationId as a plain
 * string, then the small and medium profile photo sizes through KeyScalarAdapter. Only names and
 * values are written, so the caller owns the surrounding object.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.LocationFeedWatcherQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object LocationIdVariablesAdapter {
  fun serializeVariables(
      writer: JsonWriter,
      value: LocationFeedWatcherQuery,
      customScalarAdapters: CustomScalarAdapters,
      forDefault: Boolean,
  ) {
    writer.name("locationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.locationId)
    // Neither size has an Optional check, so both keys are always written.
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
