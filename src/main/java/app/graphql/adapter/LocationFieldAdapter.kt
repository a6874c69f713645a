/*
 * Converts the location articles query data, a single optional "location" object, to and from
 * JSON. ArticleListAdapter handles the location's fields without buffering. nullable() lets a JSON
 * null become a null location and writes a null location back as null.
 */
package app.graphql.adapter

import app.graphql3.LocationArticlesQuery.Data
import app.graphql3.LocationArticlesQuery.Location
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LocationFieldAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf(
      "location",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    // Also stays null when the key is absent, so an absent location and a null location both yield
    // Data with location = null.
    var location_: Location? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> location_ = ArticleListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
        location = location_,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("location")
    ArticleListAdapter.obj().nullable()
        .toJson(writer, customScalarAdapters, value.location)
  }
}
