/*
 * Writes the three variables of LocationWithReviewsWatcherQuery, locationId and two photo sizes,
 * as name/value pairs into an object the caller has already opened. None of them is optional, so
 * every call writes all three keys.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.LocationWithReviewsWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

object LocationIdPhotoVariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    value: LocationWithReviewsWatcherQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // locationId goes through the plain StringAdapter, and both sizes go through KeyScalarAdapter.
    writer.name("locationId")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.locationId)

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.name("sizePhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizePhotoM)
  }
}
