package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.FundItemSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for variables in [FundItemSaveMutation]
 */
object WalletCardVariablesAdapter {

    /**
     * Adapts the provided [FundItemSaveMutation] variables into the given [JsonWriter]
     *
     * @param writer The [JsonWriter] used to write the JSON object
     * @param customScalarAdapters the [CustomScalarAdapters] used write custom scalars
     * @param value The value that should be written to the [JsonWriter]
     * @param withDefaultValues Whether variables with default values should be written to the {@link JsonWriter}.
     */
    fun writeVariables(writer: JsonWriter, value: FundItemSaveMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Both variables are required non-null strings and are always written, walletId first.
        writer.name("walletId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.walletId)
        // cardToken is sent as a plain string through the same StringAdapter as walletId.
        writer.name("cardToken")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.cardToken)
    }
}
