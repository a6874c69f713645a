/*
 * Writes the fundId variable of a FundItemDefaultMutation as one named JSON field, passing its
 * string value to the shared string adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.FundItemDefaultMutation
import com.apollographql.apollo3.api.json.JsonWriter

object FundIdInputAdapter {
    fun write(writer: JsonWriter, value: FundItemDefaultMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("fundId")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.fundId)
    }
}
