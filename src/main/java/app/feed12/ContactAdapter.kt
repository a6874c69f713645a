/*
 * Maps a profile object with website, tel and photo to PageOnAccountFragment.Profile and back. All
 * three fields are optional: resolve reads each through a nullable adapter and has no
 * required-field check. write always emits all three names, so absent values come out as the
 * nullable adapter's null form.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

object ContactAdapter : Resolver<PageOnAccountFragment.Profile> {
  /**
   * The index selectName returns is the position in this list, and it selects the when branch in
   * resolve.
   */
  private val FIELD_NAMES: List<String> = listOf(
      "website",
      "tel",
      "photo"
      )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageOnAccountFragment.Profile,
  ) = write(writer, customScalarAdapters, value)


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageOnAccountFragment.Profile {
    var website: String? = null
    var tel: String? = null
    var photo: PageOnAccountFragment.Photo? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> website = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> tel = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        // photo is parsed by ImageFragmentAdapter, wrapped first in obj and then in nullable, so a
        // JSON null here gives a null photo.
        2 -> photo = Adapters.nullable(Adapters.obj(ImageFragmentAdapter)).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // There is no fail path. An object with none of the three keys gives a Profile with website,
    // tel and photo all null.
    return PageOnAccountFragment.Profile(
      website = website,
      tel = tel,
      photo = photo
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageOnAccountFragment.Profile,
  ) {
    // Names are written in the same order as FIELD_NAMES: website, tel, photo.
    writer.name("website")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.website)

    writer.name("tel")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.tel)

    writer.name("photo")
    Adapters.nullable(Adapters.obj(ImageFragmentAdapter)).accept(writer, customScalarAdapters,
        value.photo)
  }
}
