/*
 * Writes InvestFeedWatcherQuery's single "investId" variable as a string into a JSON object that
 * the caller has already opened.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.InvestFeedWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

object InvestIdVariablesWriter {
    fun write(writer: JsonWriter, value: InvestFeedWatcherQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("investId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.investId)
    }
}
