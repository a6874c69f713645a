/*
 * Reads and writes the NotificationSeriesShare variant, which pairs its __typename with a fragment
 * that SeriesAdapter5 parses from the same JSON object. fromJson takes __typename in a first pass,
 * rewinds, and lets SeriesAdapter5 read the object again. The write side emits __typename, then
 * lets SeriesAdapter5 add its fields to the same object.
 */
package app.feed12

import app.feed12.NotificationItem.OnNotificationSeriesShare
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NotificationSeriesShareAdapter : Adapter<OnNotificationSeriesShare> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNotificationSeriesShare {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only __typename is listed, so selectName passes over every other key here and leaves it
        // for SeriesAdapter5.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The loop has moved past the fields it read, so rewinding lets SeriesAdapter5
    // read this object from its first field.
    reader.rewind()
    val seriesShareFragment = SeriesAdapter5.fromJson(reader, customScalarAdapters)
    // This check comes after the SeriesAdapter5 read, so any exception from that read surfaces
    // before a missing __typename is reported.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return OnNotificationSeriesShare(typename, seriesShareFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNotificationSeriesShare) {
    writeNotificationSeriesShare(writer, customScalarAdapters, value)
  }

  fun writeNotificationSeriesShare(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnNotificationSeriesShare
  ) {
    // There is no beginObject here. These pairs and SeriesAdapter5's output both go into an object
    // that the caller opened.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    SeriesAdapter5.toJson(writer, customScalarAdapters, value.notificationSeriesShareFragment)
  }
}
