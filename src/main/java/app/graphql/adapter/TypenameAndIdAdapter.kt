/*
 * Converts SeriesArticlesQuery.SeriesArticlesTeaser to and from JSON as __typename and id strings
 * plus a SeriesArticlesTeaserFragment read from the same object. resolve gathers both strings in
 * one scan, rewinds, and has SeriesArticlesAdapter parse the object into the fragment. Only then
 * does it require both strings. writeTypenameAndId mirrors this by writing the two keys before
 * SeriesArticlesAdapter.write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SeriesArticlesAdapter
import app.feed12.SeriesArticlesTeaserFragment
import app.graphql3.SeriesArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAndIdAdapter : Resolver<SeriesArticlesQuery.SeriesArticlesTeaser> {
  /**
   * __typename is index 0 and id is index 1 in the when of resolve.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesArticlesQuery.SeriesArticlesTeaser,
  ): Unit {
    writeTypenameAndId(writer, customScalarAdapters,
        value as SeriesArticlesQuery.SeriesArticlesTeaser)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeriesArticlesQuery.SeriesArticlesTeaser {
    var typename: String? = null
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same object again, from its start.
    reader.rewind()
    val seriesArticlesTeaserFragment: SeriesArticlesTeaserFragment =
        SeriesArticlesAdapter.resolve(reader, customScalarAdapters)
    // Both required strings are checked only after the fragment pass, __typename before id.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    return SeriesArticlesQuery.SeriesArticlesTeaser(
      typename,
      id,
      seriesArticlesTeaserFragment
    )
  }

  fun writeTypenameAndId(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeriesArticlesQuery.SeriesArticlesTeaser,
  ): Unit {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // id sits between __typename and the fragment fields, the same order as RESPONSE_NAMES.
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    SeriesArticlesAdapter.write(writer, customScalarAdapters, value.seriesArticlesTeaserFragment)
  }
}
