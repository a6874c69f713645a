/*
 * Reads and writes Activity2.Teaser, whose one field title is optional. fromJson leaves it null
 * when the key is absent or null, and toJson always writes the title key, as null when unset.
 * There is no missingField check, so an empty object gives a Teaser with a null title.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TitleAdapter3 : Adapter<Activity2.Teaser> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Activity2.Teaser {
        var title: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> title =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Activity2.Teaser(title = title)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Activity2.Teaser,
    ) {
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    private val FIELD_NAMES = listOf("title")
}
