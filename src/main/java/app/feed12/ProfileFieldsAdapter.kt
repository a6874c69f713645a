/*
 * Reads and writes a UserProfileFragment as six named JSON fields: three nullable strings and
 * three nested objects. Each nested object goes through its own adapter, wrapped with obj() and
 * nullable(). Neither method begins or ends a JSON object itself, so both work on the fields of an
 * object that the caller has already opened.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.nullable
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

public object ProfileFieldsAdapter : Adapter<UserProfileFragment> {
  /**
   * The position of each name is the index that fromJson matches in its when branches. Reordering
   * this list without renumbering those branches would send values into the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "about",
    "work",
    "education",
    "location",
    "photo",
    "cover",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserProfileFragment {
    var about: String? = null
    var work: String? = null
    var education: String? = null
    var location: UserProfileFragment.Location2? = null
    var photo: UserProfileFragment.Photo? = null
    var cover: UserProfileFragment.Cover? = null
    // A key that never appears leaves its field null. If a key appears twice, the later value
    // overwrites the earlier one. Any selectName result outside 0 to 5 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> about = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> work = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> education = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> location = LocationAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        4 -> photo = ImageSizesAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        5 -> cover = ResponsiveImageAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return UserProfileFragment(
      about = about,
      work = work,
      education = education,
      location = location,
      photo = photo,
      cover = cover
    )
  }

  /**
   * All six names are always written in a fixed order. A null value goes through the nullable
   * adapter rather than being skipped.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserProfileFragment,
  ) {
    writer.name("about")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.about)
    writer.name("work")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.work)
    writer.name("education")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.education)
    writer.name("location")
    LocationAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.location)
    writer.name("photo")
    ImageSizesAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.photo)
    writer.name("cover")
    ResponsiveImageAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.cover)
  }
}
