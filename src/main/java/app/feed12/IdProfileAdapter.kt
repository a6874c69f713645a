/*
 * Reads and writes a series notification made of a required string id and a required nested
 * profile object. The profile goes to TitleCoverAdapter, wrapped by obj() so that the nested JSON
 * object is opened and closed around its fields.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object IdProfileAdapter : Adapter<SeriesNotification> {
  private val RESPONSE_NAMES = listOf("id", "profile")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeriesNotification {
    var id: String? = null
    var profile: SeriesNotification.Profile2? = null

    while (true) {
      // Keys are matched by their position in RESPONSE_NAMES, where 0 is id and 1 is profile; any
      // other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> profile =
          TitleCoverAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, so missingField throws with the field's name if either key never
    // appeared.
    return SeriesNotification(
        id = id
            ?: missingField(reader, "id"),
        profile = profile
            ?: missingField(reader, "profile")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesNotification
  ) {
    // Fields are written in the same order as RESPONSE_NAMES.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("profile")
    TitleCoverAdapter.obj().toJson(writer, customScalarAdapters,
        value.profile)
  }
}
