/*
 * Reads and writes a notifications object that carries one required integer, count_unacknowledged.
 * fromJson collects the value while scanning names, then checks that it was present before
 * building Notifications. toJson writes the single field back with the same integer adapter.
 */
package app.graphql.adapter

import app.graphql3.NotificationsCountQuery.Notifications
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CountUnacknowledgedAdapter : Adapter<Notifications> {
  private val RESPONSE_NAMES = listOf(
      "count_unacknowledged",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Notifications {
    // Stays null until the name is seen, so null here means the key never appeared.
    var _countUnacknowledged: Int? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _countUnacknowledged = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing count throws through missingField instead of defaulting to zero, so a response
    // without it fails to parse.
    val countUnacknowledged = _countUnacknowledged ?: missingField(reader,
        "count_unacknowledged")
    return Notifications(
        count_unacknowledged = countUnacknowledged,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Notifications) {
    writer.name("count_unacknowledged")
    IntAdapter.toJson(writer, customScalarAdapters, value.count_unacknowledged)
  }
}
