/*
 * Writes FundItemsQuery's single variable, walletId, as a string field into a JSON object the
 * caller has already opened; nothing else is emitted.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.FundItemsQuery
import com.apollographql.apollo3.api.json.JsonWriter

object WalletIdVariablesAdapter {
    fun write(
        writer: JsonWriter,
        value: FundItemsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        writer.name("walletId")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.walletId)
    }
}
