/*
 * Reads and writes BusinessShortFragment.Profile2. Its single optional "photo" field is handled by
 * IdPixelateSizeAdapter, wrapped in Adapters.obj inside Adapters.nullable.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PhotoAdapter6 : Resolver<BusinessShortFragment.Profile2> {
  private val RESPONSE_NAMES = listOf("photo")

  override fun resolve(reader: JsonReader, customScalarAdapters:
      CustomScalarAdapters): BusinessShortFragment.Profile2 {
    var __photo: BusinessShortFragment.Photo? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __photo =
            Adapters.nullable(Adapters.obj(IdPixelateSizeAdapter)).resolve(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // No check follows the loop, unlike the other adapters here. An object without "photo" still
    // builds a Profile2, with photo left null.
    return BusinessShortFragment.Profile2(
      photo = __photo
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BusinessShortFragment.Profile2) {
    // The key is written even when value.photo is null, so that case is left to the nullable
    // wrapper.
    writer.name("photo")
    Adapters.nullable(Adapters.obj(IdPixelateSizeAdapter)).toJson(writer, customScalarAdapters,
        value.photo)
  }
}
