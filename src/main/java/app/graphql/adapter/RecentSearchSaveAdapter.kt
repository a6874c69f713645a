/*
 * Reads and writes the Data of the recent-search save mutation, which is a single required boolean
 * under recent_search_save. The value is read through BooleanAdapter and written back through it
 * under the same key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.RecentSearchSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecentSearchSaveAdapter : Resolver<RecentSearchSaveMutation.Data> {

    private val RESPONSE_NAMES = listOf("recent_search_save")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentSearchSaveMutation.Data {
        var recentSearchSave: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> recentSearchSave = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only a missing value fails: {"recent_search_save": false} passes the check, since false
        // is non-null, and yields Data(recentSearchSave = false).
        require(recentSearchSave != null) {
            CoroutineFailures.fail(reader, "recent_search_save")
        }
        return RecentSearchSaveMutation.Data(
                recentSearchSave = recentSearchSave
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentSearchSaveMutation.Data) {
        writer.name("recent_search_save")
        // The boolean is always written under its key, so a written Data that is read back through
        // resolve gives the same value.
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.recentSearchSave)
    }
}
