/*
 * Builds BookmarkLocationSaveMutation.Location from JSON in three steps: read __typename, rewind,
 * then let SecurityFragmentAdapter2 parse the same object into locationShortFragment. Writing
 * emits __typename and then passes the fragment to SecurityFragmentAdapter2.toJson.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SecurityFragmentAdapter2
import app.graphql3.BookmarkLocationSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypedFragmentAdapter7 : Resolver<BookmarkLocationSaveMutation.Location> {
    private val FIELD_NAMES = AbstractQueueBase.of("__typename")
    
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkLocationSaveMutation.Location {
        var typename: String? = null
        // Only __typename is selected here, so the loop ends at the first selectName result other
        // than 0.
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }

        // Rewind so the fragment adapter reads the object from its start.
        reader.rewind()
        val locationShortFragment = SecurityFragmentAdapter2.resolve(reader, customScalarAdapters)

        // The null check runs after the fragment is parsed, so SecurityFragmentAdapter2 reads the
        // object even when __typename is absent.
        if (typename ==      null) CoroutineFailures.fail(reader, "__typename")

        return BookmarkLocationSaveMutation.Location(
            __typename = typename, 
            locationShortFragment = locationShortFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkLocationSaveMutation.Location) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // The fragment is written with toJson, and no object delimiters are added, so the caller
        // opens and closes the object around both writes.
        SecurityFragmentAdapter2.toJson(writer, customScalarAdapters, value.locationShortFragment)
    }
}
