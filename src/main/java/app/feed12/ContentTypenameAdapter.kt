/*
 * Converts TopicAuthorFragment.SizeS to and from JSON. resolve reads __typename, rewinds, lets
 * PhotoAdapter8 read the same object into photoFragment, and then requires __typename. write emits
 * __typename followed by PhotoAdapter8's fields.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ContentTypenameAdapter : Resolver<TopicAuthorFragment.SizeS> {
  private val KEYS = AbstractQueueBase.fieldNames("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicAuthorFragment.SizeS {
    var __typename: String? = null
    while (true) {
      // Only __typename is selected, so the loop ends once selectName returns anything but 0.
      when (reader.selectName(KEYS)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The loop has consumed part of the object, so rewinding lets PhotoAdapter8 read it from its
    // start, including fields it shares with this one.
    reader.rewind()
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return TopicAuthorFragment.SizeS(__typename, photoFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicAuthorFragment.SizeS) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicAuthorFragment.SizeS) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
