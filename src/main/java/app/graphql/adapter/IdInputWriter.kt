/*
 * Writes the variables of InvestSecurityUnlockMutation as JSON: only the required string id, under
 * the key id.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.graphql3.InvestSecurityUnlockMutation
import com.apollographql.apollo3.api.json.JsonWriter

object IdInputWriter {
    fun write(writer: JsonWriter, value: InvestSecurityUnlockMutation, customScalarAdapters: CustomScalarAdapters, emitDefaultValues: Boolean) {
        writer.name("id")
        StringAdapter.accept(writer, customScalarAdapters, value.id)
    }
}
