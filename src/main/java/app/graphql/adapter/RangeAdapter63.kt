/*
 * Converts the AllTopics object of ArticleQuery to and from JSON. Its one required field, range,
 * holds an object whose contents DataAdapter handles, with obj() adding the surrounding braces.
 */
package app.graphql.adapter

import app.graphql3.ArticleQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object RangeAdapter63 : Adapter<ArticleQuery.AllTopics> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.AllTopics {
    var range: ArticleQuery.Range? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each match reassigns, so a repeated range key replaces the earlier value.
        0 -> range = DataAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a range key, the parse fails in missingField instead of returning AllTopics.
    return ArticleQuery.AllTopics(
        range = range ?: missingField(reader, "range")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.AllTopics) {
    writer.name("range")
    DataAdapter.obj().toJson(writer, customScalarAdapters, value.range)
  }

  private val RESPONSE_NAMES = listOf("range")
}
