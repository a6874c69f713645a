/*
 * Reads and writes AgencyPageBusinessFragment.Profile2, whose only field is an optional photo
 * handled by PixelatedImageAdapter2.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PhotoAdapter9 : Resolver<AgencyPageBusinessFragment.Profile2> {

  private val RESPONSE_NAMES = listOf("photo")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgencyPageBusinessFragment.Profile2 {
    var photo: AgencyPageBusinessFragment.Photo? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The object adapter is wrapped in Adapters.nullable to match the nullable photo field,
        // and a repeated photo key replaces the earlier value.
        0 -> photo = Adapters.nullable(Adapters.objectAdapter(PixelatedImageAdapter2)).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // There is no missingField check, so an object without a photo key still yields Profile2 with
    // photo = null.
    return AgencyPageBusinessFragment.Profile2(
        photo = photo
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AgencyPageBusinessFragment.Profile2) {
    writer.name("photo")
    Adapters.nullable(Adapters.objectAdapter(PixelatedImageAdapter2)).toJson(writer, customScalarAdapters, value.photo)
  }
}
