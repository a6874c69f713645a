/*
 * Reads and writes the profile part of an account page with an optional "photo" object, which
 * PixelateSmallAdapter parses when it is present.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PhotoAdapter10 : Resolver<PageOnAccountShortWithProfilePhotoFragment.Profile2> {
  private val fieldNames = listOf("photo")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageOnAccountShortWithProfilePhotoFragment.Profile2 {
    // Stays null when the key never appears. Unlike the other single-field adapters here, there is
    // no failure check for it.
    var photo: PageOnAccountShortWithProfilePhotoFragment.Photo? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // The nullable wrapper lets a JSON null become a null photo; non-null values are read as a
        // nested object.
        0 -> photo = Adapters.nullable(Adapters.obj(PixelateSmallAdapter)).resolve(reader, customScalarAdapters)
        else ->  break
      }
    }

    return PageOnAccountShortWithProfilePhotoFragment.Profile2(
      photo = photo
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageOnAccountShortWithProfilePhotoFragment.Profile2,
  ) {
    // The key is written even when photo is null, and that null goes through the same nullable
    // wrapper used for reading.
    writer.name("photo")
    Adapters.nullable(Adapters.obj(PixelateSmallAdapter)).accept(writer, customScalarAdapters, value.photo)
  }
}
