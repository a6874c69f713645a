/*
 * Converts the data of an article series between JSON and ArticleSeriesFragment.Data, pairing its
 * __typename with a series navigation fragment that ProfileArticlesAdapter reads from the same
 * object. resolve scans for __typename, rewinds, and hands the whole object to
 * ProfileArticlesAdapter. accept writes __typename first and then the fragment's fields into that
 * object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedTargetAdapter : Resolver<ArticleSeriesFragment.Data> {
  private val fieldNames = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSeriesFragment.Data {
    var __typename: String? = null

    // The pass keeps the last "__typename" read and ends on any other selectName result.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else ->  break
      }
    }

    // The fragment is read from the start of the same object again
    reader.rewind()
    // The fragment reads from the object's first field, since the rewind undid the scan above.
    val seriesNavigationFragment = ProfileArticlesAdapter.resolve(reader, customScalarAdapters)

    // A missing __typename fails only after the fragment has been read, so if
    // ProfileArticlesAdapter fails, that failure comes first.
    if (__typename == null) CoroutineFailures.fail(reader, "__typename")

    return ArticleSeriesFragment.Data(
      __typename = __typename,
      seriesNavigationFragment = seriesNavigationFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleSeriesFragment.Data,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // The fragment's pairs are written directly after __typename, not under a separate key.
    ProfileArticlesAdapter.accept(writer, customScalarAdapters, value.seriesNavigationFragment)
  }
}
