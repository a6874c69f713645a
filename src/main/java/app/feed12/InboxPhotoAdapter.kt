/*
 * Reads and writes an inbox message photo and its sizeM object. InboxPhotoAdapter scans id,
 * pixelate and sizeM, reading sizeM through InboxSizeMAdapter wrapped with obj(true).
 * InboxSizeMAdapter takes __typename, rewinds, and lets PhotoAdapter8 read the same object for the
 * photo fragment. The buffered wrapper holds sizeM's object so that the rewind can go back to its
 * start.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/** An inbox message's photo { id pixelate sizeM { __typename ...PhotoFragment } }, which InboxPostAdapter reads. */
object InboxPhotoAdapter : Adapter<InboxMessageFragment.Photo> {
  /**
   * The list order fixes the selectName indexes in fromJson: 0 is id, 1 is pixelate and 2 is
   * sizeM.
   */
  private val RESPONSE_NAMES = listOf("id", "pixelate", "sizeM")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxMessageFragment.Photo {
    var id: String? = null
    var pixelate: String? = null
    var sizeM: InboxMessageFragment.SizeM? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> pixelate = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> sizeM = InboxSizeMAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required: any field still null after the scan makes missingField throw
    // with that field's name.
    return InboxMessageFragment.Photo(
      id = id ?: missingField(reader, "id"),
      pixelate = pixelate ?: missingField(reader, "pixelate"),
      sizeM = sizeM ?: missingField(reader, "sizeM"),
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxMessageFragment.Photo) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    StringAdapter.toJson(writer, customScalarAdapters, value.pixelate)
    writer.name("sizeM")
    // Writing uses the same obj(true) wrapper as reading, so sizeM is written as a nested object
    // under its key.
    InboxSizeMAdapter.obj(true).toJson(writer, customScalarAdapters, value.sizeM)
  }
}

/** sizeM { __typename ...PhotoFragment }: the photo's fields share the object with __typename. */
object InboxSizeMAdapter : Adapter<InboxMessageFragment.SizeM> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxMessageFragment.SizeM {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // PhotoAdapter8 needs the whole sizeM object, including fields the scan above stepped past, so
    // the reader first goes back to the object's start.
    reader.rewind()
    val photoFragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)
    return InboxMessageFragment.SizeM(
      __typename = __typename ?: missingField(reader, "__typename"),
      photoFragment = photoFragment,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxMessageFragment.SizeM) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written for the fragment; PhotoAdapter8 writes its fields into the same open
    // object, next to __typename.
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
