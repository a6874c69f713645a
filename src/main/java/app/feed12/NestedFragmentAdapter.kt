/*
 * Builds TopicFragment.SizeM from the object's __typename plus a PhotoAdapter8 pass over the same
 * object. accept writes __typename and then lets PhotoAdapter8 write its own fields into the open
 * object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NestedFragmentAdapter : Resolver<TopicFragment.SizeM> {
  private val fieldNames = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicFragment.SizeM {
    var typename: String? = null

    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The rewind is needed because the __typename scan consumed names; the photo pass has to start
    // from the object's beginning.
    reader.rewind()
    val _photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)

    // A missing __typename is reported only after the photo pass has already run.
    typename = typename ?: CoroutineFailures.fail(reader, "__typename")

    return TopicFragment.SizeM(
      __typename = typename,
      photoFragment = _photoFragment,
      )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: TopicFragment.SizeM) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // Writes into the caller's open object without beginObject or endObject.
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
