/*
 * Reads and writes UserAccountWithCoverFragment.Cover, an object with required id and pixelate
 * strings and three required nested size objects, each handled by its own adapter. Both methods
 * work inside an object the caller has opened, and fields may be read in any order but are written
 * in the order of RESPONSE_NAMES.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object PixelateSizesAdapter : Adapter<UserAccountWithCoverFragment.Cover> {
  private val RESPONSE_NAMES = listOf(
    "id",
    "pixelate",
    "sizeS",
    "sizeM",
    "sizeFullscreen"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserAccountWithCoverFragment.Cover {
    var id: String? = null
    var pixelate: String? = null
    var sizeS: UserAccountWithCoverFragment.SizeS? = null
    var sizeM: UserAccountWithCoverFragment.SizeM? = null
    var sizeFullscreen: UserAccountWithCoverFragment.SizeFullscreen? = null
    // The loop ends as soon as selectName gives a result outside indices 0 to 4.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> pixelate = StringAdapter.fromJson(reader, customScalarAdapters)
        // Each nested object goes through obj(true), which buffers it so the inner adapter may
        // rewind; the three sizes use separate adapters and types.
        2 -> sizeS = TypenameRefAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        3 -> sizeM = TypenameAdapter4.obj(true).fromJson(reader, customScalarAdapters)
        4 -> sizeFullscreen = ItemWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All five fields must be present and non-null; if, say, sizeM is absent, missingField raises
    // an error before a Cover is built.
    return UserAccountWithCoverFragment.Cover(
      id = id ?: missingField(reader, "id"),
      pixelate = pixelate ?: missingField(reader, "pixelate"),
      sizeS = sizeS ?: missingField(reader, "sizeS"),
      sizeM = sizeM ?: missingField(reader, "sizeM"),
      sizeFullscreen = sizeFullscreen ?: missingField(reader, "sizeFullscreen"),
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccountWithCoverFragment.Cover) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    StringAdapter.toJson(writer, customScalarAdapters, value.pixelate)
    writer.name("sizeS")
    TypenameRefAdapter2.obj(true).toJson(writer, customScalarAdapters, value.sizeS)
    writer.name("sizeM")
    TypenameAdapter4.obj(true).toJson(writer, customScalarAdapters, value.sizeM)
    writer.name("sizeFullscreen")
    ItemWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.sizeFullscreen)
  }
}
