/*
 * Writes the id variable of an InvestRecentSearchSaveMutation as one named JSON field, passing the
 * string to the shared string adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.InvestRecentSearchSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

object IdInputAdapter {
    fun write(writer: JsonWriter, value: InvestRecentSearchSaveMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("id")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
    }
}
