/*
 * Reads and writes the agency-request variant of a notification as a __typename string plus a
 * fragment that AgencyAdapter builds from the same JSON object. fromJson makes two passes over one
 * object: a scan for __typename, then a rewind so AgencyAdapter reads every field from the start.
 * write puts both into the current object without opening a nested one.
 */
package app.feed12

import app.feed12.NotificationItem.OnNotificationAgencyRequest
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object NotificationFragmentWrapperAdapter : Adapter<OnNotificationAgencyRequest> {
  private val typenameField = listOf("__typename")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnNotificationAgencyRequest
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): OnNotificationAgencyRequest {
    var typename: String? = null
    while (true) {
      when (reader.selectName(typenameField)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from the start
    reader.rewind()
    val agencyRequestFragment = AgencyAdapter.fromJson(reader,
        customScalarAdapters)

    // The required __typename is checked only after the fragment has been parsed, so AgencyAdapter
    // still runs on an object that lacks it before missingField throws.
    val __typename = typename ?: missingField(reader, "__typename")
    return OnNotificationAgencyRequest(__typename, agencyRequestFragment)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnNotificationAgencyRequest
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written flat beside __typename in the same object, with no nested
    // name.
    AgencyAdapter.writeTo(writer, customScalarAdapters, value.notificationAgencyRequestFragment)
  }
}
