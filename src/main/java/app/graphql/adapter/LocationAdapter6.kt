/*
 * Maps the top-level data of LocationQuestionsQuery, which holds one location field, to and from
 * JSON. QuestionsDataAdapter handles the body of the field through Adapters.wrap with false,
 * inside a nullable layer, in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LocationQuestionsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object LocationAdapter6 : Resolver<LocationQuestionsQuery.Data> {
  private val RESPONSE_NAMES = listOf("location")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationQuestionsQuery.Data {
    var location: LocationQuestionsQuery.Location? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The result is stored in a nullable Location, and no check follows the loop.
        0 -> location = Adapters.nullable(Adapters.wrap(QuestionsDataAdapter, false)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing location key leaves the field null, so Data is still built and returned.
    return LocationQuestionsQuery.Data(
      location = location
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationQuestionsQuery.Data) {
    encode(writer, customScalarAdapters, value)
  }

  fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationQuestionsQuery.Data) {
    writer.name("location")
    // The wrap and nullable layers must match those in resolve.
    Adapters.nullable(Adapters.wrap(QuestionsDataAdapter, false)).accept(writer, customScalarAdapters, value.location)
  }
}
