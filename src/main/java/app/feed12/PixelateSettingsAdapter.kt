/*
 * Converts PageAccountWithCoverFragment.Cover to and from JSON. fromJson gathers two strings and
 * three nested size objects by key, then demands all five, and toJson writes them back in list
 * order. Each size object goes through its own adapter wrapped with obj(true), in both directions:
 * SizeS through PageAccountWithCoverFragment_SizeSAdapter, SizeM through ItemAdapter and
 * SizeFullscreen through FragmentWrapperAdapter.
 */
package app.feed12

import app.feed12.PageAccountWithCoverFragment.Cover
import app.feed12.PageAccountWithCoverFragment.SizeFullscreen
import app.feed12.PageAccountWithCoverFragment.SizeM
import app.feed12.PageAccountWithCoverFragment.SizeS
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object PixelateSettingsAdapter : Adapter<Cover> {
  /**
   * selectName returns a position in this list, so "sizeM" maps to branch 3; reordering the list
   * without reordering the branches would store values in the wrong variables.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "pixelate", "sizeS", "sizeM",
      "sizeFullscreen")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Cover {
    var id: String? = null
    var pixelate: String? = null
    var sizeS: SizeS? = null
    var sizeM: SizeM? = null
    var sizeFullscreen: SizeFullscreen? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> pixelate = StringAdapter.fromJson(reader, customScalarAdapters)

        // obj(true) buffers each nested size object before decoding it, which lets its adapter
        // read the object again if it rewinds.
        2 -> sizeS = PageAccountWithCoverFragment_SizeSAdapter.obj(true).fromJson(reader,
            customScalarAdapters)

        3 -> sizeM = ItemAdapter.obj(true).fromJson(reader,
            customScalarAdapters)

        4 -> sizeFullscreen = FragmentWrapperAdapter.obj(true)
            .fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // No field here is optional: missingField throws on the first null, checking id, then
    // pixelate, then sizeS, sizeM and sizeFullscreen.
    if (id == null) {
      missingField(reader, "id")
    }
    if (pixelate == null) {
      missingField(reader, "pixelate")
    }
    if (sizeS == null) {
      missingField(reader, "sizeS")
    }
    if (sizeM == null) {
      missingField(reader, "sizeM")
    }
    if (sizeFullscreen == null) {
      missingField(reader, "sizeFullscreen")
    }
    return Cover(
      id = id,
      pixelate = pixelate,
      sizeS = sizeS,
      sizeM = sizeM,
      sizeFullscreen = sizeFullscreen
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Cover,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("pixelate")
    StringAdapter.toJson(writer, customScalarAdapters, value.pixelate)

    // The size objects are written through the same wrapped adapters used for reading, so each one
    // comes out as a nested object under its key.
    writer.name("sizeS")
    PageAccountWithCoverFragment_SizeSAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.sizeS)

    writer.name("sizeM")
    ItemAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.sizeM)

    writer.name("sizeFullscreen")
    FragmentWrapperAdapter.obj(true).toJson(writer,
        customScalarAdapters, value.sizeFullscreen)
  }
}
