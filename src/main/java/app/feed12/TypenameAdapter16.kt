/*
 * Reads and writes FeedQueryData.Article3 as JSON. Reading first scans for __typename, then
 * rewinds so PageFragmentAdapter4 parses the same object into the article fragment. Writing emits
 * __typename and lets that adapter append the fragment's fields.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object TypenameAdapter16 : Resolver<FeedQueryData.Article3> {
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.names("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Article3 {
    var __typename: String? = null

    while (true) {
      // Index 0 is __typename; any other result ends the scan.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without the rewind, the fragment adapter would start after the fields already consumed.
    reader.rewind()
    val articleFragment = PageFragmentAdapter4.resolve(reader, customScalarAdapters)

    // This is checked only after the fragment is read, so a missing __typename is reported last.
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return FeedQueryData.Article3(__typename, articleFragment)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedQueryData.Article3,
  ) {
    writeEntry(writer, customScalarAdapters, value)
  }

  fun writeEntry(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedQueryData.Article3,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PageFragmentAdapter4.accept(writer, customScalarAdapters, value.articleFragment)
  }
}
