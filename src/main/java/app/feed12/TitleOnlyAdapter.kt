/*
 * Maps the Profile object used by SeriesNavigationFragment to and from JSON as a single string
 * field.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes SeriesNavigationFragment.Profile, which holds just title.
 */
internal object TitleOnlyAdapter : Adapter<SeriesNavigationFragment.Profile> {
    private val RESPONSE_NAMES = listOf("title")

    /**
     * Scans the object for title, and any selectName result other than 0 stops the scan. An absent
     * title is passed to missingField as "title" rather than yielding a Profile.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesNavigationFragment.Profile {
        var title: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SeriesNavigationFragment.Profile(
            title = title ?: missingField(reader, "title")
        )
    }

    /**
     * Emits only the title name and value, so the enclosing object must already be open on the
     * writer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesNavigationFragment.Profile) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
