/*
 * Reads and writes Profile2, whose only field is an optional photo handled by
 * PixelatedImageAdapter inside the Adapters.nullable and Adapters.obj wrappers.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PhotoFieldAdapter : Resolver<UserOnAccountShortWithProfilePhotoFragment.Profile2> {
  private val RESPONSE_NAMES = listOf(
      "photo"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserOnAccountShortWithProfilePhotoFragment.Profile2 {
    var photo: UserOnAccountShortWithProfilePhotoFragment.PhotoSize? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> photo = Adapters.nullable(Adapters.obj(PixelatedImageAdapter)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // photo is never checked, so a missing "photo" key simply leaves it null and makes no failure
    // call.
    return UserOnAccountShortWithProfilePhotoFragment.Profile2(
        photo = photo
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserOnAccountShortWithProfilePhotoFragment.Profile2
  ) {
    // The "photo" name is written even when photo is null, so a response without the key comes
    // back with one.
    writer.name("photo")
    Adapters.nullable(Adapters.obj(PixelatedImageAdapter)).accept(writer,
        customScalarAdapters, value.photo)
  }
}
