package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.json.JsonReader
import app.json.JsonWriter

public object TypenameFragmentAdapter11 : Resolver<SizeFullscreen> {
  private val RESPONSE_KEYS: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SizeFullscreen {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> {
          __typename = StringAdapter.resolve(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // The scan above consumed the object. Rewinding lets PhotoAdapter8 read the same fields again
    // for photoFragment.
    reader.rewind()
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)
    if(__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return SizeFullscreen(__typename, photoFragment)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SizeFullscreen,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // photoFragment's fields follow __typename in the same object, with no name of their own.
    PhotoAdapter8.write(writer, customScalarAdapters, value.photoFragment)
  }
}
