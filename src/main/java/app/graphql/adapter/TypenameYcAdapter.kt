/*
 * Reads and writes PageFeedQuery.DataItem as a __typename plus an article upload fragment taken
 * from the same JSON object. resolve reads __typename first, rewinds the reader, and hands it to
 * StatusAttachmentAdapter for the fragment. It then checks that the typename was found before
 * building DataItem. writeValue emits __typename and then calls
 * StatusAttachmentAdapter.writeValue, where the other fragment adapters here call toJson.
 */
package app.graphql.adapter

import app.feed12.StatusAttachmentAdapter
import app.graphql3.PageFeedQuery
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameYcAdapter : Resolver<PageFeedQuery.DataItem> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageFeedQuery.DataItem
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageFeedQuery.DataItem {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Begin inline fragment
    reader.rewind()
    // The fragment is read even when __typename was missing, because that failure is only reported
    // afterwards.
    val articleUploadFragment = StatusAttachmentAdapter.resolve(reader, customScalarAdapters)
    // End inline fragment
    if (typename == null) {
      fail(reader, "__typename")
    }
    return PageFeedQuery.DataItem(
      __typename = typename!!,
      articleUploadFragment = articleUploadFragment
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageFeedQuery.DataItem
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    StatusAttachmentAdapter.writeValue(writer, customScalarAdapters, value.articleUploadFragment)
  }
}
