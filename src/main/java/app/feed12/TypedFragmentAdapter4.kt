package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object TypedFragmentAdapter4 {
  private val RESPONSE_NAMES = AbstractQueueBase.e("__typename")

  fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String
  ): PageCreator {
    // The caller's typename is the fallback. A typename field in the object replaces it.
    var typename = typename
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // Read the same object again for the fragment's own fields
    reader.rewind()
    val onPage:  ItemIdData = ItemIdAdapter.resolve(reader, customScalarAdapters)
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return PageCreator(typename, onPage)
  }

  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageCreator
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.typename)
    // Fragment fields go into the same object as typename, with no key of their own, so fromJson
    // can rewind and reread them.
    ItemIdAdapter.toJson(writer, customScalarAdapters, value.onPage)
  }
}
