/*
 * Reads SearchItem2.Page as a __typename together with a full fragment that AccountAdapter parses
 * from the same JSON object. resolve makes two passes over that object. write emits __typename and
 * then lets AccountAdapter write its fields flat into the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameOtherAdapter : Resolver<SearchItem2.Page> {
  private val FIELD_NAMES = AbstractQueueBase.fieldNames("__typename")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchItem2.Page
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): SearchItem2.Page {
    // The first pass takes only __typename, and any result other than index 0 ends the loop.
    var __typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read again from the start of the same object.
    reader.rewind()
    val pageFragment = AccountAdapter.resolve(reader, customScalarAdapters)
    // __typename is checked only after the fragment has been read, so an error inside
    // AccountAdapter appears before a missing __typename does.
    if (__typename == null) fail(reader, "__typename")
    return SearchItem2.Page(
      __typename = __typename,
      pageOnAccountFragment = pageFragment
    )
  }

  /**
   * No object start or end is written here, so __typename and the fragment's fields sit at one
   * level inside the caller's object.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchItem2.Page
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
  }
}
