/*
 * Converts FeedQueryData.Data4 to and from JSON. Reading collects __typename, rewinds, and lets
 * FeedItemAdapter9 parse the same object into the feed item fragment. Writing emits __typename and
 * then the fragment's fields into the same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object OnFeedItemAdapter: Adapter<FeedQueryData.Data4> {
    private val responseNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Data4 {
        var typename: String? = null
        while (true) {
            // Any index other than 0 stops the loop, and a repeated __typename simply overwrites
            // the earlier value.
            val index = reader.selectName(responseNames)
            if (index != 0) break
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val feedItemFragment = FeedItemAdapter9.fromJson(reader, customScalarAdapters)
        // The check comes after the fragment pass, so missingField throws only once
        // FeedItemAdapter9 has read the object.
        if (typename == null) missingField(reader, "__typename")
        return FeedQueryData.Data4(typename, feedItemFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Data4) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        FeedItemAdapter9.toJson(
            writer,
            customScalarAdapters,
            value.feedItemArticleSuggestChildFragment
        )
    }
}
