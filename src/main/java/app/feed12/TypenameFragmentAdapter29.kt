/*
 * Reads and writes the Series object inside BookmarkData, which carries __typename plus fields
 * handled by PageQueryAdapter and stored as seriesTeaserFragment. fromJson reads the typename
 * first, then rewinds so that PageQueryAdapter parses the same object from its start. toJson
 * writes the typename and lets PageQueryAdapter add its fields to the same object.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameFragmentAdapter29 : Adapter<BookmarkData.Series> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * A null __typename after the scan is passed to missingField, but only after the fragment has
     * already been read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkData.Series {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read again from the start of the same object
        reader.rewind()
        val seriesTeaserFragment = PageQueryAdapter.fromJson(reader, customScalarAdapters)
        return BookmarkData.Series(
            __typename = __typename ?: missingField(reader, "__typename"),
            seriesTeaserFragment = seriesTeaserFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkData.Series) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before the fragment, so its fields sit beside __typename in one flat
        // object, matching how fromJson reads them.
        PageQueryAdapter.toJson(writer, customScalarAdapters, value.seriesTeaserFragment)
    }
}
