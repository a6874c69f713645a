/*
 * Reads and writes PageProfileFragment.SizeFullscreen, which pairs a type name with a photo
 * fragment drawn from the same JSON object. resolve reads __typename, rewinds, and lets
 * PhotoAdapter8 read the whole object again before the type name is checked.
 */
package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypenameFragmentAdapter11 : Resolver<PageProfileFragment.SizeFullscreen> {
  private val RESPONSE_KEYS: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageProfileFragment.SizeFullscreen {
    // This is nullable so that an absent __typename can be caught after the loop.
    var typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> {
          typename = StringAdapter.resolve(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // Without the rewind, PhotoAdapter8 would start after the keys already consumed, including
    // __typename.
    reader.rewind()
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)
    if(typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return PageProfileFragment.SizeFullscreen(typename, photoFragment)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageProfileFragment.SizeFullscreen,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // photoFragment's fields follow typename in the same object, with no name of their own.
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
