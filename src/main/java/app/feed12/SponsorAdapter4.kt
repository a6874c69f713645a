/*
 * Converts a question notification's creator between JSON and
 * QuestionNotificationFragment.Creator. id is required, while name and profile may be null or
 * absent.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SponsorAdapter4 : Adapter<QuestionNotificationFragment.Creator> {
  /**
   * List positions match the branch numbers in fromJson.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "profile")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionNotificationFragment.Creator {
    var id: String? = null
    var name: String? = null
    var profile: QuestionNotificationFragment.Profile? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // name and profile use nullable adapters, so a JSON null and a missing key both leave them
        // null.
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> profile = Profile2Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only id is enforced: {"id": "a"} yields Creator("a", null, null), while an object lacking id
    // makes missingField throw.
    if (id == null) {
      missingField(reader, "id")
    }

    return QuestionNotificationFragment.Creator(id, name, profile)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionNotificationFragment.Creator) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    // name and profile are written even when null, as JSON null, so every key appears in the
    // output.
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("profile")
    Profile2Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
  }
}
