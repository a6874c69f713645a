/*
 * Reads and writes an object whose __typename is stored next to a fragment that ItemAdapter2
 * parses from the same JSON object. resolve makes one pass that picks out only __typename, rewinds
 * the reader to the start of the object, and then lets ItemAdapter2 make a second pass for its own
 * fields. writeValue writes __typename and then has ItemAdapter2.writeItem add the fragment's
 * fields at the same level, so no nested object is created.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameOnlyAdapter4 : Resolver<SeriesNavigationFragment.Data> {
  private val RESPONSE_NAMES = AbstractQueueBase.one("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesNavigationFragment.Data {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val typename = _typename

    // Without the rewind, ItemAdapter2 would start after the names the loop already consumed and
    // could miss fields that came before them.
    reader.rewind()

    // This runs before the __typename check, so the fragment's fields are read even when
    // __typename is missing.
    val articleSeriesNavigationFragment = ItemAdapter2.resolve(reader, customScalarAdapters)

    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return SeriesNavigationFragment.Data(
      __typename = typename!!,
      articleSeriesNavigationFragment = articleSeriesNavigationFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesNavigationFragment.Data) {
    writeValue(writer, customScalarAdapters, value)
  }
  
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesNavigationFragment.Data) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // writeItem receives no name of its own, so its fields follow __typename directly inside the
    // caller's open object.
    ItemAdapter2.writeItem(writer, customScalarAdapters, value.articleSeriesNavigationFragment)
  }
}
