/*
 * Converts PageProfileFragment to and from a JSON object with five optional keys. toJson delegates
 * to writeValue, and fromJson fills one local per key before building the fragment. The photo and
 * cover objects go to ImageSizesAdapter and PixelateOptionsAdapter2, each wrapped by obj() and
 * nullable(), so a JSON null gives a null property. No key is required, and an absent key leaves
 * its property null.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ContactInfoAdapter : Adapter<PageProfileFragment> {
  /**
   * Each name's index in this list is the number selectName returns, so the order must match the
   * when branches in fromJson.
   */
  private val RESPONSE_NAMES = listOf("about", "tel", "website", "photo",
      "cover")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageProfileFragment,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       PageProfileFragment {
    var about: String? = null
    var tel: String? = null
    var website: String? = null
    var photo: PageProfileFragment.Photo? = null
    var cover: PageProfileFragment.Cover? = null
    // selectName skips keys not in RESPONSE_NAMES and returns -1 at the end of the object, which
    // falls to else and ends the loop. If a key repeats, the later value overwrites the earlier
    // one.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> about = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> tel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> website = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> photo = ImageSizesAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        4 -> cover = PixelateOptionsAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return PageProfileFragment(
        about = about,
        tel = tel,
        website = website,
        photo = photo,
        cover = cover
    )
  }

  /**
   * Writes the five names in a fixed order into an object the caller has already opened. Null
   * properties go through the nullable adapters and are written as JSON null, not left out.
   */
  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageProfileFragment,
  ) {
    writer.name("about")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.about)
    writer.name("tel")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.tel)
    writer.name("website")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.website)
    writer.name("photo")
    ImageSizesAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.photo)
    writer.name("cover")
    PixelateOptionsAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.cover)
  }
}
