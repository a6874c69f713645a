/*
 * Builds QuestionNotificationFragment.SizeM from one JSON object in two passes. The first pass
 * picks out __typename, and after a rewind PhotoAdapter8 parses the full photo fragment. Writing
 * goes the other way, emitting __typename and then PhotoAdapter8.toJson's fields at the same
 * level.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenamePhotoAdapter : Resolver<QuestionNotificationFragment.SizeM> {
  /**
   * This list holds one name, so index 0 is __typename and every other result ends the first pass.
   */
  private val FIELD_NAMES = AbstractQueueBase.fieldNames("__typename")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionNotificationFragment.SizeM
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): QuestionNotificationFragment.SizeM {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read again from the start of the same object.
    reader.rewind()
    // Because of the rewind, PhotoAdapter8 sees the object from its first field, including
    // __typename.
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)
    // This check comes after the photo fragment is parsed, so an object without __typename still
    // goes through a full fragment read before fail.
    if (__typename == null) fail(reader, "__typename")
    return QuestionNotificationFragment.SizeM(
      __typename = __typename,
      photoFragment = photoFragment
    )
  }

  /**
   * PhotoAdapter8's writer is toJson rather than write, and the fragment's fields follow
   * __typename with no nested object.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionNotificationFragment.SizeM
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
