/*
 * Parses and writes the Page1 shape of a search item, which is a __typename plus a page fragment
 * that AccountAdapter reads from the same JSON object. resolve first scans only for __typename,
 * rewinds, and then lets AccountAdapter read the fields it needs from the start. writeValue emits
 * __typename and then lets AccountAdapter.write add the fragment's fields flat into the same
 * object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameWithFragmentAdapter : Resolver<SearchItem2.Page1> {
  private val RESPONSE_NAMES = AbstractQueueBase.one("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem2.Page1 {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val __typename = _typename

    // The loop has already moved past every name it skipped, so the reader must go back to the
    // beginning of the object before AccountAdapter can see those fields.
    reader.rewind()

    // The fragment is resolved before the __typename check, so its fields are consumed even when
    // "__typename" was missing.
    val pageFragment = AccountAdapter.resolve(reader, customScalarAdapters)

    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return SearchItem2.Page1(
      __typename = __typename!!,
      pageOnAccountFragment = pageFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem2.Page1) {
    writeValue(writer, customScalarAdapters, value)
  }
  
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem2.Page1) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No writer.name call comes before this line, so the fragment's fields are written at the same
    // level as __typename rather than under a key.
    AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
  }
}
