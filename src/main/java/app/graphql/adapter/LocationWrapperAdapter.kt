/*
 * Converts the data of the location with reviews query, one optional "location" object, to and
 * from JSON. The nested object is buffered and handed to TypedRefAdapter. A JSON null and a
 * missing key both give a null location.
 */
package app.graphql.adapter

import app.graphql3.LocationWithReviewsWatcherQuery.Data
import app.graphql3.LocationWithReviewsWatcherQuery.Location
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LocationWrapperAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf(
      "location",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var location_: Location? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> location_ = TypedRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
        location = location_,
    )
  }

  /**
   * Writes through the same buffered, nullable chain, so a null location is written as a JSON null
   * rather than left out.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("location")
    TypedRefAdapter.obj(true).nullable()
        .toJson(writer, customScalarAdapters, value.location)
  }
}
