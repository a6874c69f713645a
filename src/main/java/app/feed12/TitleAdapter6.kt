/*
 * Reads and writes an Activity2.Profile1 holding a single required title string.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TitleAdapter6 : Adapter<Activity2.Profile1> {
    private val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Activity2.Profile1 {
        var title: String? = null
        while (true) {
            // The scan stops at the first name that selectName does not map to index 0; a repeated
            // title overwrites the earlier one.
            if (reader.selectName(RESPONSE_NAMES) != 0) break
            title = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        val title2 = title
        // missingField reports an object without title rather than building a Profile1 from an
        // absent value.
        if (title2 == null) {
            missingField(reader, "title")
        }
        return Activity2.Profile1(
            title = title2
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Activity2.Profile1
    ) {
        // As in read, only the title field is handled; the caller opens and closes the enclosing
        // object.
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
