/*
 * Converts Calendar values to and from ISO-8601 timestamp strings for an Apollo custom scalar
 * adapter.
 */
package app.graphql4

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.Date

object CalendarAdapter : Adapter<Calendar> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Calendar) {
        // The value is written as a UTC instant, and the Calendar's own zone is dropped; for
        // example, epoch millis 0 is written as "1970-01-01T00:00:00Z".
        writer.value(Instant.ofEpochMilli(value.time.time).toString())
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Calendar {
        val instant = reader.nextString()!!
        // The string must carry an offset or "Z", or parse throws. A null string fails at !!.
        val date = OffsetDateTime.parse(instant).toInstant().toEpochMilli()
        // The returned Calendar uses the default zone and locale.
        return Calendar.getInstance().apply { this.time = Date(date) }
    }
}
