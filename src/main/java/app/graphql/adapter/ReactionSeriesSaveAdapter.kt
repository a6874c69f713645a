/*
 * Converts ReactionSeriesSaveMutation.Data to and from JSON, and the object is visible only inside
 * its module. Its one field, "reaction_series_save", is optional and is handled by SeriesAdapter8
 * through Adapters.obj inside Adapters.nullable.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ReactionSeriesSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Response adapter for ReactionSeriesSaveMutation.Data */
internal object ReactionSeriesSaveAdapter : Resolver<ReactionSeriesSaveMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("reaction_series_save")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReactionSeriesSaveMutation.Data {
    // If the key is missing from the response, this stays null and reaches Data unchanged, since
    // no fail call follows.
    var reactionSeriesSave: ReactionSeriesSaveMutation.ReactionSeriesSave? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> reactionSeriesSave = Adapters.nullable(Adapters.obj(SeriesAdapter8)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    return ReactionSeriesSaveMutation.Data(
      reactionSeriesSave = reactionSeriesSave
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReactionSeriesSaveMutation.Data,
  ) {
    // The key is written on every call, and a null value is passed to the same wrapped adapter
    // used for reading.
    writer.name("reaction_series_save")
    Adapters.nullable(Adapters.obj(SeriesAdapter8)).accept(writer, customScalarAdapters, value.reactionSeriesSave)
  }
}
