/*
 * Reads and writes Article7, whose own field is only __typename. Everything else in the same JSON
 * object goes through PageFragmentAdapter4 into articleFragment.
 */
package app.feed12

import app.feed12.FeedQueryData.Article7
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentAdapter16 : Resolver<Article7> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Article7) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Article7 {
    // The scan captures __typename and ends at the first selectName result other than 0. The
    // rewind below then lets PageFragmentAdapter4 read the object from its start rather than from
    // where the scan stopped.
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val articleFragment = PageFragmentAdapter4.resolve(reader, customScalarAdapters)
    // __typename is checked after the fragment read, so PageFragmentAdapter4 runs even when
    // __typename is missing.
    if (__typename == null) CoroutineFailures.fail(reader, "__typename")
    return Article7(
        __typename = __typename,
        articleFragment = articleFragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Article7
  ) {
    // No object is opened or closed here. __typename and the fragment's output both go into the
    // caller's open object.
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PageFragmentAdapter4.toJson(writer, customScalarAdapters, value.articleFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
