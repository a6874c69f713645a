/*
 * Reads and writes a LocationFragment.Reviews that holds one required integer under the key count.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CountAdapter : Adapter<LocationFragment.Reviews> {
    private val FIELD_NAMES = listOf("count")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationFragment.Reviews) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationFragment.Reviews {
        var count: Int? = null
        // selectName returns 0 only for count, so any other result ends the loop; if count is
        // repeated, the last value wins.
        while (reader.selectName(FIELD_NAMES) == 0) {
            count = (IntAdapter).fromJson(reader, customScalarAdapters)
        }

        // A count of 0 passes this check and only an absent key fails; missingField throws, which
        // lets the constructor take a non-null Int.
        if (count == null) {
            missingField(reader, "count")
        }

        return LocationFragment.Reviews(count)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationFragment.Reviews) {
        writer.name("count")
        (IntAdapter).toJson(writer, customScalarAdapters, value.count)
    }
}
