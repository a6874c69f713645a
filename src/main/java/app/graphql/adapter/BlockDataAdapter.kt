/*
 * Converts one page of feed results between JSON and PageFeedQuery.Range: an optional before
 * cursor and a required list of feed items. Reading fills local slots by field index and checks
 * the required ones at the end. Writing emits the same fields in a fixed order and leaves the
 * surrounding braces to the caller.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj
import app.graphql3.PageFeedQuery

object BlockDataAdapter: Adapter<PageFeedQuery.Range> {

    private val RESPONSE_NAMES = listOf("before", "data")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageFeedQuery.Range {
        var before: String? = null
        var data: List<PageFeedQuery.FeedItemNode>? = null
        // Each pass handles one field: selectName gives its position in RESPONSE_NAMES, for
        // example 1 for data, and any other result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> before = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> data = PageTypenameAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PageFeedQuery.Range(before = before, data = data ?: missingField(reader, "data"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageFeedQuery.Range) {
        writer.name("before")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
        writer.name("data")
        PageTypenameAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.data)
    }
}
