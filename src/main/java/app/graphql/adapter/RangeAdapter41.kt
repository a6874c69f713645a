/*
 * Maps the rank_article_categories object of the engaged-article query to and from JSON. That
 * object holds a single required range, which is parsed and written by PagedDataAdapter8 through
 * Adapters.obj.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.graphql3.FeedArticleEngagedQuery
import r4.JsonReader
import r4.JsonWriter

object RangeAdapter41 : Adapter<FeedArticleEngagedQuery.Rank_article_categories> {
  private val RESPONSE_NAMES = listOf<String>(
    "range"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedArticleEngagedQuery.Rank_article_categories {
    var range: FeedArticleEngagedQuery.Range1? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If range never appears, the variable stays null, and the constructor call below then
        // goes through missingField instead of building an object without it.
        0 -> range = Adapters.obj(PagedDataAdapter8).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FeedArticleEngagedQuery.Rank_article_categories(
      range = range ?: missingField(reader, "range")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedArticleEngagedQuery.Rank_article_categories
  ) {
    writer.run {
      name("range")
      Adapters.obj(PagedDataAdapter8).toJson(writer, customScalarAdapters, value.range)
    }
  }
}
