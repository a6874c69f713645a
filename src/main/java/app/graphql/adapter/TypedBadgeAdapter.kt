/*
 * Maps BookmarkSeriesSaveMutation's Series to and from JSON. The __typename string is read here,
 * and the whole object also becomes a NorteViaFragment through ProfileStatDataAdapter. Reading
 * scans once for __typename, rewinds, and has the fragment adapter parse the same object. Writing
 * emits __typename and lets the fragment adapter fill in the rest.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ProfileStatDataAdapter
import app.feed12.NorteViaFragment
import app.graphql3.BookmarkSeriesSaveMutation.Series
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedBadgeAdapter: Resolver<Series> {
    private val responseNames: List<String> = AbstractQueueBase.e("__typename")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series {
        var typename: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> {
                    // When this loop ends, the reader has passed the fields it scanned. Rewinding
                    // lets ProfileStatDataAdapter read from the object's first field.
                    reader.rewind()
                    val norteViaFragment: NorteViaFragment = ProfileStatDataAdapter.resolve(reader, customScalarAdapters)
                    return Series(
                            __typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
                            norteViaFragment = norteViaFragment
                    )
                }
            }
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        ProfileStatDataAdapter.toJson(writer, customScalarAdapters, value.norteViaFragment)
    }
}
