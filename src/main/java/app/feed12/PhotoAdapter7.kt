/*
 * Converts ExternalLink values between JSON and objects. resolve pulls fields from the reader in
 * whatever order they arrive. It hands nested objects to PixelatedImageAdapter3 and
 * DomainTitleDescriptionAdapter and the display enum to SourceEnumAdapter, then builds the result
 * once the object has no more listed names. writeValue emits the same five fields in a fixed order
 * through the matching adapters, and accept simply forwards to it.
 */
package app.feed12

import app.adapter2.SourceEnumAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.schema.PhotoDisplay
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PhotoAdapter7 : Resolver<ExternalLink> {
  /**
   * The index of each name here is its branch number in the when of resolve, so reordering this
   * list means renumbering those branches too.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "url",
    "photo",
    "meta",
    "photo_display"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalLink {
    var id: String? = null
    var url: String? = null
    var photo: ExternalLink.Photo? = null
    var meta: ExternalLink.Meta? = null
    var photoDisplay: PhotoDisplay? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> url = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> photo = Adapters.nonNull(PixelatedImageAdapter3).resolve(reader, customScalarAdapters)
        3 -> meta = Adapters.nonNull(DomainTitleDescriptionAdapter).resolve(reader, customScalarAdapters)
        4 -> photoDisplay = SourceEnumAdapter.resolve(reader, customScalarAdapters)
        else -> {
          // All five fields are required and are checked in list order, so an object carrying only
          // id and url reports photo first.
          if (id == null) {
            CoroutineFailures.fail(reader, "id")
          }
          if (url == null) {
            CoroutineFailures.fail(reader, "url")
          }
          if (photo == null) {
            CoroutineFailures.fail(reader, "photo")
          }
          if (meta == null) {
            CoroutineFailures.fail(reader, "meta")
          }
          if (photoDisplay == null) {
            CoroutineFailures.fail(reader, "photo_display")
          }
          return ExternalLink(
            id = id,
            url = url,
            photo = photo,
            meta = meta,
            photo_display = photoDisplay
          )
        }
      }
    }
  }

  /**
   * Writes only name–value pairs, so the caller must already have opened the enclosing JSON
   * object.
   */
  fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ExternalLink
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("url")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.url)
    writer.name("photo")
    Adapters.nonNull(PixelatedImageAdapter3).accept(writer, customScalarAdapters, value.photo)
    writer.name("meta")
    Adapters.nonNull(DomainTitleDescriptionAdapter).accept(writer, customScalarAdapters, value.meta)
    writer.name("photo_display")
    SourceEnumAdapter.encode(writer, customScalarAdapters, value.photo_display)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ExternalLink) {
    writeValue(writer, customScalarAdapters, value)
  }
}
