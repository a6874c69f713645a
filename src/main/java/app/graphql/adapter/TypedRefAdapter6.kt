/*
 * Handles `CurrentUserPageHidesQuery.PageHidesDataItem`, an object whose only own field is
 * `__typename`, merged with a `PageOnAccount` fragment that lives on the same JSON level. Reading
 * is two-pass: the loop takes `__typename`, the reader is rewound, and `AccountAdapter` reads the
 * full object again to build the fragment. Writing follows the same shape. `__typename` comes
 * first, then `AccountAdapter` appends the fragment fields to the still-open object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.AccountAdapter
import app.feed12.PageOnAccount
import app.graphql3.CurrentUserPageHidesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedRefAdapter6 : Resolver<CurrentUserPageHidesQuery.PageHidesDataItem> {
    private val responseNames = listOf("__typename")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserPageHidesQuery.PageHidesDataItem) {
        write(writer, customScalarAdapters, value as CurrentUserPageHidesQuery.PageHidesDataItem);
    }
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserPageHidesQuery.PageHidesDataItem {
        // Set only by case 0. Every other key in the object belongs to the fragment and is skipped
        // in this first pass.
        var typename: String? = null
        loop@while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // the fragment fields are read from the same object again
        reader.rewind()
        // Order matters here. This call must come after the typename loop and rewind, because
        // it reads from the same reader.
        val pageOnAccountFragment: PageOnAccount = AccountAdapter.resolve(reader, customScalarAdapters)
        // The result pairs the typename from pass one with the fragment from pass two. A missing
        // `__typename` is replaced via `CoroutineFailures` after both passes.
        return CurrentUserPageHidesQuery.PageHidesDataItem(
            __typename = typename ?: CoroutineFailures(reader, "__typename"),
            pageOnAccountFragment = pageOnAccountFragment
        )
    }
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserPageHidesQuery.PageHidesDataItem) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // Writes into the same object as `__typename`, with no surrounding key. The fragment and
        // the typename therefore share one JSON object.
        AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)

    }
}
