/*
 * Reads and writes BookmarkSeriesQuery.Data1, whose JSON object holds __typename, a nullable
 * bookmark handled by ActionAdapter2, and the fields of SeriesTeaserFragment side by side. resolve
 * passes over the same object twice. The loop picks out __typename and bookmark, and after a
 * rewind PageQueryAdapter reads the fragment from the first key. write reverses this, appending
 * the fragment's keys to the same object after bookmark.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PageQueryAdapter
import app.feed12.SeriesTeaserFragment
import app.graphql3.BookmarkSeriesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BookmarkAdapter2 : Resolver<BookmarkSeriesQuery.Data1> {
  val RESPONSE_NAMES = listOf("__typename", "bookmark")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkSeriesQuery.Data1 {
    var typename : String? = null
    var bookmark : BookmarkSeriesQuery.Bookmark? = null
    var seriesTeaserFragment : SeriesTeaserFragment? = null

    loop@while (true) {
      val index = reader.selectName(RESPONSE_NAMES)
      when (index) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> bookmark = Adapters.nullable(Adapters.obj(ActionAdapter2)).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The fragment is read from the same object, so start again at its first field
    reader.rewind()
    // The fragment is built before __typename is checked. So an object that lacks __typename is
    // still read by PageQueryAdapter before CoroutineFailures.fail is reached.
    seriesTeaserFragment = PageQueryAdapter
      .resolve(reader, customScalarAdapters)
    val _typename = typename
    if (_typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return BookmarkSeriesQuery.Data1(
      __typename = _typename,
      bookmark = bookmark,
      seriesTeaserFragment = seriesTeaserFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkSeriesQuery.Data1) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BookmarkSeriesQuery.Data1
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)

    writer.name("bookmark")
    Adapters.nullable(Adapters.obj(ActionAdapter2)).write(writer, customScalarAdapters, value.bookmark)

    // No writer.name precedes this call. The fragment's fields therefore become sibling keys of
    // __typename and bookmark, not a nested object, matching how resolve reads them back.
    PageQueryAdapter.toJson(writer, customScalarAdapters, value.seriesTeaserFragment)
  }
}
