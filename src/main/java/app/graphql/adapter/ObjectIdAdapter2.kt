/*
 * Reads and writes the AudioSaveMutation save result, an object holding one required string id.
 * fromJson scans the object's names for id and fails through missingField when it never arrives.
 * writeValue emits the id entry into the object the caller opened.
 */
package app.graphql.adapter

import app.graphql3.AudioSaveMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/** Save Result */
object ObjectIdAdapter2 : Adapter<AudioSaveMutation.AudioSaveResult> {
  private val RESPONSE_FIELDS = listOf("id")

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AudioSaveMutation.AudioSaveResult) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): AudioSaveMutation.AudioSaveResult {
    var id: String? = null
    loop@ while (true) {
      // Index 0 is id, the only entry in RESPONSE_FIELDS; any other result from selectName stops
      // the scan.
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // For an input such as {}, id stays null and missingField throws, so no AudioSaveResult is
    // returned.
    if (id == null) {
      missingField(reader, "id")
    }
    return AudioSaveMutation.AudioSaveResult(id)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AudioSaveMutation.AudioSaveResult) {
    writeValue(writer, customScalarAdapters, value)
  }
}
