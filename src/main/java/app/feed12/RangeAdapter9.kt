/*
 * Reads and writes Feed4, a wrapper whose single required field "range" is a nested Range6 object
 * handled by PagedListAdapter2 through obj().
 */
package app.feed12

import app.feed12.FeedQueryData.Feed4
import app.feed12.FeedQueryData.Range6
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object RangeAdapter9 : Adapter<Feed4> {
    private val RESPONSE_NAMES = listOf("range")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Feed4 {
        var range: Range6? = null
        // Stops at the first name other than "range". A repeated "range" key overwrites the
        // earlier value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            range = PagedListAdapter2.obj().fromJson(reader, customScalarAdapters)
        }
        // An absent "range" makes missingField throw, so no Feed4 is built with a null range.
        if (range == null) {
            missingField(reader, "range")
        }
        return Feed4(range)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Feed4) {
        writer.name("range")
        PagedListAdapter2.obj().toJson(writer, customScalarAdapters, value.range)
    }
}
