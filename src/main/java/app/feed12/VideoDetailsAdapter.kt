/*
 * Converts AudioFragment to and from a JSON object of six fields. fromJson gathers the fields in
 * any order, reading status through ScalarIdAdapter into an AudioStatus and thumbnail through
 * PixelateOptionsAdapter4 wrapped in obj and nullable. After the two required checks, it builds
 * the fragment with whatever optional values were seen. toJson writes all six names in FIELD_NAMES
 * order, whether their values are null or not.
 */
package app.feed12

import app.adapter2.ScalarIdAdapter
import app.schema.AudioStatus
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Only id and status are required; src, duration, thumbnail and last_played_sec stay null when
 * absent.
 */
object VideoDetailsAdapter : Adapter<AudioFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AudioFragment {
    var id: String? = null
    var src: String? = null
    var status: AudioStatus? = null
    var duration: Int? = null
    var thumbnail: AudioFragment.Thumbnail? = null
    var last_played_sec: Int? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> src = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> status = ScalarIdAdapter.fromJson(reader, customScalarAdapters)
        3 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // nullable lets an explicit JSON null yield null; otherwise obj reads the nested thumbnail
        // object.
        4 -> thumbnail = PixelateOptionsAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        5 -> last_played_sec = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (id == null) {
      missingField(reader, "id")
    }

    if (status == null) {
      missingField(reader, "status")
    }

    // With an input holding only id and status, the four optional fields come out null here.
    return AudioFragment(
      id = id,
      src = src,
      status = status,
      duration = duration,
      thumbnail = thumbnail,
      last_played_sec = last_played_sec
    )
  }

  /**
   * Null optional fields are written as explicit JSON nulls, so the input above comes back with
   * six keys rather than two.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AudioFragment) {
    writer.name(FIELD_NAMES[0])
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name(FIELD_NAMES[1])
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.src)
    writer.name(FIELD_NAMES[2])
    ScalarIdAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name(FIELD_NAMES[3])
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    writer.name(FIELD_NAMES[4])
    PixelateOptionsAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
    writer.name(FIELD_NAMES[5])
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.last_played_sec)
  }

  /**
   * This order sets both the index each fromJson branch matches and the order in which toJson
   * writes the fields.
   */
  private val FIELD_NAMES = listOf("id", "src", "status", "duration", "thumbnail", "last_played_sec")
}
